package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Plate behind a row of text: rank plates, titles, league plates, bonus cards and dialog panels, chosen by index.
 */
public class Plaska extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public Plaska() {
        // Regions share one name and differ by index, so index i is picture i.
        int allCount = GetTexture.atlas_plaski.getRegions().size;
        textureRegionsDorrorio = new TextureRegion[allCount];
        for (int i = 0; i < allCount; i++) {
            textureRegionsDorrorio[i] = GetTexture.atlas_plaski.findRegion("plaska", i);
        }
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    //Функция - выбрать изображение по номеру
    public void setTexture (int numberImage) {
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // Local bounds are half-open, with the same rule as Button.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
