// Stand-in for the ad SDK's InitializationStatus (an ad service is not rebuilt).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
