/*
 * Plays the long game against the phone through taps and checks its rules: moves from the head,
 * points closed by white, bearing off and the home check. Each test opens a new
 * DorrorioPhoneGameScreen with MyGame.isDorrorio set and wraps the screen's chip and square lists
 * in a PhoneBoard. Private fields are read and set reflectively through field and set, and chips
 * are changed only inside onGameThread. startWithDice comes before any taps, since it plays the
 * opening roll and waits for the player's turn.
 */
package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.HeadlessGame;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

import static com.dorrorio.backgammon.game.HeadlessGame.field;
import static com.dorrorio.backgammon.game.HeadlessGame.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The long game against the phone: every black chip starts on point 1 (the head), white on 13. */
public class DorrorioPhoneGameScreenTest {
    static HeadlessGame h;
    DorrorioPhoneGameScreen s;
    PhoneBoard board;

    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    @Before
    public void open() throws Exception {
        // Chooses the long game for the screen built next; the backgammon tests set it false.
        MyGame.isDorrorio = true;
        s = h.open(() -> new DorrorioPhoneGameScreen(h.game));
        // FiskaChipInAction is what PhoneBoard waits on as a chip still moving.
        board = new PhoneBoard(h, s.arrayFiski, s.arrayKvadraty, () -> s.FiskaChipInAction);
    }

    /** Starts the game with the player winning the opening roll (6 against 1) and rolling the given dice. */
    void startWithDice(int one, int two) throws Exception {
        // The opening roll of 6 against 1 gives the player the first move; rand then supplies the
        // player's own dice.
        h.onGameThread(() -> {
            set(s, "kubikOdin", 6);
            set(s, "kubikDva", 1);
            set(s, "rand", HeadlessGame.dice(one, two));
        });
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kubikKnopka")));
        // chejChod is private, so it is read reflectively; 3 is the state the test waits for
        // before its taps move chips.
        h.waitFor("the player's move", () -> (Integer) field(s, "chejChod") == 3, 10000);
    }

    @Test
    public void thePlayerMovesByTapsAndThePhoneReplies() throws Exception {
        startWithDice(3, 2);
        Map<Integer, Integer> white = board.points(false);
        // The 3 takes a chip from the head to 4, and the 2 then carries the same chip on to 6.
        board.move(1, 4);
        assertEquals(Map.of(1, 14, 4, 1), board.points(true));
        board.move(4, 6);
        assertEquals(Map.of(1, 14, 6, 1), board.points(true));
        // Both dice are played: the phone rolls and moves, then the player rolls again.
        h.waitFor("the phone's reply", () -> {
            int c = (Integer) field(s, "chejChod");
            // The test takes either 2 or 3 as the turn being back with the player.
            return c == 2 || c == 3;
        }, 15000);
        assertNotEquals(white, board.points(false));
        assertTrue(h.serviceCalls.contains("startPhoneDorrorio"));
    }

    @Test
    public void onlyOneChipLeavesTheHeadAndAPointHeldByWhiteIsClosed() throws Exception {
        startWithDice(3, 2);
        board.move(1, 4);
        // With the 2, a second chip from the head is refused, and the board stays as it was after
        // 1 to 4 once PhoneBoard's four-second wait ends.
        board.move(1, 3);
        assertEquals("a second chip from the head", Map.of(1, 14, 4, 1), board.points(true));
        // One white chip is enough to hold a point in the long game.
        h.onGameThread(() -> {
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.belie) {
                    // The chip gets both its black-side point, 6, and its white-side number.
                    f.naKotoromKvadrateFiskaDlaCern = 6;
                    f.naKotoromKvadrateFiskaChipDlaBel = 18;
                    f.zPosition = 1;
                    break;
                }
            }
        });
        // The remaining 2 would take the chip from 4 to 6, which the lone white chip holds, so
        // nothing moves.
        board.move(4, 6);
        assertEquals(Map.of(1, 14, 4, 1), board.points(true));
    }

    @Test
    public void bearingOffTheLastChipWinsTheGame() throws Exception {
        int wins = h.onGameThread(() -> MyPreferense.getInstance().getWin());
        // Fourteen black chips are off (25) and the last one stands on 24 when the game starts.
        h.onGameThread(() -> {
            // last is true only for the first black chip met, which is the one left on 24 in play.
            boolean last = true;
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (!f.cernie) continue;
                f.naKotoromKvadrateFiskaDlaCern = last ? 24 : 25;
                f.vIgre = last;
                last = false;
            }
        });
        // The 1 of these dice exactly bears the chip on 24 off to 25.
        startWithDice(1, 2);
        h.tap(board.square(24));
        // The tray beside the black home takes the chip off.
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kvadratVerch1")));
        h.waitFor("the win", () -> (Boolean) field(s, "vseSkinul") && !s.FiskaChipInAction, 5000);
        assertEquals(Map.of(25, 15), board.points(true));
        // The win is counted in the stored preferences.
        assertEquals(wins + 1, (int) h.onGameThread(() -> MyPreferense.getInstance().getWin()));
        h.waitFor("the end interstitial", () -> h.serviceCalls.contains("showInterstitialAdEnd"), 5000);
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("knopkaExit")));
        assertTrue(h.screen() instanceof DorrorioPhoneRatingScreen);
    }

    @Test
    public void bearingOffNeedsEveryBlackChipHome() throws Exception {
        h.onGameThread(() -> {
            // At the start every black chip stands on the head, point 1, so none is home.
            s.vseFiskiDomaProverkaCern();
            assertFalse((Boolean) field(s, "vseFiskiDomaCern"));
            // point % 6 spreads the fifteen chips over 19 to 24: the seventh chip gets 19 + 6 % 6
            // = 19 again.
            int point = 0;
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.cernie) f.naKotoromKvadrateFiskaDlaCern = 19 + point++ % 6;
            }
            s.vseFiskiDomaProverkaCern();
            assertTrue((Boolean) field(s, "vseFiskiDomaCern"));
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.cernie) {
                    // One chip on 18, just outside the home of 19 to 24, is enough to make the
                    // check fail.
                    f.naKotoromKvadrateFiskaDlaCern = 18;
                    break;
                }
            }
            s.vseFiskiDomaProverkaCern();
            assertFalse((Boolean) field(s, "vseFiskiDomaCern"));
        });
    }
}
