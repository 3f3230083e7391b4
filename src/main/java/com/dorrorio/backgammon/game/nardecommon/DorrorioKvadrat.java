package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Touch target over one point of the board. Taps are told apart by the actor's name; the point's
 * number counted from black's and from white's start is kept in the two public fields.
 */
public class DorrorioKvadrat extends Actor {

    public int nomerKvadratCern;
    public int nomerKvadratBel;

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // Local bounds are half-open, with the same rule as Button.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(GetTexture.texture_kvadrat, getX(), getY(), getWidth(), getHeight());
    }
}
