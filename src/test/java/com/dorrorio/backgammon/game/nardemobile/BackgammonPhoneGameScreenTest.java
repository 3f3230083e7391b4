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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Backgammon against the phone: the player is black and moves from point 1 towards 24. */
public class BackgammonPhoneGameScreenTest {
    static HeadlessGame h;
    BackgammonPhoneGameScreen s;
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
        MyGame.isDorrorio = false;
        s = h.open(() -> new BackgammonPhoneGameScreen(h.game));
        board = new PhoneBoard(h, s.arrayFiski, s.arrayKvadraty, () -> s.fiskaInAction);
    }

    /** Starts the game with the player winning the opening roll and rolling the given dice. */
    void startWithDice(int one, int two) throws Exception {
        // The tap on the dice rolls once with the opening roll, and that roll decides who starts
        // (6 against 1: the player); the player's own roll follows.
        h.onGameThread(() -> s.rand = HeadlessGame.dice(6, 1, one, two));
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kubikKnopka")));
        h.waitFor("the player's move", () -> s.chejChod == s.VIBORCERN, 10000);
    }

    @Test
    public void thePlayerMovesByTapsAndThePhoneReplies() throws Exception {
        startWithDice(3, 2);
        Map<Integer, Integer> white = board.points(false);
        board.move(12, 15);
        assertEquals(Map.of(1, 2, 12, 4, 15, 1, 17, 3, 19, 5), board.points(true));
        board.move(12, 14);
        assertEquals(Map.of(1, 2, 12, 3, 14, 1, 15, 1, 17, 3, 19, 5), board.points(true));
        // Both dice are played: the phone rolls, moves, and hands the dice back to the player.
        h.waitFor("the phone's reply", () -> s.chejChod == s.BROSOKCERN, 15000);
        assertNotEquals(white, board.points(false));
        assertEquals(15, board.points(false).values().stream().mapToInt(Integer::intValue).sum());
        assertTrue(h.serviceCalls.contains("startPhoneBackgammon"));
    }

    @Test
    public void aPointHeldByTwoWhiteChipsIsBlockedAndASingleOneIsHit() throws Exception {
        startWithDice(1, 2);
        board.move(12, 13);
        assertEquals("13 holds five white chips", 5, (int) board.points(true).get(12));
        // A lone white chip on 14 is hit and goes to the bar (100).
        h.onGameThread(() -> {
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.belie && f.naKotoromKvadrateFiskaDlaCern == 13) {
                    f.naKotoromKvadrateFiskaDlaCern = 14;
                    f.naKotoromKvadrateFiskaChipDlaBel = 11;
                    f.zPosition = 1;
                    break;
                }
            }
        });
        board.move(12, 14);
        assertEquals(1, (int) board.points(true).get(14));
        assertFalse(board.points(false).containsKey(14));
        assertEquals(1, (int) board.points(false).get(100));
    }

    @Test
    public void bearingOffTheLastChipWinsTheGame() throws Exception {
        int wins = h.onGameThread(() -> MyPreferense.getInstance().getWin());
        startWithDice(1, 2);
        h.onGameThread(() -> {
            boolean last = true;
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (!f.cernie) continue;
                f.naKotoromKvadrateFiskaDlaCern = last ? 24 : 25;
                f.vIgre = last;
                last = false;
            }
            // As at the start of a turn, the screen notes that every chip is home.
            s.vseFiskiDomaProverkaCern();
        });
        h.tap(board.square(24));
        // The tray beside the black home takes the chip off.
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kvadratVerch14")));
        h.waitFor("the win", () -> s.vseSkinul && !s.fiskaInAction, 5000);
        assertEquals(Map.of(25, 15), board.points(true));
        assertEquals(wins + 1, (int) h.onGameThread(() -> MyPreferense.getInstance().getWin()));
        h.waitFor("the end interstitial", () -> h.serviceCalls.contains("showInterstitialAdEnd"), 5000);
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("knopkaExit")));
        assertTrue(h.screen() instanceof DorrorioPhoneRatingScreen);
    }

    /** Puts the white chips on the given white points, the rest borne off, and the black ones on the given black points. */
    void place(int[] white, int[] black) throws Exception {
        h.onGameThread(() -> {
            int w = 0, b = 0;
            for (DorrorioFiskaChip f : s.arrayFiski) {
                int point = f.belie ? (w < white.length ? white[w++] : 25) : (b < black.length ? black[b++] : 12);
                f.naKotoromKvadrateFiskaChipDlaBel = f.belie ? point : 25 - point;
                f.naKotoromKvadrateFiskaDlaCern = f.belie ? (point == 25 ? 0 : 25 - point) : point;
                f.vIgre = point != 25;
                f.zPosition = 1;
            }
        });
    }

    @Test
    public void thePhoneBearsOffOnlyWithADieThatFitsAndMayHitALoneChip() throws Exception {
        startWithDice(1, 2);
        // White on its points 19 and 20; two black chips hold each of white's 21 and 22.
        place(new int[]{19, 20}, new int[]{4, 4, 3, 3});
        h.onGameThread(() -> {
            s.kubikOdin = 2;
            s.kubikDva = 1;
            // The 2 finds no move: both targets are held.
            s.hodKubikVikidBel(2);
            // The 1 cannot bear off the chip on 19 (it moves it to 20).
            s.hodKubikVikidBel(1);
            assertEquals(13, s.arrayFiski.stream().filter(f -> f.belie && f.naKotoromKvadrateFiskaChipDlaBel == 25).count());
        });

        // A single black chip on white's target is no block: white may hit it.
        place(new int[]{10}, new int[]{13});
        h.onGameThread(() -> {
            s.kubikOdin = 2;
            s.kubikDva = 2;
            s.proverkaBelMogutHodit2();
            assertTrue(s.estKudaChodit);
        });
    }

    @Test
    public void bearingOffNeedsEveryBlackChipHome() throws Exception {
        h.onGameThread(() -> {
            s.vseFiskiDomaProverkaCern();
            assertFalse(s.vseFiskiDomaCern);
            int point = 19;
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.cernie) f.naKotoromKvadrateFiskaDlaCern = point++ % 6 + 19;
            }
            s.vseFiskiDomaProverkaCern();
            assertTrue(s.vseFiskiDomaCern);
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (f.cernie) {
                    f.naKotoromKvadrateFiskaDlaCern = 18;
                    break;
                }
            }
            s.vseFiskiDomaProverkaCern();
            assertFalse(s.vseFiskiDomaCern);
        });
    }
}
