package com.dorrorio.backgammon.game.nardemobile;

import com.dorrorio.backgammon.game.HeadlessGame;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/** The board of a game against the phone, read and played as the player does, by taps on the points. */
class PhoneBoard {
    final HeadlessGame h;
    final List<DorrorioFiskaChip> chips;
    final List<DorrorioKvadrat> squares;
    /** True while a chip is moving. */
    final Callable<Boolean> busy;

    PhoneBoard(HeadlessGame h, List<DorrorioFiskaChip> chips, List<DorrorioKvadrat> squares, Callable<Boolean> busy) {
        this.h = h;
        this.chips = chips;
        this.squares = squares;
        this.busy = busy;
    }

    /** How many black or white chips stand on each point, counted from black's start. */
    Map<Integer, Integer> points(boolean black) throws Exception {
        return h.onGameThread(() -> {
            Map<Integer, Integer> board = new TreeMap<>();
            for (DorrorioFiskaChip f : chips) {
                if (black ? f.cernie : f.belie) board.merge(f.naKotoromKvadrateFiskaDlaCern, 1, Integer::sum);
            }
            return board;
        });
    }

    DorrorioKvadrat square(int point) throws Exception {
        return h.onGameThread(() -> {
            for (DorrorioKvadrat k : squares) if (k.nomerKvadratCern == point) return k;
            return null;
        });
    }

    /** Taps the two points; returns once the black chips have moved, or after four seconds if they don't. */
    void move(int from, int to) throws Exception {
        Map<Integer, Integer> before = points(true);
        for (int point : new int[]{from, to}) {
            h.tap(square(point));
            Thread.sleep(300);
        }
        long end = System.currentTimeMillis() + 4000;
        while (points(true).equals(before) && System.currentTimeMillis() < end) Thread.sleep(50);
        h.waitFor("the chip to land", () -> !busy.call(), 5000);
    }
}
