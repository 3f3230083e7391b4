package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.HeadlessGame;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.SolitaireAdsScreen;
import com.dorrorio.backgammon.game.nardecommon.DorrorioFiskaChip;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKubik;
import com.dorrorio.backgammon.game.nardecommon.DorrorioKvadrat;
import com.dorrorio.backgammon.game.nardecommon.DorrorioPodskazka;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.dorrorio.stub.server.GameServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Two players through the server stand-in: the game on this machine, and a second player whose
 * requests are sent to the server directly.
 */
public class DorrorioInternetGameScreenTest {
    static GameServer server;
    static HeadlessGame h;
    static final String OTHER = "{\"login\":\"other\",\"password\":\"secret\"";

    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
        server = h.server;
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    Map<Integer, Integer> points(DorrorioInternetGameScreen g, boolean black) throws Exception {
        return h.onGameThread(() -> {
            Map<Integer, Integer> board = new TreeMap<>();
            for (DorrorioFiskaChip f : g.arrayFiski) {
                if (f.cernie && black) board.merge(f.naKotoromKvadrateFiskaDlaCern, 1, Integer::sum);
                if (f.belie && !black) board.merge(f.naKotoromKvadrateFiskaChipDlaBel, 1, Integer::sum);
            }
            return board;
        });
    }

    void tapPoint(DorrorioInternetGameScreen g, int point) throws Exception {
        h.tap(h.onGameThread(() -> {
            for (DorrorioKvadrat k : g.arrayKvadraty) if (k.nomerKvadratCern == point) return k;
            return null;
        }));
        Thread.sleep(400);
    }

    /** The widths of the actors of this kind that are on the stage now. */
    List<Float> widths(DorrorioInternetGameScreen g, Class<?> kind) throws Exception {
        return h.onGameThread(() -> {
            List<Float> widths = new ArrayList<>();
            for (Actor a : HeadlessGame.stage(g).getActors()) if (kind.isInstance(a)) widths.add(a.getWidth());
            return widths;
        });
    }

    void tapNamed(DorrorioInternetGameScreen g, String name) throws Exception {
        h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(g).getRoot().findActor(name)));
    }

    @Test
    public void twoPlayersArePairedAndSeeEachOthersMoves() throws Exception {
        MyGame.isDorrorio = false;
        Rest.post(server, "enter", OTHER + "}");
        assertEquals("{\"status\":false}", Rest.post(server, "createGameRoomBackgammon", OTHER + ",\"user_bet\":1000}"));
        // The opening roll 2 against 6 goes to this player, who then rolls 3 and 4; the other rolls 5 and 2.
        HeadlessGame.set(server, "random", HeadlessGame.dice(2, 6, 3, 4, 5, 2));

        h.onGameThread(() -> h.game.setScreen(new DorrorioWaitingGameScreen(h.game, 2000)));
        h.waitFor("the pairing", () -> h.game.getScreen() instanceof DorrorioInternetGameScreen, 15000);
        DorrorioInternetGameScreen g = (DorrorioInternetGameScreen) h.screen();
        assertTrue(h.serviceCalls.contains("startInternetBackgammon"));
        // Paired across bets, the game is played for the lower one.
        h.waitFor("the opponent panel", () -> g.labelGameInfo.getText().toString().startsWith("GAME BET\n1000\n"), 10000);
        tapNamed(g, "plaskaCommon");
        h.waitFor("this player's dice", () -> g.gameTurn == DorrorioInternetGameScreen.GameTurn.I_MUST_MOVE_CHIPS, 20000);
        assertEquals(3, g.kubikOdin);
        assertEquals(4, g.kubikDva);
        // This JVM ran no phone game: the dice and, once a chip is picked, the hints are one point wide.
        List<Float> point = List.of(g.kvadratDorrorioWidth, g.kvadratDorrorioWidth);
        assertTrue(g.kvadratDorrorioWidth > 0);
        h.waitFor("the dice landed", () -> widths(g, DorrorioKubik.class).equals(point)
                && h.onGameThread(() -> g.kubikOdinSprite.getActions().isEmpty()), 5000);

        tapPoint(g, 1);
        assertEquals(Set.of(g.kvadratDorrorioWidth), new HashSet<>(widths(g, DorrorioPodskazka.class)));
        tapPoint(g, 4);
        h.waitFor("the first chip", () -> !g.fiskaChipInAction && g.kubikOdin == 0, 5000);
        tapPoint(g, 4);
        tapPoint(g, 8);
        h.waitFor("the second chip", () -> points(g, true).equals(Map.of(1, 14, 8, 1)), 5000);

        // The moves reach the server, and the other player's turn begins there.
        h.waitFor("the moves sent", () -> g.gameTurn != DorrorioInternetGameScreen.GameTurn.SEND_CHIPS_MOVE
                && g.gameTurn != DorrorioInternetGameScreen.GameTurn.I_MUST_MOVE_CHIPS, 10000);
        String state = Rest.post(server, "getGame", OTHER + "}");
        assertTrue(state, state.contains("{\"turn\":1,\"player_id\":" + MyGame.userIdFromServer
                + ",\"dice\":{\"dice1\":3,\"dice2\":4},\"move\":[{\"chip_from\":1,\"chip_to\":4},{\"chip_from\":4,\"chip_to\":8}]}"));
        assertTrue(state, state.contains("\"dice\":{\"dice1\":5,\"dice2\":2}"));

        // Once this player has seen the other's dice, the other's move is shown on this board, as white.
        h.waitFor("the opponent's dice", () -> g.gameTurn == DorrorioInternetGameScreen.GameTurn.GET_OPPONENT_CHIPS_MOVE, 15000);
        assertEquals("{\"status\":true}", Rest.post(server, "setPlayerMove", OTHER
                + ",\"turn\":{\"turn\":2,\"move\":[{\"chip_from\":1,\"chip_to\":6},{\"chip_from\":6,\"chip_to\":8}]}}"));
        h.waitFor("the opponent's move", () -> points(g, false).equals(Map.of(1, 14, 8, 1)), 20000);

        // A smile from the other player is shown here.
        Rest.post(server, "setSmile", OTHER + ",\"smile_id\":3,\"game_room_id\":1}");
        h.waitFor("the smile", () -> HeadlessGame.stage(g).getRoot().findActor("smileShow") != null, 10000);

        // This player lets the turn time run out: the server ends the game and the other player wins.
        HeadlessGame.set(server, "turnSeconds", 0);
        h.waitFor("the finish", () -> g.gameTurn == DorrorioInternetGameScreen.GameTurn.FINISH, 10000);
        h.waitFor("the result", () -> g.labelFinish != null && g.labelFinish.getText().toString().equals("YOU LOSE!\nTIME IS OUT\n-1000"), 5000);

        // The finish button leaves the game for the lobby.
        h.tap(g.buttonFinish);
        assertTrue(h.screen() instanceof DorrorioInternetRatingScreen);
    }

    @Test
    public void leavingAGameShowsTheOneTimeScreenOnlyOnce() throws Exception {
        for (int time = 0; time < 2; time++) {
            DorrorioInternetGameScreen g = h.open(() -> new DorrorioInternetGameScreen(h.game));
            tapNamed(g, "knopkaMenu");
            tapNamed(g, "knopkaExit");
            if (time == 0) {
                SolitaireAdsScreen once = (SolitaireAdsScreen) h.screen();
                assertTrue(h.onGameThread(() -> MyPreferense.getInstance().getPrefSolitaireIsOpened()));
                h.tap(h.onGameThread(() -> (Actor) HeadlessGame.stage(once).getActors().peek()));
            }
            assertTrue(h.screen() instanceof DorrorioInternetRatingScreen);
        }
    }
}
