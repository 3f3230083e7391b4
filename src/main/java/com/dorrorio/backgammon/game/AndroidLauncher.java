/*
 * Hosts the libGDX game in an Android activity and answers the game's platform requests:
 * interstitial and rewarded ads, Firebase events, billing managers, a connectivity test and the
 * device language. onCreate sets up the window, starts the AdMob and Yandex SDKs, attaches billing
 * to the game, builds the game view, then requests the AdMob, Yandex and IronSource ads and
 * initializes Appodeal. The show methods run on the UI thread and walk a fixed network order, use
 * the first ready ad, then request again the slots that were passed over. They log each outcome as
 * a Firebase event. The ad fields, the ConnectivityManager and the static MyGame.rewarded flag are
 * the state these paths share.
 */
package com.dorrorio.backgammon.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appodeal.ads.Appodeal;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.dorrorio.backgammon.game.nardeutil.DorrorioServiceInterface;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.Locale;

/**
 * Android entry point for MyGame and its DorrorioServiceInterface bridge. It hosts the game view, the
 * interstitial and rewarded ads from several networks, Firebase event logging, billing setup and a
 * connectivity check. Each ad slot is kept preloaded and is reloaded after it is dismissed or when
 * a show request finds nothing ready.
 */
public class AndroidLauncher extends AndroidApplication implements DorrorioServiceInterface {

    /**
     * AdMob interstitials for the start and end placements; null means nothing is ready. Each is
     * set in its load callback and cleared on a failed load or once the ad is on screen, so the
     * show methods only need a null test.
     */
    private InterstitialAd mInterAdmobStart;
    private InterstitialAd mInterAdmobEnd;
    /**
     * Set at the top of onCreate, before the game object is built, so the log helpers below use it
     * without a null check.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * AdMob rewarded ad; null while a load is pending, after a failed load and after dismissal,
     * and showRewardedVideoAd treats null as not ready.
     */
    private RewardedAd mRewardedAd;
    /**
     * Yandex rewarded ad; unlike the AdMob fields it stays non-null after a failed load or a
     * showing, so readiness is tested with isLoaded() as well as null.
     */
    private com.yandex.mobile.ads.rewarded.RewardedAd mRewardedYandex;
    /**
     * Yandex interstitials are replaced rather than reused: each init method destroys the old
     * instance before building a new one, so each slot holds at most one instance with a listener
     * attached.
     */
    private com.yandex.mobile.ads.interstitial.InterstitialAd mInterYandexStart;
    private com.yandex.mobile.ads.interstitial.InterstitialAd mInterYandexEnd;

    /**
     * Block IDs passed to setBlockId; start and end use separate blocks, so each slot loads and
     * empties on its own.
     */
    private final static String INT_ADFOX_BLOCK_ID_START = "YOUR_YANDEX_INTERSTITIAL_START_BLOCK_ID";
    private final static String INT_ADFOX_BLOCK_ID_END = "YOUR_YANDEX_INTERSTITIAL_END_BLOCK_ID";
    private final static String REW_ADFOX_BLOCK_ID = "YOUR_YANDEX_REWARDED_BLOCK_ID";

    /**
     * Fetched in onCreate before any show request; isConnected reads a null manager as offline.
     */
    ConnectivityManager cm;

    /**
     * Shared by every Yandex start instance. Apart from logging, its only action is on dismissal,
     * where it builds and loads a fresh instance so the slot refills after each showing. A failed
     * load is only logged; the slot then stays unloaded until a show request finds it not loaded
     * and rebuilds it.
     */
    private InterstitialAdEventListener mInterstitialAdEventListenerStart = new InterstitialAdEventListener() {

        @Override
        public void onAdLoaded() {
            System.out.println("Yandex Start Interstitial onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(AdRequestError error) {
            System.out.println("Yandex Start Interstitial onAdFailedToLoad " + error);
        }

        @Override
        public void onAdShown() {
            System.out.println("Yandex Start Interstitial onAdShown");
        }

        @Override
        public void onAdDismissed() {
            System.out.println("Yandex Start Interstitial onAdDismissed");
            // initInterYandexAdStart detaches this listener from the dismissed instance and
            // destroys it before handing the same listener to the new one.
            initInterYandexAdStart();
        }

        @Override
        public void onLeftApplication() {
            System.out.println("Yandex Start Interstitial onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            System.out.println("Yandex Start Interstitial onReturnedToApplication");
        }
    };

    /**
     * Same pattern as the start listener, but dismissal rebuilds the end slot through
     * initInterYandexEnd.
     */
    private InterstitialAdEventListener mInterstitialAdEventListenerEnd = new InterstitialAdEventListener() {

        @Override
        public void onAdLoaded() {
            System.out.println("Yandex End Interstitial onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(AdRequestError error) {
            System.out.println("Yandex End Interstitial onAdFailedToLoad " + error);
        }

        @Override
        public void onAdShown() {
            System.out.println("Yandex End Interstitial onAdShown");
        }

        @Override
        public void onAdDismissed() {
            System.out.println("Yandex End Interstitial onAdDismissed");
            initInterYandexEnd();
        }

        @Override
        public void onLeftApplication() {
            System.out.println("Yandex End Interstitial onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            System.out.println("Yandex End Interstitial onReturnedToApplication");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar and keeps the screen awake during play; the fullscreen flag is set
        // again below, after the title feature request.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Both ad SDKs initialize asynchronously; their completion listeners only log, and the ad
        // loads below are issued without waiting for them.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus status) {
                System.out.println("Admob SDK is initialized");
            }
        });

        final InitializationListener myInitListener = new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                // Этот метод будет вызван, когда SDK завершит инициализацию и можно будет создавать рекламные объекты.
                System.out.println("Yandex SDK is initialized");
            }
        };

        com.yandex.mobile.ads.common.MobileAds.initialize(this, myInitListener);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game is built with this activity, which implements DorrorioServiceInterface, so the
        // game can call the ad, analytics and language methods below.
        final MyGame myGame = new MyGame(this);
        // Billing managers and the connectivity manager are set up before initializeForView hands
        // the game to libGDX.
        initPurchase(myGame);
        initConnectivityManager();

        RelativeLayout layout = new RelativeLayout(this);
        // A window feature has to be requested before setContentView, which runs a few lines
        // later.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // initializeForView builds the libGDX surface for the game; it is wrapped in a
        // RelativeLayout that becomes the content view.
        View gameView = initializeForView(myGame, config);
        layout.addView(gameView);
        setContentView(layout);
        // Every ad slot starts loading here so the first show request can find something ready;
        // Appodeal is initialized last.
        initInterIs();
        initInterAdmobStart();
        initInterAdmobEnd();
        initRewardedAdmob();

        initInterYandexAdStart();
        initInterYandexEnd();
        initRewardedAdYandex();

        initAppodeal();
    }

    /**
     * Requests an AdMob rewarded ad and stores it on success. Its dismissal callback clears the
     * field and requests the next ad, so after each viewing the slot refills by itself. A failed
     * load leaves the field null until showRewardedVideoAd calls this method again.
     */
    void initRewardedAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "YOUR_ADMOB_REWARDED_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        if (mRewardedAd != null) {
                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Cleared before the new request so a show during the reload
                                    // sees no ad rather than the spent one.
                                    mRewardedAd = null;
                                    initRewardedAdmob();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Loads the AdMob start interstitial; on success stores it and attaches its full-screen
     * callback through setAdapterStart, on failure clears the field. It runs again after each
     * dismissal and from the Yandex, Appodeal and nothing-ready branches of
     * showInterstitialAdStart.
     */
    void initInterAdmobStart() {
        System.out.println("initInterAdmobStart");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Logs which mediation adapter class served the ad.
                        System.out.println("onAdLoaded " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                        mInterAdmobStart = interstitialAd;
                        // The callback can only be attached after the field is assigned, since
                        // setAdapterStart does nothing when the field is null.
                        setAdapterStart();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        System.out.println("onAdFailedToLoad " + loadAdError.getMessage());
                        mInterAdmobStart = null;
                    }
                });
    }

    /**
     * Attaches to the current start ad a callback that requests the next one on dismissal.
     */
    void setAdapterStart() {
        if (mInterAdmobStart != null) {
            mInterAdmobStart.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    System.out.println("The ad was dismissed.");
                    // Requesting again on dismissal keeps the start slot filled for the next show
                    // request.
                    initInterAdmobStart();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    System.out.println("The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterAdmobStart = null;
                    System.out.println("The ad was shown.");
                }
            });
        }
    }

    /**
     * Mirror of initInterAdmobStart for the end placement, with its own unit ID and field so the
     * two slots load and empty independently.
     */
    void initInterAdmobEnd() {
        System.out.println("initInterAdmobEnd");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_END_UNIT_ID",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        System.out.println("onAdLoaded " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                        mInterAdmobEnd = interstitialAd;
                        setAdapterEnd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        System.out.println("onAdFailedToLoad " + loadAdError.getMessage());
                        mInterAdmobEnd = null;
                    }
                });
    }

    /**
     * Same callback as setAdapterStart, but dismissal reloads the end slot.
     */
    void setAdapterEnd() {
        if (mInterAdmobEnd != null) {
            mInterAdmobEnd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    System.out.println("The ad was dismissed.");
                    initInterAdmobEnd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    System.out.println("The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterAdmobEnd = null;
                    System.out.println("The ad was shown.");
                }
            });
        }
    }

    /**
     * Registers the IronSource interstitial listener, initializes the SDK for interstitials and
     * requests a load. The close event is the listener's only action, and it requests the next
     * interstitial. Both show methods call this again whenever another network served or nothing
     * was ready, so each such call repeats the listener registration, the init and the load
     * request.
     */
    void initInterIs() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
    }

    /**
     * Destroys any earlier Yandex rewarded instance, then builds a new one with a listener and
     * starts its load. Dismissal only logs here; the next load after a showing comes from
     * showRewardedVideoAd, which calls loadAd on the same instance.
     */
    void initRewardedAdYandex() {
        destroyRewardedYandex();
        RewardedAdEventListener rewardedAdEventListener = new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("Yandex Rewarded onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                System.out.println("Yandex Rewarded onAdFailedToLoad " + error);
            }

            @Override
            public void onAdShown() {
                System.out.println("Yandex Rewarded onAdShown");
            }

            @Override
            public void onAdDismissed() {
                System.out.println("Yandex Rewarded onAdDismissed");
            }

            @Override
            public void onRewarded(Reward reward) {
                MyGame.rewarded = true;
            }

            @Override
            public void onLeftApplication() {
                System.out.println("Yandex Rewarded oonLeftApplication");
            }

            @Override
            public void onReturnedToApplication() {
                System.out.println("Yandex Rewarded onReturnedToApplication");
            }
        };

        // Block ID and listener are set before loadAd so the load events reach the listener.
        mRewardedYandex = new com.yandex.mobile.ads.rewarded.RewardedAd(this);
        mRewardedYandex.setBlockId(REW_ADFOX_BLOCK_ID);
        mRewardedYandex.setRewardedAdEventListener(rewardedAdEventListener);
        mRewardedYandex.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
    }

    /**
     * Detaching the listener before destroy means the old instance can no longer log or raise
     * MyGame.rewarded; with no instance the method does nothing.
     */
    void destroyRewardedYandex() {
        if (mRewardedYandex != null) {
            mRewardedYandex.setRewardedAdEventListener(null);
            mRewardedYandex.destroy();
            mRewardedYandex = null;
        }
    }

    /**
     * Called only from the UI-thread runnable in showRewardedVideoAd when neither rewarded network
     * is ready.
     */
    public void showToast() {
        Toast.makeText(this, "NO ADS TO SHOW", Toast.LENGTH_SHORT).show();
    }

    /**
     * The game gets two separate Google Billing managers, one in its VIP field and one in its
     * coins field, both bound to this activity.
     */
    protected void initPurchase(MyGame myGame) {
        myGame.purchaseManagerVip = new PurchaseManagerGoogleBilling(this);
        myGame.purchaseManagerCoins = new PurchaseManagerGoogleBilling(this);
    }

    /**
     * True when the device reports an active network. On API 23 and above the active network must
     * also have capabilities; below that the older NetworkInfo connected-or-connecting test is
     * used. Any null on the way, including a missing ConnectivityManager, gives false; for
     * example, with no active network getActiveNetwork() returns null and the result is false. It
     * checks only that a network is present, not that it reaches a server.
     */
    public boolean isConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return !(cm == null || cm.getActiveNetwork() == null || cm.getNetworkCapabilities(cm.getActiveNetwork()) == null);
        } else {
            return !(cm == null || cm.getActiveNetworkInfo() == null) && cm.getActiveNetworkInfo().isConnectedOrConnecting();
        }
    }

    private void initConnectivityManager() {
        // Taken from the application context so the manager is not tied to this activity instance.
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Initializes Appodeal with the same type value 3 that both show methods pass to isLoaded and
     * show. It runs in onCreate and again from both nothing-ready branches.
     */
    private void initAppodeal() {
        Appodeal.muteVideosIfCallsMuted(true);
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", 3, false);
    }

    /**
     * Detaches the end listener, destroys the current end instance and clears the field; does
     * nothing when the field is null.
     */
    private void destroyInterstitialAdEnd() {
        if (mInterYandexEnd != null) {
            mInterYandexEnd.setInterstitialAdEventListener(null);
            mInterYandexEnd.destroy();
            mInterYandexEnd = null;
        }
    }

    /**
     * Same as destroyInterstitialAdEnd, for the start slot.
     */
    private void destroyInterstitialAdStart() {
        if (mInterYandexStart != null) {
            mInterYandexStart.setInterstitialAdEventListener(null);
            mInterYandexStart.destroy();
            mInterYandexStart = null;
        }

    }

    /**
     * Replaces the end instance: the old one is destroyed first, then a new one gets the end block
     * ID and the shared end listener before its load starts. Because the listener object is
     * reused, every end instance reports through the same callbacks.
     */
    private void initInterYandexEnd() {
        destroyInterstitialAdEnd();
        mInterYandexEnd = new com.yandex.mobile.ads.interstitial.InterstitialAd(this);
        mInterYandexEnd.setBlockId(INT_ADFOX_BLOCK_ID_END);
        mInterYandexEnd.setInterstitialAdEventListener(mInterstitialAdEventListenerEnd);
        mInterYandexEnd.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
    }

    /**
     * Same replacement as initInterYandexEnd, for the start block and listener.
     */
    private void initInterYandexAdStart() {
        destroyInterstitialAdStart();
        mInterYandexStart = new com.yandex.mobile.ads.interstitial.InterstitialAd(this);
        mInterYandexStart.setBlockId(INT_ADFOX_BLOCK_ID_START);
        mInterYandexStart.setInterstitialAdEventListener(mInterstitialAdEventListenerStart);
        mInterYandexStart.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
    }

    /**
     * Logs the attempt on the calling thread, then on the UI thread shows the first ready start
     * interstitial in the order IronSource, AdMob, Yandex, Appodeal. Whichever network serves, the
     * ones ranked above it are requested again; the network that served refills through its own
     * close or dismissal callback. Every branch logs a general shown or not-shown event plus one
     * naming the network or the connectivity state.
     */
    @Override
    public void showInterstitialAdStart() {
        tryToShowAdsStart();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("showInterstitialAdStart show");
                // Example: IronSource not ready, mInterAdmobStart null and the Yandex start ad
                // loaded. The third branch shows Yandex, repeats the IronSource setup, reloads
                // AdMob start and logs ads_has_showed and ads_has_showed_yandex_start.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    adsHasShowedIsStart();
                    adsHasShowed();
                    System.out.println("IronSource.showInterstitial() Start");
                } else if (mInterAdmobStart != null) {
                    // The field is not cleared here; its onAdShowedFullScreenContent callback sets
                    // it to null once the ad is on screen.
                    mInterAdmobStart.show(AndroidLauncher.this);
                    System.out.println("Admob Start");
                    initInterIs();
                    adsHasShowed();
                    adsHasShowedAdmobStart();
                } else if (mInterYandexStart != null && mInterYandexStart.isLoaded()) {
                    mInterYandexStart.show();
                    initInterIs();
                    initInterAdmobStart();
                    adsHasShowed();
                    adsHasShowedYandexStart();
                    System.out.println("mInterstitialAdYandexStart.show");
                } else if (Appodeal.isLoaded(3)) {
                    Appodeal.show(AndroidLauncher.this, 3);
                    initInterIs();
                    initInterAdmobStart();
                    initInterYandexAdStart();
                    adsHasShowed();
                    adsHasShowedAppodealStart();
                    System.out.println("Appodeal.show");
                } else {
                    initInterIs();
                    initInterAdmobStart();
                    initInterYandexAdStart();
                    initAppodeal();
                    adsHasNotShowed();
                    if (isConnected()) {
                        adsHasNotShowedStart();
                        System.out.println("CONNECTED");
                    } else {
                        adsHasNotShowedStartNoInt();
                        System.out.println("NO INTERNET");
                    }
                }
            }
        });
    }

    /**
     * Same order and logging as showInterstitialAdStart, but for the end slots and end events. In
     * the nothing-ready branch it re-requests IronSource and AdMob end and re-initializes
     * Appodeal; the Yandex end slot is rebuilt there only by its dismissal listener or the
     * Appodeal branch.
     */
    @Override
    public void showInterstitialAdEnd() {
        tryToShowAdsEnd();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("showInterstitialAdEnd show");
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    adsHasShowed();
                    adsHasShowedIsEnd();
                } else if (mInterAdmobEnd != null) {
                    mInterAdmobEnd.show(AndroidLauncher.this);
                    initInterIs();
                    adsHasShowed();
                    adsHasShowedAdmobEnd();
                } else if (mInterYandexEnd != null && mInterYandexEnd.isLoaded()) {
                    mInterYandexEnd.show();
                    initInterIs();
                    initInterAdmobEnd();
                    adsHasShowed();
                    adsHasShowedYandexEnd();
                } else if (Appodeal.isLoaded(3)) {
                    Appodeal.show(AndroidLauncher.this, 3);
                    initInterIs();
                    initInterAdmobEnd();
                    initInterYandexEnd();
                    adsHasShowed();
                    adsHasShowedAppodealEnd();
                } else {
                    initInterIs();
                    initInterAdmobEnd();
                    initAppodeal();
                    adsHasNotShowed();
                    if (isConnected()) {
                        adsHasNotShowedEnd();
                    } else {
                        adsHasNotShowedEndNoInt();
                    }
                }
            }
        });
    }

    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * The first press only sets the flag and shows a toast; a Handler on the calling thread's
     * looper clears it after 2000 ms. Example: presses at 0 ms and 1500 ms exit, while presses at
     * 0 ms and 2500 ms show the toast twice.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "PRESS AGAIN TO EXIT", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void showRewardedVideoAd() {
        // Rewarded order: AdMob first, then Yandex, else a toast and a reload of both. The reward
        // reaches the game only through the static MyGame.rewarded flag. That flag is set by
        // either network's reward callback and is never cleared in this class.
        tryToShowAdsRewarded();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("SHOW REWARDED");
                // No reload is needed in this branch because the AdMob dismissal callback clears
                // the field and requests the next ad.
                if (mRewardedAd != null) {
                    mRewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            MyGame.rewarded = true;
                        }
                    });
                    adsRewardedHasShowed();
                } else if (mRewardedYandex != null && mRewardedYandex.isLoaded()) {
                    mRewardedYandex.show();
                    // The next load is started on the same instance right after show, so this path
                    // does not go through initRewardedAdYandex.
                    mRewardedYandex.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
                    adsRewardedHasShowed();
                    // AdMob is requested again here because mRewardedAd was null when this branch
                    // was chosen.
                    initRewardedAdmob();
                } else {
                    System.out.println("NOT LOADED REWARDED");
                    showToast();
                    // Both networks are requested again so a later tap may find an ad; the Yandex
                    // instance is rebuilt rather than reloaded.
                    initRewardedAdmob();
                    initRewardedAdYandex();
                    adsNoShowRewarded();
                }
            }
        });
    }

    /**
     * Each log helper builds a one-entry Bundle and sends a single Firebase event; in this one the
     * event name, parameter key and value are the same string.
     */
    public void adsRewardedHasShowed() {
        Bundle params = new Bundle();
        params.putString("ads_rewarded_has_showed", "ads_rewarded_has_showed");
        mFirebaseAnalytics.logEvent("ads_rewarded_has_showed", params);
    }

    /**
     * Logged for any interstitial that is shown, start or end, next to a network-specific event.
     */
    public void adsHasShowed() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed", "ads_has_showed");
        mFirebaseAnalytics.logEvent("ads_has_showed", params);
    }

    /**
     * Logged whenever no interstitial network was ready, next to a placement event that also
     * records connectivity.
     */
    public void adsHasNotShowed() {
        Bundle params = new Bundle();
        params.putString("ads_has_not_showed", "ads_has_not_showed");
        mFirebaseAnalytics.logEvent("ads_has_not_showed", params);
    }

    /**
     * Start placement served by IronSource.
     */
    public void adsHasShowedIsStart() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_is_start", "ads_has_showed_is_start");
        mFirebaseAnalytics.logEvent("ads_has_showed_is_start", params);
    }

    public void adsHasShowedAdmobStart() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_admob_start", "ads_has_showed_admob_start");
        mFirebaseAnalytics.logEvent("ads_has_showed_admob_start", params);
    }

    public void adsHasShowedYandexStart() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_yandex_start", "ads_has_showed_yandex_start");
        mFirebaseAnalytics.logEvent("ads_has_showed_yandex_start", params);
    }

    /**
     * Logged before the UI-thread runnable is posted, so it counts every start request, including
     * ones where no network is ready.
     */
    public void tryToShowAdsStart() {
        Bundle params = new Bundle();
        params.putString("try_to_show_ads_start", "try_to_show_ads_start");
        mFirebaseAnalytics.logEvent("try_to_show_ads_start", params);
    }

    public void adsHasShowedAppodealStart() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_appodeal_start", "ads_has_showed_appodeal_start");
        mFirebaseAnalytics.logEvent("ads_has_showed_appodeal_start", params);
    }

    /**
     * Logged only when no start ad was ready and isConnected() returned true.
     */
    public void adsHasNotShowedStart() {
        Bundle params = new Bundle();
        params.putString("ads_has_not_showed_start", "ads_has_not_showed_start");
        mFirebaseAnalytics.logEvent("ads_has_not_showed_start", params);
    }

    /**
     * The no_int variants are logged only when isConnected() returned false.
     */
    public void adsHasNotShowedStartNoInt() {
        Bundle params = new Bundle();
        params.putString("ads_has_not_showed_start_no_int", "ads_has_not_showed_start_no_int");
        mFirebaseAnalytics.logEvent("ads_has_not_showed_start_no_int", params);
    }

    /**
     * End placement served by IronSource.
     */
    public void adsHasShowedIsEnd() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_is_end", "ads_has_showed_is_end");
        mFirebaseAnalytics.logEvent("ads_has_showed_is_end", params);
    }

    public void adsHasShowedAdmobEnd() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_admob_end", "ads_has_showed_admob_end");
        mFirebaseAnalytics.logEvent("ads_has_showed_admob_end", params);
    }

    public void adsHasShowedYandexEnd() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_yandex_end", "ads_has_showed_yandex_end");
        mFirebaseAnalytics.logEvent("ads_has_showed_yandex_end", params);
    }

    public void adsHasShowedAppodealEnd() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_appodeal_end", "ads_has_showed_appodeal_end");
        mFirebaseAnalytics.logEvent("ads_has_showed_appodeal_end", params);
    }

    /**
     * Logged before the runnable is posted, so it counts every end request.
     */
    public void tryToShowAdsEnd() {
        Bundle params = new Bundle();
        params.putString("try_to_show_ads_end", "try_to_show_ads_end");
        mFirebaseAnalytics.logEvent("try_to_show_ads_end", params);
    }

    /**
     * Logged only when no end ad was ready and isConnected() returned true.
     */
    public void adsHasNotShowedEnd() {
        Bundle params = new Bundle();
        params.putString("ads_has_not_showed_end", "ads_has_not_showed_end");
        mFirebaseAnalytics.logEvent("ads_has_not_showed_end", params);
    }

    public void adsHasNotShowedEndNoInt() {
        Bundle params = new Bundle();
        params.putString("ads_has_not_showed_end_no_int", "ads_has_not_showed_end_no_int");
        mFirebaseAnalytics.logEvent("ads_has_not_showed_end_no_int", params);
    }

    public void adsHasShowedIsRewarded() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed_is_rewarded", "ads_has_is_rewarded");
        mFirebaseAnalytics.logEvent("ads_has_showed_is_rewarded", params);
    }

    /**
     * Logged when neither rewarded network was ready, after the toast is shown.
     */
    public void adsNoShowRewarded() {
        Bundle params = new Bundle();
        params.putString("ads_no_show_rewarded", "ads_no_show_rewarded");
        mFirebaseAnalytics.logEvent("ads_no_show_rewarded", params);
    }

    public void adsHasShowedAppodealRewarded() {
        Bundle params = new Bundle();
        params.putString("ads_has_showed1_appodeal_rewarded", "ads_has_showed2_appodeal_rewarded");
        mFirebaseAnalytics.logEvent("ads_has_showed_appodeal_rewarded", params);
    }

    /**
     * Logged at the start of showRewardedVideoAd; here the parameter key and value differ from the
     * event name, so only the event name matches the other rewarded events.
     */
    public void tryToShowAdsRewarded() {
        Bundle params = new Bundle();
        params.putString("try_to_show_ads1_rewarded", "try_to_show_ads2_rewarded");
        mFirebaseAnalytics.logEvent("try_to_show_ads_rewarded", params);
    }

    @Override
    public void openInternetBackgammon() {

    }

    /**
     * This and the open and start callbacks below each log one Firebase event whose name, key and
     * value are the same string, and do nothing else.
     */
    @Override
    public void openInternetDorrorio() {
        Bundle params = new Bundle();
        params.putString("open_internet_dorrorio", "open_internet_dorrorio");
        mFirebaseAnalytics.logEvent("open_internet_dorrorio", params);
    }

    @Override
    public void openPhoneDorrorio() {
        Bundle params = new Bundle();
        params.putString("open_phone_dorrorio", "open_phone_dorrorio");
        mFirebaseAnalytics.logEvent("open_phone_dorrorio", params);
    }

    @Override
    public void startInternetDorrorio() {
        Bundle params = new Bundle();
        params.putString("start_internet_dorrorio", "start_internet_dorrorio");
        mFirebaseAnalytics.logEvent("start_internet_dorrorio", params);
    }

    @Override
    public void startPhoneDorrorio() {
        Bundle params = new Bundle();
        params.putString("start_phone_dorrorio", "start_phone_dorrorio");
        mFirebaseAnalytics.logEvent("start_phone_dorrorio", params);
    }

    @Override
    public void startInternetBackgammon() {
        Bundle params = new Bundle();
        params.putString("start_internet_backgammon", "start_internet_backgammon");
        mFirebaseAnalytics.logEvent("start_internet_backgammon", params);
    }

    @Override
    public void startPhoneBackgammon() {
        Bundle params = new Bundle();
        params.putString("start_phone_backgammon", "start_phone_backgammon");
        mFirebaseAnalytics.logEvent("start_phone_backgammon", params);
    }

    @Override
    public void openBackgammon() {
        Bundle params = new Bundle();
        params.putString("open_backgammon", "open_backgammon");
        mFirebaseAnalytics.logEvent("open_backgammon", params);
    }

    @Override
    public void openDorrorio() {
        Bundle params = new Bundle();
        params.putString("open_dorrorio", "open_dorrorio");
        mFirebaseAnalytics.logEvent("open_dorrorio", params);
    }

    @Override
    public void openPhoneBackgammon() {
        Bundle params = new Bundle();
        params.putString("open_phone_backgammon", "open_phone_backgammon");
        mFirebaseAnalytics.logEvent("open_phone_backgammon", params);
    }

    /**
     * Returns the default locale's language as a display name in the default display locale, such
     * as "English" for en_US, not an ISO code.
     */
    @Override
    public String getLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }
}
