/* Stand-in for the AdMob SDK, which is not served here: no ad network exists, so every load fails through the callback it is given. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
