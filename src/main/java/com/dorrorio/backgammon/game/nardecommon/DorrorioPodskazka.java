package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Move hint: a marker on a top or bottom point, or the ring around the chip that was picked.
 */
public class DorrorioPodskazka extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioPodskazka() {
        textureRegionsDorrorio = new TextureRegion[3];
        textureRegionsDorrorio[0] = GetTexture.atlas_vidilenie.findRegion("podskazka_verch_dorrorio");
        textureRegionsDorrorio[1] = GetTexture.atlas_vidilenie.findRegion("podskazka_niz_dorrorio");
        textureRegionsDorrorio[2] = GetTexture.atlas_vidilenie.findRegion("fiska_vid_dorrorio");
        // The internet game places hints without sizing them, so a hint starts one point of its board
        // wide: the screen's width in 15 points (a phone game sizes its own).
        setSize(Gdx.graphics.getWidth() / 15f, Gdx.graphics.getWidth() / 15f);
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void podskazkaVerch () {
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void podskazkaNiz () {
        sprite = new Sprite(textureRegionsDorrorio[1]);
    }

    public void FiskaChipVid () {
        sprite = new Sprite(textureRegionsDorrorio[2]);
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
