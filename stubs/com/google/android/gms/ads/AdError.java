// Stand-in for the ad SDK's AdError (an ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdError {
}
