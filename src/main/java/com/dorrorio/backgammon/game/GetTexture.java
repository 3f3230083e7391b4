/*
 * Loads the game's sounds, texture atlases and one texture through a libGDX AssetManager, and
 * publishes them in static fields for the rest of the game to read. Two loaders split the work
 * into a menu set and a board set. Each one queues its files, blocks until the manager has loaded
 * them, then copies each asset into its static field. The fields stay null until the matching
 * loader has run, and both loaders share the one manager held by the instance, which owns the
 * loaded assets.
 */
package com.dorrorio.backgammon.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GetTexture {
    /**
     * Owns every asset loaded here; the static fields only reference the manager's objects, so
     * disposing it would leave them pointing at released resources.
     */
    AssetManager manager;

    /**
     * Static so any screen can reach them without a GetTexture reference; which ones are filled
     * depends on which loader has run.
     */
    public static TextureAtlas atlas_common, atlas_buttons,  atlas_kubiki, atlas_kubiki_anim , atlas_plaski, atlas_cube, atlas_menu, atlas_ramka, atlas_smile, atlas_fiski, atlas_doska, atlas_uzor, atlas_vidilenie, atlas_avatars;
    public static Sound dice_sound;
    public static Sound win_sound;
    public static Texture texture_kvadrat;
    public static TextureAtlas atlas_achievement,atlas_shop;

    public GetTexture (){
        manager =new AssetManager();
    }

    public void loadMenuDorrorio(){
        manager.load("sound/dice.wav", Sound.class);
        manager.load("sound/win.wav", Sound.class);
        manager.load("nardetexture/buttons_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/common.atlas", TextureAtlas.class);
        manager.load("nardetexture/plaski_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/avatars_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/kubiki_anim_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/achievements_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/shop_dorrorio.atlas", TextureAtlas.class);

        // Blocks the calling thread until every queued file is loaded. The get calls below need
        // this, since AssetManager.get fails for an asset that is not yet loaded.
        manager.finishLoading();

        dice_sound = manager.get("sound/dice.wav");
        win_sound = manager.get("sound/win.wav");

        atlas_buttons = manager.get("nardetexture/buttons_dorrorio.atlas");
        atlas_common = manager.get("nardetexture/common.atlas");
        atlas_plaski = manager.get("nardetexture/plaski_dorrorio.atlas");
        atlas_avatars = manager.get("nardetexture/avatars_dorrorio.atlas");
        atlas_kubiki_anim = manager.get("nardetexture/kubiki_anim_dorrorio.atlas");
        atlas_achievement = manager.get("nardetexture/achievements_dorrorio.atlas");
        atlas_shop = manager.get("nardetexture/shop_dorrorio.atlas");
    }


    /**
     * Fills the remaining static fields through the same manager, so running it after
     * loadMenuDorrorio keeps the menu assets loaded as well.
     */
    public void loadGameDorrorio(){
        manager.load("packs/kvadratPic_dorrorio.png", Texture.class);
        manager.load("nardetexture/kubiki_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/sandwich_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/ramka_time_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/smiles_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/fiski_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/board_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/uzor_dorrorio.atlas", TextureAtlas.class);
        manager.load("nardetexture/vidilenie_dorrorio.atlas", TextureAtlas.class);
        manager.load("cube/cube_3.atlas", TextureAtlas.class);
        // Same blocking wait as in loadMenuDorrorio, loading the board, chip and dice assets on the
        // calling thread.
        manager.finishLoading();
        texture_kvadrat = manager.get("packs/kvadratPic_dorrorio.png");
        atlas_kubiki = manager.get("nardetexture/kubiki_dorrorio.atlas");
        atlas_menu = manager.get("nardetexture/sandwich_dorrorio.atlas");
        atlas_ramka = manager.get("nardetexture/ramka_time_dorrorio.atlas");
        atlas_smile = manager.get("nardetexture/smiles_dorrorio.atlas");
        atlas_fiski = manager.get("nardetexture/fiski_dorrorio.atlas");
        atlas_doska = manager.get("nardetexture/board_dorrorio.atlas");
        atlas_uzor = manager.get("nardetexture/uzor_dorrorio.atlas");
        atlas_vidilenie = manager.get("nardetexture/vidilenie_dorrorio.atlas");
        atlas_cube = manager.get("cube/cube_3.atlas");
    }
}
