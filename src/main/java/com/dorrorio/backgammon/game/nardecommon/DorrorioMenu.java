/*
 * An actor that shows one of four menu icons, loaded once from the menu atlas and swapped on
 * request. Calling sandwic, soundOn, soundOff or exit replaces the sprite that draw uses, so
 * callers change the icon just by calling one of them. hit accepts touches inside the actor's
 * bounds, and draw tints the sprite with the actor's colour.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * In-game menu icon: the menu (sandwich) button, sound on, sound off or exit.
 */
public class DorrorioMenu extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioMenu() {
        textureRegionsDorrorio = new TextureRegion[4];
        textureRegionsDorrorio[0] = GetTexture.atlas_menu.findRegion("menu_dorrorio");
        textureRegionsDorrorio[1] = GetTexture.atlas_menu.findRegion("sound_on_dorrorio");
        textureRegionsDorrorio[2] = GetTexture.atlas_menu.findRegion("sound_off_dorrorio");
        textureRegionsDorrorio[3] = GetTexture.atlas_menu.findRegion("exit_dorrorio");
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    /**
     * Each switch builds a fresh Sprite from the region, so any flip or tint set on the previous
     * sprite is lost.
     */
    public void sandwic () {
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void soundOn () {
        sprite = new Sprite(textureRegionsDorrorio[1]);
    }

    public void soundOff () {
        sprite = new Sprite(textureRegionsDorrorio[2]);
    }

    public void exit () {
        sprite = new Sprite(textureRegionsDorrorio[3]);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // With touchable true, an actor that is disabled or childrenOnly takes no touch; with
        // touchable false, only the bounds are checked.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // Local bounds are half-open, with the same rule as Button.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying alpha by parentAlpha lets a fading parent group fade the icon too.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The actor's width and height override the sprite's own size, and scale and rotation act
        // around the actor's origin.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
