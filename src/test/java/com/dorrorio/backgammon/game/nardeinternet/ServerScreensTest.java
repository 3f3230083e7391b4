/*
 * Opens each screen that calls the game server on a headless game wired to the in-memory
 * GameServer, and checks both what the screen shows and what the server records. One HeadlessGame
 * serves the whole class and waits until the main menu has entered the phone's user and loaded its
 * profile. Each test opens its screen with open, reads private labels and actors through field,
 * and touches the scene only inside onGameThread. Server state is read or changed by posting to it
 * through Rest, either as the phone's stored user (me) or as extra users with password pw (id).
 * Users and coins persist on the server across tests, so checks compare against values read just
 * before the action.
 */
package com.dorrorio.backgammon.game.nardeinternet;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrorio.backgammon.game.HeadlessGame;
import com.dorrorio.backgammon.game.MyGame;
import com.dorrorio.backgammon.game.GetTexture;
import com.dorrorio.backgammon.game.ShopScreen;
import com.dorrorio.backgammon.game.SwitchMainScreen;
import com.dorrorio.backgammon.game.bonus.Rectangle;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAchievement;
import com.dorrorio.backgammon.game.nardecommon.Button;
import com.dorrorio.backgammon.game.nardecommon.DorrorioAvatar;
import com.dorrorio.backgammon.game.nardeutil.MyPreferense;
import com.dorrorio.stub.server.GameServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.dorrorio.backgammon.game.HeadlessGame.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The screens that talk to the server, against the server stand-in, as a new user meets them. */
public class ServerScreensTest {
    /**
     * Taken from the headless game, so Rest posts reach the same server the screens call.
     */
    static GameServer server;
    static HeadlessGame h;

    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
        server = h.server;
        // The main menu enters the phone's user and loads its profile.
        h.waitFor("the user's profile", () -> MyGame.userIdFromServer > 0 && h.game.user.getUser_id() == MyGame.userIdFromServer, 15000);
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    /**
     * A JSON fragment without braces, so callers wrap it as "{" + me() + "}"; the preferences are
     * read on the game thread.
     */
    static String me() throws Exception {
        return h.onGameThread(() -> "\"login\":\"" + MyPreferense.getInstance().getLogin()
                + "\",\"password\":\"" + MyPreferense.getInstance().getPassword() + "\"");
    }

    /**
     * getProfile needs no login: the server finds the user by user_id alone and fills in its rank
     * and games_all before answering.
     */
    static JsonObject profile(int id) throws Exception {
        return new Gson().fromJson(Rest.post(server, "getProfile", "{\"user_id\":" + id + "}"), JsonObject.class);
    }

    /**
     * enter creates the user on its first call and finds it by login and password afterwards, so
     * repeated calls with one login return the same id.
     */
    static int id(String login) throws Exception {
        return new Gson().fromJson(Rest.post(server, "enter", "{\"login\":\"" + login + "\",\"password\":\"pw\"}"), JsonObject.class).get("user_id").getAsInt();
    }

    /**
     * Null while the screen has not yet created that label, which lets waitFor poll before the
     * screen has loaded.
     */
    static String text(Object screen, String label) throws Exception {
        return h.onGameThread(() -> ((Label) field(screen, label)) == null ? null : ((Label) field(screen, label)).getText().toString());
    }

    @Test
    public void theMainMenuOffersTheBonusCardsAndABonusReachesTheServer() throws Exception {
        SwitchMainScreen menu = h.open(() -> new SwitchMainScreen(h.game));
        Group bonus = (Group) field(menu, "dorrorioBonusGroup");
        h.waitFor("the bonus cards", () -> bonus.getStage() != null, 10000);
        // Read just before the tap, because earlier tests may already have changed this user's
        // coins.
        int coins = profile(MyGame.userIdFromServer).get("coins").getAsInt();
        // The card tapped is the first Button among the group's children; the group's first child
        // is taken to be the cards' shadow.
        Button first = h.onGameThread(() -> {
            for (Actor a : bonus.getChildren()) if (a instanceof Button) return (Button) a;
            return null;
        });
        Rectangle shadow = h.onGameThread(() -> (Rectangle) bonus.getChildren().first());
        h.tap(first);
        // getBonusOne adds 1000 coins on the server, so a count 1000 above the one read before the
        // tap means the bonus arrived.
        h.waitFor("the bonus", () -> profile(MyGame.userIdFromServer).get("coins").getAsInt() == coins + 1000, 5000);
        // The closed cards' dark shadow has given its texture back.
        assertEquals(0, ((Texture) field(shadow, "texture")).getTextureObjectHandle());
        // bonustimeone is the time the first bonus was taken, in milliseconds as a string, and
        // reads "0" until then; the pattern asks for a number of two or more digits with no
        // leading zero.
        assertTrue(Rest.post(server, "getNewBonusTime", "{" + me() + "}").matches(".*\"bonustimeone\":\"[1-9][0-9]+\".*"));
    }

    @Test
    public void theLobbyShowsTheLeagueTopTheBetBarAndCreateGame() throws Exception {
        // The server's own league fills the top five, however few players have entered.
        DorrorioInternetRatingScreen lobby = h.open(() -> new DorrorioInternetRatingScreen(h.game));
        // The server's league starts Alice with 5000000 coins, the most of any user, so her row
        // heads the top as name then coins.
        h.waitFor("the league top", () -> text(lobby, "label1") != null && text(lobby, "label1").startsWith("Alice 5000000"), 10000);
        // Which user is fifth depends on how many users outrank the league's last players: a new
        // user's 10000 coins beat Denis's 5000 and Elena's 500. Only the row's shape is checked.
        assertTrue(text(lobby, "label5"), text(lobby, "label5").matches("\\S+ \\d+.*"));
        // The bet bar counts as shown once the slider exists and a Button is hit at the middle of
        // the screen, one and a half square18 up.
        h.waitFor("the bet bar", () -> h.onGameThread(() -> ((Actor) field(lobby, "slider")) != null
                && HeadlessGame.stage(lobby).hit(MyGame.screenWidth / 2, MyGame.square18 * 1.5f, true) instanceof Button), 5000);
        h.waitFor("the start interstitial", () -> h.serviceCalls.contains("showInterstitialAdStart"), 3000);

        // A rewarded video's reward reaches the server through the lobby.
        int coins = profile(MyGame.userIdFromServer).get("coins").getAsInt();
        // The flag stands for a finished rewarded video; the expected 500 is what the server's
        // setRewarded adds.
        MyGame.rewarded = true;
        h.waitFor("the reward", () -> profile(MyGame.userIdFromServer).get("coins").getAsInt() == coins + 500, 5000);
    }

    @Test
    public void theProfileShowsTheNameAndChangesItThroughTheTextInput() throws Exception {
        DorrorioInternetProfileScreen profile = h.open(() -> new DorrorioInternetProfileScreen(h.game));
        String name = profile(MyGame.userIdFromServer).get("name").getAsString();
        h.waitFor("the name", () -> name.equals(text(profile, "label3")), 10000);
        // Tapping plaska3 opens the text input, which the headless game keeps in textInput.
        h.tap(h.onGameThread(() -> (Actor) field(profile, "plaska3")));
        assertNotNull(h.textInput);
        h.onGameThread(() -> h.textInput.input("Abcdefghij"));
        // Ten letters are typed and eight are expected on both the server and the label, so the
        // name is cut to its first eight characters.
        h.waitFor("the new name", () -> profile(MyGame.userIdFromServer).get("name").getAsString().equals("Abcdefgh"), 5000);
        assertEquals("Abcdefgh", text(profile, "label3"));
        // A two-letter answer is expected to leave the server's name as it was; the half-second
        // sleep gives any request time to arrive before the check.
        h.onGameThread(() -> h.textInput.input("Ab"));
        Thread.sleep(500);
        assertEquals("Abcdefgh", profile(MyGame.userIdFromServer).get("name").getAsString());

        // The avatar chosen on the avatar screen is the profile's avatar.
        DorrorioAvatarScreen avatars = h.open(() -> new DorrorioAvatarScreen(h.game, profile));
        // The avatar screen is given the profile screen and is expected to return to it after a
        // choice; the avatar with id 5 is picked from the stage's actors.
        DorrorioAvatar fifth = h.onGameThread(() -> {
            for (Actor a : HeadlessGame.stage(avatars).getActors()) {
                if (a instanceof DorrorioAvatar && ((DorrorioAvatar) a).getAvatar_id() == 5) return (DorrorioAvatar) a;
            }
            return null;
        });
        h.tap(fifth);
        h.waitFor("the profile again", () -> h.game.getScreen() instanceof DorrorioInternetProfileScreen, 5000);
        // setAvatar stores avatar_id as the user's avatar, so the profile reads 5.
        assertEquals(5, profile(MyGame.userIdFromServer).get("avatar").getAsInt());
    }

    @Test
    public void statisticsShowTheUsersCounts() throws Exception {
        // Entering w and l with password pw creates two extra users. Their two rooms are of one
        // kind, so the second request pairs them into a game at the lower bet, 100, with w as
        // player1.
        Rest.post(server, "enter", "{\"login\":\"w\",\"password\":\"pw\"}");
        Rest.post(server, "enter", "{\"login\":\"l\",\"password\":\"pw\"}");
        Rest.post(server, "createGameRoom", "{\"login\":\"w\",\"password\":\"pw\",\"user_bet\":100}");
        Rest.post(server, "createGameRoom", "{\"login\":\"l\",\"password\":\"pw\",\"user_bet\":100}");
        // The turn time of the player on turn runs out: that player has lost, and by a run.
        HeadlessGame.set(server, "turnSeconds", 0);
        // With turnSeconds at 0 no time is left, so getGame ends the game for the player on turn:
        // the other player wins with reason run, and the loser's lost and run counts each rise by
        // one.
        String finish = Rest.post(server, "getGame", "{\"login\":\"w\",\"password\":\"pw\"}");
        assertTrue(finish, finish.contains("\"finished\":true"));
        // The finish map is written as player_id then finished, so w's id just before ,"finished"
        // means w won and l lost. Turns put dice after player_id, so they cannot match.
        int loser = finish.contains("\"player_id\":" + id("w") + ",\"finished\"") ? id("l") : id("w");
        DorrorioInternetStatisticScreen statistic = h.open(() -> new DorrorioInternetStatisticScreen(h.game, loser));
        // This is the loser's first game, so its statistics read one loss and one run.
        h.waitFor("the statistics", () -> "lost 1".equals(text(statistic, "labelLost")), 10000);
        assertEquals("run 1", text(statistic, "labelRun"));
        // Restores the default turn time for games started later.
        HeadlessGame.set(server, "turnSeconds", 60);
    }

    @Test
    public void theShopAndTheAchievementsShowTheServersProfile() throws Exception {
        // 100000 more coins leave the shop whole thousands to show.
        Rest.post(server, "updateCoinsHundred", "{" + me() + "}");
        int coins = profile(MyGame.userIdFromServer).get("coins").getAsInt();
        ShopScreen shop = h.open(() -> new ShopScreen(h.game));
        // The shop shows whole thousands by integer division: 110000 coins give " 110 тыс.".
        h.waitFor("the coins", () -> shop.labeldengi.getText().toString().equals(" " + coins / 1000 + " тыс."), 10000);

        DorrorioAchievementsScreen achievements = h.open(() -> new DorrorioAchievementsScreen(h.game));
        h.waitFor("the achievements", () -> {
            int icons = 0;
            for (Actor a : HeadlessGame.stage(achievements).getActors()) if (a instanceof DorrorioAchievement) icons++;
            // One DorrorioAchievement is expected for each region of the achievement atlas.
            return icons == GetTexture.atlas_achievement.getRegions().size;
        }, 10000);
    }

    @Test
    public void aRefusedTopLeavesTheUpdateButtonThatAsksAgain() throws Exception {
        // Kept so that finally can restore it, since the other tests log in with it through me().
        String password = h.onGameThread(() -> MyPreferense.getInstance().getPassword());
        DorrorioInternetRatingScreen lobby;
        try {
            // The server refuses any other login and password pair with 401, so the lobby gets no
            // league top.
            h.onGameThread(() -> MyPreferense.getInstance().setPassword("wrong"));
            lobby = h.open(() -> new DorrorioInternetRatingScreen(h.game));
            Actor update = (Actor) field(lobby, "buttonUpdate");
            h.waitFor("the update button", () -> update.getStage() != null, 5000);
            // No top row is filled, and the loading actor has been taken off the stage, which
            // leaves only the update button.
            assertEquals(null, text(lobby, "label1"));
            assertEquals(null, h.onGameThread(() -> ((Actor) field(lobby, "loading")).getStage()));
        } finally {
            h.onGameThread(() -> MyPreferense.getInstance().setPassword(password));
        }
        // With the password back, the update button asks for the top again and Alice's row
        // appears.
        h.tap((Actor) field(lobby, "buttonUpdate"));
        h.waitFor("the league top", () -> text(lobby, "label1") != null && text(lobby, "label1").startsWith("Alice"), 10000);
    }
}
