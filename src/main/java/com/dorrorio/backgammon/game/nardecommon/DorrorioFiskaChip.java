package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Checker. The game screens keep its state in the public fields: its colour, whether it is still
 * in play, the point it stands on counted from white's and from black's start, its height in the
 * stack and what the move checks found for it.
 */
public class DorrorioFiskaChip extends Actor {

    public boolean belie, cernie;
    public boolean vIgre;
    public boolean mozetHodit, mozetPojtiNaMensij, mozetPojtiNaBolsij;
    public boolean FiskaChipDoma;
    public boolean naVtorojCetverti;
    public int naKotoromKvadrateFiskaChipDlaBel, naKotoromKvadrateFiskaDlaCern;
    public int zPosition;

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioFiskaChip() {
        textureRegionsDorrorio = new TextureRegion[2];
        textureRegionsDorrorio[0] = GetTexture.atlas_fiski.findRegion("fiska_bel_dorrorio");
        textureRegionsDorrorio[1] = GetTexture.atlas_fiski.findRegion("fiska_cern_dorrorio");
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void FiskaChipBel () {
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    public void FiskaChipCern () {
        sprite = new Sprite(textureRegionsDorrorio[1]);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A chip on the board lets touches through to the point beneath, as DorrorioDoska does; only
        // a chip given a name, the one that doubles as the exit button at the end, takes taps.
        if (getName() == null || (touchable && this.getTouchable() != Touchable.enabled)) return null;
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
