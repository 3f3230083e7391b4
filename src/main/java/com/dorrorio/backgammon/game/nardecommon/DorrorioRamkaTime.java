package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Turn-timer frame: picture i shows i seconds left, from 60 down to 1.
 */
public class DorrorioRamkaTime extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioRamkaTime() {
        // Regions share one name and differ by index, so index i is picture i.
        int allCount = GetTexture.atlas_ramka.getRegions().size;
        textureRegionsDorrorio = new TextureRegion[allCount];
        for (int i = 0; i < allCount; i++) {
            textureRegionsDorrorio[i] = GetTexture.atlas_ramka.findRegion("ramka", i);
        }
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    //Функция - выбрать изображение по номеру
    public void setImage (int numberImage) {
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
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
