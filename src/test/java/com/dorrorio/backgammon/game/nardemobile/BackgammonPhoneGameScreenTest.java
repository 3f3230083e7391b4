package com.dorrorio.backgammon.game.nardemobile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.HeadlessGame;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Backgammon against the phone: the player is black and moves from point 1 towards 24. */
public class BackgammonPhoneGameScreenTest {
    static HeadlessGame h;
    BackgammonPhoneGameScreen s;

    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    /** A Random whose first answers are the given dice; the phone's rolls after them are random. */
    public static Random dice(int... faces) {
        Deque<Integer> queue = new ArrayDeque<>();
        for (int f : faces) queue.add(f - 1);
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return queue.isEmpty() ? super.nextInt(bound) : queue.poll();
            }
        };
    }

    @Before
    public void open() throws Exception {
        MyGame.isDorrorio = false;
        s = h.open(() -> new BackgammonPhoneGameScreen(h.game));
    }

    /** Starts the game with the player winning the opening roll and rolling the given dice. */
    void startWithDice(int one, int two) throws Exception {
        // The tap on the dice rolls once with the opening roll, and that roll decides who starts
        // (6 against 1: the player); the player's own roll follows.
        h.onGameThread(() -> s.rand = dice(6, 1, one, two));
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kubikKnopka")));
        h.waitFor("the player's move", () -> s.chejChod == s.VIBORCERN, 10000);
    }

    Map<Integer, Integer> points(boolean black) throws Exception {
        return h.onGameThread(() -> {
            Map<Integer, Integer> board = new TreeMap<>();
            for (DorrorioFiskaChip f : s.arrayFiski) {
                if (black ? f.cernie : f.belie) board.merge(f.naKotoromKvadrateFiskaDlaCern, 1, Integer::sum);
            }
            return board;
        });
    }

    /** Taps the two points; returns once the black chips have moved, or after four seconds if they don't. */
    void move(int from, int to) throws Exception {
        Map<Integer, Integer> before = points(true);
        for (int point : new int[]{from, to}) {
            DorrorioKvadrat square = h.onGameThread(() -> {
                for (DorrorioKvadrat k : s.arrayKvadraty) if (k.nomerKvadratCern == point) return k;
                return null;
            });
            h.tap(square);
            Thread.sleep(300);
        }
        long end = System.currentTimeMillis() + 4000;
        while (points(true).equals(before) && System.currentTimeMillis() < end) Thread.sleep(50);
        h.waitFor("the chip to land", () -> !s.fiskaInAction, 5000);
    }

    @Test
    public void thePlayerMovesByTapsAndThePhoneReplies() throws Exception {
        startWithDice(3, 2);
        Map<Integer, Integer> white = points(false);
        move(12, 15);
        assertEquals(Map.of(1, 2, 12, 4, 15, 1, 17, 3, 19, 5), points(true));
        move(12, 14);
        assertEquals(Map.of(1, 2, 12, 3, 14, 1, 15, 1, 17, 3, 19, 5), points(true));
        // Both dice are played: the phone rolls, moves, and hands the dice back to the player.
        h.waitFor("the phone's reply", () -> s.chejChod == s.BROSOKCERN, 15000);
        assertNotEquals(white, points(false));
        assertEquals(15, points(false).values().stream().mapToInt(Integer::intValue).sum());
        assertTrue(h.serviceCalls.contains("startPhoneBackgammon"));
    }

    @Test
    public void aPointHeldByTwoWhiteChipsIsBlockedAndASingleOneIsHit() throws Exception {
        startWithDice(1, 2);
        move(12, 13);
        assertEquals("13 holds five white chips", 5, (int) points(true).get(12));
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
        move(12, 14);
        assertEquals(1, (int) points(true).get(14));
        assertFalse(points(false).containsKey(14));
        assertEquals(1, (int) points(false).get(100));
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
        DorrorioKvadrat point = h.onGameThread(() -> {
            for (DorrorioKvadrat k : s.arrayKvadraty) if (k.nomerKvadratCern == 24) return k;
            return null;
        });
        h.tap(point);
        // The tray beside the black home takes the chip off.
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("kvadratVerch14")));
        h.waitFor("the win", () -> s.vseSkinul && !s.fiskaInAction, 5000);
        assertEquals(Map.of(25, 15), points(true));
        assertEquals(wins + 1, (int) h.onGameThread(() -> MyPreferense.getInstance().getWin()));
        h.waitFor("the end interstitial", () -> h.serviceCalls.contains("showInterstitialAdEnd"), 5000);
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(s).getRoot().findActor("knopkaExit")));
        assertTrue(h.screen() instanceof DorrorioPhoneRatingScreen);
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
