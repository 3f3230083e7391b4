/* Stand-in for the Appodeal SDK, which is not served here: no ad network exists, so no ad type is ever loaded. */
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {
    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
