/* Stand-in for the IronSource SDK, which is not served here: no ad network exists, so every interstitial load fails through the listener and none is ever ready. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
