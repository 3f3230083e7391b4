/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: no ad network exists, so every load fails through the listener it is given and nothing is ever loaded. */
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return code + ": " + description;
    }
}
