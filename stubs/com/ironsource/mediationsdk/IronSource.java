/* Stand-in for the IronSource SDK, which is not served here: no ad network exists, so every interstitial load fails through the listener and none is ever ready. */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void loadInterstitial() {
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        if (listener != null) {
            listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
        }
    }
}
