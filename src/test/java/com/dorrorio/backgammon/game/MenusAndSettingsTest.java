/*
 * Drives the menus, the phone lobby, the VIP banner, settings and language screens of one shared
 * HeadlessGame, tapping real actors found through private fields. Each test then checks the screen
 * shown and the saved preferences. All tests share MyGame's static flags and the preferences
 * store, so each sets isDorrorio, open times or VIP itself before acting. A tap returns only after
 * its handler ran on the game thread, so screen() read right after it sees any setScreen the
 * handler made.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardemobile.BackgammonPhoneGameScreen;
import com.dorrorio.backgammon.game.nardemobile.DorrorioPhoneGameScreen;
import com.dorrorio.backgammon.game.nardemobile.DorrorioPhoneRatingScreen;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;

import static com.dorrorio.backgammon.game.HeadlessGame.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MenusAndSettingsTest {
    static HeadlessGame h;

    /**
     * One game per class: every test sees the screens, statics and preferences the earlier tests
     * left.
     */
    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    @Test
    public void theMenusLeadToThePhoneLobbyOfTheChosenGame() throws Exception {
        SwitchMainScreen menu = h.open(() -> new SwitchMainScreen(h.game));
        h.tap((Actor) field(menu, "buttonDorrorioLong"));
        assertTrue(h.screen() instanceof DorrorioMainScreen);
        // Tapping the long Dorrorio button sets the static isDorrorio flag that the following
        // screens read.
        assertTrue(MyGame.isDorrorio);
        h.tap((Actor) field(h.screen(), "buttonPhone"));
        assertTrue(h.screen() instanceof DorrorioPhoneRatingScreen);

        // Reopened because the current screen is now the lobby, not the menu.
        menu = h.open(() -> new SwitchMainScreen(h.game));
        h.tap((Actor) field(menu, "buttonBackgammon"));
        assertFalse(MyGame.isDorrorio);
        h.tap((Actor) field(h.screen(), "buttonHome"));
        assertTrue(h.screen() instanceof SwitchMainScreen);
    }

    @Test
    public void aRewardedVideosRewardAddsCoinsInThePhoneLobby() throws Exception {
        h.open(() -> new DorrorioPhoneRatingScreen(h.game));
        int money = h.onGameThread(() -> MyPreferense.getInstance().getMoney());
        // Set from the test thread; the lobby must credit 500 coins and clear the flag, for
        // example 1200 coins become 1700 within 3 seconds.
        MyGame.rewarded = true;
        h.waitFor("the reward", () -> MyPreferense.getInstance().getMoney() == money + 500, 3000);
        assertFalse(MyGame.rewarded);
    }

    /** The phone lobby's start button. */
    Button startButton(DorrorioPhoneRatingScreen lobby) throws Exception {
        // Found by geometry, as a Button at y = 0.5 * square18 with width 7 * square18; at 720
        // pixels high square18 is 40, so y = 20 and the width is 280. The result is null if no
        // actor matches, and the tap then fails.
        return h.onGameThread(() -> {
            for (Actor a : HeadlessGame.stage(lobby).getActors()) {
                if (a instanceof Button && a.getY() == MyGame.square18 * 0.5f && a.getWidth() == MyGame.square18 * 7) return (Button) a;
            }
            return null;
        });
    }

    @Test
    public void theFourthGameStartInARowShowsTheVipBannerAndBuyingLeavesThePlayerWithoutVip() throws Exception {
        MyGame.isDorrorio = false;
        h.onGameThread(() -> {
            // A Google Billing manager built with a null argument, so the buy button goes through
            // it rather than a store that answers paid; VIP is expected to stay false.
            h.game.purchaseManagerVip = new PurchaseManagerGoogleBilling(null);
            // Open times start at 0, so the first three starts go straight to the game and the
            // fourth shows the banner.
            MyPreferense.getInstance().setOpenTimes(0);
            MyPreferense.getInstance().setPrefVip(false);
        });
        for (int i = 0; i < 3; i++) {
            DorrorioPhoneRatingScreen lobby = h.open(() -> new DorrorioPhoneRatingScreen(h.game));
            h.tap(startButton(lobby));
            assertTrue(h.screen() instanceof BackgammonPhoneGameScreen);
        }
        DorrorioPhoneRatingScreen lobby = h.open(() -> new DorrorioPhoneRatingScreen(h.game));
        // Cleared just before the fourth start, so the interstitial check sees only the calls that
        // start made.
        h.serviceCalls.clear();
        h.tap(startButton(lobby));
        VipBannerScreen banner = (VipBannerScreen) h.screen();
        // Polled, since the interstitial request may come after the tap returns.
        h.waitFor("the start interstitial", () -> h.serviceCalls.contains("showInterstitialAdStart"), 3000);
        h.tap(banner.buttonBuy);
        // Neither buying nor restoring through this manager grants VIP, and the banner stays open.
        h.tap(banner.buttonRestore);
        assertFalse(h.onGameThread(() -> MyPreferense.getInstance().getPrefVip()));
        assertTrue(h.screen() instanceof VipBannerScreen);
        // Cancel continues into the backgammon game because isDorrorio is false.
        h.tap(banner.buttonCancel);
        assertTrue(h.screen() instanceof BackgammonPhoneGameScreen);
    }

    @Test
    public void aPaidVipPurchaseMakesThePlayerVipAndLaterStartsGoStraightOn() throws Exception {
        // True here, so a VIP player's banner passes on to the Dorrorio phone game.
        MyGame.isDorrorio = true;
        // A store that answers paid: only a test may stand in for one.
        h.onGameThread(() -> {
            // install keeps the observer; purchase builds a transaction with the product id and
            // the current time and hands it straight to that observer on the same thread.
            h.game.purchaseManagerVip = new PurchaseManager() {
                PurchaseObserver observer;
                public String storeName() { return "test"; }
                public void install(PurchaseObserver o, PurchaseManagerConfig c, boolean a) { observer = o; }
                public boolean installed() { return observer != null; }
                public void dispose() { }
                public void purchaseRestore() { }
                public Information getInformation(String id) { return Information.UNAVAILABLE; }
                public void purchase(String id) {
                    Transaction t = new Transaction();
                    t.setIdentifier(id);
                    t.setPurchaseTime(new java.util.Date());
                    observer.handlePurchase(t);
                }
            };
            MyPreferense.getInstance().setOpenTimes(3);
            MyPreferense.getInstance().setPrefVip(false);
        });
        VipBannerScreen banner = h.open(() -> new VipBannerScreen(h.game, 100, false));
        h.tap(banner.buttonBuy);
        // Polled, because the game may grant VIP after handling the transaction.
        h.waitFor("VIP", () -> MyPreferense.getInstance().getPrefVip(), 3000);
        // With VIP set, a newly opened banner moves on by itself, so the screen shown is the game
        // and not the banner.
        h.open(() -> new VipBannerScreen(h.game, 100, false));
        assertTrue(h.screen() instanceof DorrorioPhoneGameScreen);
    }

    @Test
    public void eachSettingIsSavedShownAgainAndUsed() throws Exception {
        SettingsScreen settings = h.open(() -> new SettingsScreen(h.game));
        int colour = h.onGameThread(() -> MyPreferense.getInstance().getChipColor());
        h.tap((Actor) field(settings, "plaskaChipColor"));
        // The chip colour toggles: 1 becomes 2, and any other value becomes 1.
        assertEquals(colour == 1 ? 2 : 1, (int) h.onGameThread(() -> MyPreferense.getInstance().getChipColor()));
        settings = h.open(() -> new SettingsScreen(h.game));
        // A newly built settings screen must show the saved colour, not the one it had when
        // opened.
        assertEquals(colour == 1 ? "chips white" : "chips dark", ((Label) field(settings, "labelChipColor")).getText().toString());

        // The player's chips in the next game have the colour chosen.
        MyGame.isDorrorio = false;
        BackgammonPhoneGameScreen game = h.open(() -> new BackgammonPhoneGameScreen(h.game));
        // The atlas region for the chosen colour; each black (cernie) chip's sprite must sit at
        // the same x and y in the atlas.
        String expected = colour == 1 ? "fiska_bel_dorrorio" : "fiska_cern_dorrorio";
        TextureRegion region = GetTexture.atlas_fiski.findRegion(expected);
        h.onGameThread(() -> {
            // The private chip list, read through reflection with an unchecked cast.
            for (DorrorioFiskaChip chip : (ArrayList<DorrorioFiskaChip>) field(game, "arrayFiski")) {
                if (chip.cernie) {
                    Sprite sprite = (Sprite) field(chip, "sprite");
                    assertEquals(region.getRegionX(), sprite.getRegionX());
                    assertEquals(region.getRegionY(), sprite.getRegionY());
                }
            }
        });

        LanguageScreen language = h.open(() -> new LanguageScreen(h.game));
        h.tap(language.buttonRussian);
        assertEquals("rus", MyGame.language);
        // The choice is both set in the static language and saved to preferences.
        assertEquals("rus", h.onGameThread(() -> MyPreferense.getInstance().getLanguage()));
        settings = h.open(() -> new SettingsScreen(h.game));
        assertTrue(((Label) field(settings, "labelChipColor")).getText().toString().startsWith("фишка"));
        // The game's font has a glyph for every character that the Russian settings show.
        for (Actor a : HeadlessGame.stage(settings).getActors()) {
            if (!(a instanceof Label)) continue;
            // Whitespace is removed before checking; a null glyph means the label's font cannot
            // draw that character, and the message names the label and the character.
            for (char c : ((Label) a).getText().toString().replaceAll("\\s", "").toCharArray()) {
                assertNotNull(((Label) a).getText() + ": " + c, ((Label) a).getStyle().font.getData().getGlyph(c));
            }
        }
        // Switches back to English so the other tests in this class, which share the game, compare
        // English text.
        h.tap(((LanguageScreen) h.open(() -> new LanguageScreen(h.game))).buttonEnglish);
        assertEquals("eng", MyGame.language);
    }
}
