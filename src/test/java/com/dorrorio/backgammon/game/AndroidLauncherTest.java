/*
 * Robolectric tests that build a real AndroidLauncher activity and check its wiring, its ad
 * fallbacks, the rewarded flow, the double back press and the reported language. Setup captures
 * everything printed during creation into printed, then clears ShadowLog, so each test sees only
 * the logs it causes itself. Ad paths are checked through analytics event names that events()
 * pulls from the log under the FirebaseAnalytics tag, in order.
 */
package com.dorrorio.backgammon.game;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManager;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    AndroidLauncher launcher;
    String printed;

    @Before
    public void start() {
        // System.out is swapped only around setup and restored in finally, so a failing setup does
        // not leave it redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        } finally {
            System.setOut(out);
        }
        printed = buffer.toString();
        ShadowLog.clear();
    }

    /**
     * Idles the main looper first so posted work runs. It then keeps the first space-separated
     * word of each tagged message, so a message "a b" gives "a".
     */
    List<String> events() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).stream()
                .map(l -> l.msg.split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void onCreateHandsTheGameToLibgdxWithBillingAndAdsUnderWay() {
        MyGame game = (MyGame) launcher.getApplicationListener();
        // This checks identity: the game's service interface must be this very activity.
        assertSame(launcher, game.dorrorioServiceInterface);
        assertTrue(game.purchaseManagerVip instanceof PurchaseManagerGoogleBilling);
        assertTrue(game.purchaseManagerCoins instanceof PurchaseManagerGoogleBilling);
        int flags = launcher.getWindow().getAttributes().flags;
        // Both window flags are tested as bits of one mask.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Every ad slot asked for an ad; none can fill here.
        assertTrue(printed, printed.contains("initInterAdmobStart") && printed.contains("initInterAdmobEnd"));
        assertTrue(printed.contains("Yandex Start Interstitial onAdFailedToLoad"));
        assertTrue(printed.contains("Yandex End Interstitial onAdFailedToLoad"));
        assertTrue(printed.contains("Yandex Rewarded onAdFailedToLoad"));
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void interstitialsRunTheWaterfallToItsLastBranch() {
        launcher.showInterstitialAdStart();
        // Events are compared as an exact ordered list, so any extra or reordered event fails the
        // test.
        assertEquals(List.of("try_to_show_ads_start", "ads_has_not_showed", "ads_has_not_showed_start"), events());
        // Clearing between calls keeps the events of one call from leaking into the next
        // assertion.
        ShadowLog.clear();
        launcher.showInterstitialAdEnd();
        assertEquals(List.of("try_to_show_ads_end", "ads_has_not_showed", "ads_has_not_showed_end"), events());

        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the default network inactive, each waterfall ends in its
        // _no_int branch instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        ShadowLog.clear();
        launcher.showInterstitialAdStart();
        assertEquals(List.of("try_to_show_ads_start", "ads_has_not_showed", "ads_has_not_showed_start_no_int"), events());
        ShadowLog.clear();
        launcher.showInterstitialAdEnd();
        assertEquals(List.of("try_to_show_ads_end", "ads_has_not_showed", "ads_has_not_showed_end_no_int"), events());
    }

    @Test
    public void rewardedVideoWithNothingLoadedSaysSoAndTheRewardReachesTheGame() throws Exception {
        List<Object> destroyed = new ArrayList<>();
        // A dynamic proxy records every activity passed to onActivityDestroyed and returns null
        // from every callback.
        launcher.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    if (m.getName().equals("onActivityDestroyed")) destroyed.add(a[0]);
                    return null;
                }));
        launcher.showRewardedVideoAd();
        assertEquals(List.of("try_to_show_ads_rewarded", "ads_no_show_rewarded"), events());
        assertEquals("NO ADS TO SHOW", ShadowToast.getTextOfLatestToast());
        // Reloading the rewarded slots leaves the activity alive.
        assertEquals(List.of(), destroyed);

        // The reward a rewarded video grants reaches the flag the lobbies read.
        MyGame.rewarded = false;
        // getDeclaredField searches only the named class, so both fields must be declared on it
        // rather than inherited.
        Field ad = AndroidLauncher.class.getDeclaredField("mRewardedYandex");
        ad.setAccessible(true);
        Object rewardedAd = ad.get(launcher);
        Field listener = rewardedAd.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((RewardedAdEventListener) listener.get(rewardedAd)).onRewarded(null);
        assertTrue(MyGame.rewarded);
    }

    @Test
    public void backNeedsTwoPressesWithinTwoSeconds() {
        launcher.onBackPressed();
        assertEquals("PRESS AGAIN TO EXIT", ShadowToast.getTextOfLatestToast());
        assertFalse(launcher.isFinishing());
        // Waiting 2100 ms lets the two-second window lapse, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());
        // This third press comes within two seconds of the second one, so the activity finishes.
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void languageFollowsTheDeviceLocale() {
        // The default locale is saved and restored in finally, so later tests in the same JVM keep
        // their locale.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("ru", "RU"));
            // getLanguage is read after each change, so it must follow the locale at call time and
            // not a value cached at creation.
            assertEquals("русский", launcher.getLanguage());
            Locale.setDefault(Locale.US);
            assertEquals("English", launcher.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
