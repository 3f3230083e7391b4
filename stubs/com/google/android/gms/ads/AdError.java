/* Stand-in for the AdMob SDK, which is not served here: no ad network exists, so every load fails through the callback it is given. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
