/*
 * Declares what the game needs from its host: ad display, a language string, and start and open
 * calls for each game in phone and internet modes.
 */
package com.dorrorio.backgammon.game.nardeutil;

public interface DorrorioServiceInterface {

    void showRewardedVideoAd();
    void showInterstitialAdStart();
    void showInterstitialAdEnd();
    String getLanguage();

    void startPhoneBackgammon();
    void startPhoneDorrorio();
    void startInternetBackgammon();
    void startInternetDorrorio();

    /**
     * The open calls are separate from the start calls, and implementations define how they
     * differ.
     */
    void openPhoneBackgammon();
    void openPhoneDorrorio();
    void openInternetBackgammon();
    void openInternetDorrorio();
    void openDorrorio();
    void openBackgammon();
}
