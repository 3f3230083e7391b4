/* Stand-in for the AdMob SDK, which is not served here: no ad network exists, so every load fails through the callback it is given. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error that every load reports here. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill: no ad network is reachable");
    }
}
