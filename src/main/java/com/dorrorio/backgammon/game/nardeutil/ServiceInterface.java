/*
 * Declares platform-side actions the game calls: starting online or bot modes, showing ads,
 * reporting language, requesting reviews.
 */
package com.dorrorio.backgammon.game.nardeutil;

public interface ServiceInterface {

    void startInternetDorrorio();

    void startInternetBackgammon();

    void startBotDorrorio();

    void startBotBackgammon();

    void showInterstitialAd();

    void showRewardedVideoAd();

    String getLanguage();

    void canReview();

    void requestReview();

}
