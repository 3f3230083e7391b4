/* Stand-in for the Yandex Mobile Ads SDK, which is not served here: no ad network exists, so every load fails through the listener it is given and nothing is ever loaded. */
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
