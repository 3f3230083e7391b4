/* Stand-in for the AdMob SDK, which is not served here: no ad network exists, so every load fails through the callback it is given. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
