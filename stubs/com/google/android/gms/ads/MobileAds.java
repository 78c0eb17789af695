// Stand-in for the ad SDK's MobileAds (an ad service is not rebuilt): nothing goes over the
// network; initialize only marks the SDK as initialized.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static InitializationStatus status;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus();
        listener.onInitializationComplete(status);
    }

    public static InitializationStatus getInitializationStatus() {
        if (status == null) {
            throw new IllegalStateException("MobileAds não foi inicializado");
        }
        return status;
    }
}
