// Stand-in for the ad SDK's RewardedAd (an ad service is not rebuilt): only the type the app declares.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
