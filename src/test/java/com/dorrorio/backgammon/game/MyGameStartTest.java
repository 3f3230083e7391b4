/*
 * Checks the state of a freshly started HeadlessGame: the main menu is shown and stays, square18
 * follows from the screen height, the menu keeps trying when the server is down, and the atlases
 * hold every region named in the actor sources. Assets are checked by scanning the actor source
 * files with a regular expression and looking each name up in the matching atlas.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyGameStartTest {
    static HeadlessGame h;

    @BeforeClass
    public static void start() throws Exception {
        h = HeadlessGame.start();
    }

    @AfterClass
    public static void stop() {
        h.stop();
    }

    @Test
    public void createLoadsTheAssetsAndOpensTheMainMenu() throws Exception {
        assertTrue(h.screen() instanceof SwitchMainScreen);
        // square18 is the height over 18: 720 / 18 = 40.
        assertEquals(HeadlessGame.HEIGHT / 18f, MyGame.square18, 0.001f);
        // The second check after 300 ms shows that nothing replaces the menu shortly after start.
        Thread.sleep(300);
        assertTrue(h.screen() instanceof SwitchMainScreen);
    }

    @Test
    public void withTheServerUnreachableTheMainMenuKeepsTrying() throws Exception {
        // The server stays stopped for the rest of this class; the later stop in stop() repeats
        // it.
        h.server.stop();
        SwitchMainScreen menu = h.open(() -> new SwitchMainScreen(h.game));
        h.waitFor("the connection toast", () -> {
            Label toast = (Label) HeadlessGame.field(menu, "labelToastDorrorio");
            return toast != null && toast.getText().toString().equals("Connection...");
        }, 10000);
        // With no server answer the user id stays 0.
        assertEquals(0, MyGame.userIdFromServer);
    }

    @Test
    public void everyRegionTheActorsAskForIsInItsAtlas() throws Exception {
        Path actors = Path.of("src/main/java/com/dorrorio/backgammon/game/nardecommon");
        // Group 1 is the GetTexture field and group 2 the literal region name; only literal names
        // match, so regions asked for by index are checked separately below.
        Pattern lookup = Pattern.compile("GetTexture\\.(\\w+)\\.findRegion\\(\"([^\"]+)\"");
        int checked = 0;
        for (Path source : Files.list(actors).toList()) {
            Matcher m = lookup.matcher(Files.readString(source));
            while (m.find()) {
                // Each atlas is a public static field of GetTexture, read by name with a null
                // owner.
                TextureAtlas atlas = (TextureAtlas) GetTexture.class.getField(m.group(1)).get(null);
                assertNotNull(source.getFileName() + " asks for " + m.group(2), atlas.findRegion(m.group(2)));
                checked++;
            }
        }
        // A lower count would mean the pattern or the path stopped matching the sources.
        assertTrue(checked > 100);
        // The indexed regions, up to the highest index the screens use.
        assertNotNull(GetTexture.atlas_plaski.findRegion("plaska", 52));
        assertNotNull(GetTexture.atlas_shop.findRegion("shop", 6));
        assertNotNull(GetTexture.atlas_uzor.findRegion("uzor", 3));
        assertNotNull(GetTexture.atlas_ramka.findRegion("ramka", 60));
        assertNotNull(GetTexture.atlas_kubiki.findRegion("kubik", 6));
        // The achievement atlas must hold exactly 12 regions.
        assertEquals(12, GetTexture.atlas_achievement.getRegions().size);
    }
}
