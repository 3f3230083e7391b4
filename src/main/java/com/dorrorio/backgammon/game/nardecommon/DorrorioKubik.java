package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Die showing one face, 1 (odin) to 6 (shest).
 */
public class DorrorioKubik extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioKubik() {
        textureRegionsDorrorio = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            textureRegionsDorrorio[i] = GetTexture.atlas_kubiki.findRegion("kubik", i + 1);
        }
        // The internet game places dice without sizing them, so a die starts one point of its board
        // wide: the screen's width in 15 points (a phone game sizes its own).
        setSize(Gdx.graphics.getWidth() / 15f, Gdx.graphics.getWidth() / 15f);
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void kubikO () {
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void kubikD () {
        sprite = new Sprite(textureRegionsDorrorio[1]);
    }

    public void kubikT () {
        sprite = new Sprite(textureRegionsDorrorio[2]);
    }

    public void kubikC () {
        sprite = new Sprite(textureRegionsDorrorio[3]);
    }

    public void kubikP () {
        sprite = new Sprite(textureRegionsDorrorio[4]);
    }

    public void kubikS () {
        sprite = new Sprite(textureRegionsDorrorio[5]);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Always null, so touches pass through to the point beneath, as with DorrorioDoska.
        return null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
