package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Board ornament: edge pieces 0 to 2 and the large centre pattern 3, chosen by index.
 */
public class DorrorioUzor extends Actor {

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioUzor() {
        // Regions share one name and differ by index, so index i is picture i.
        int allCount = GetTexture.atlas_uzor.getRegions().size;
        textureRegionsDorrorio = new TextureRegion[allCount];
        for (int i = 0; i < allCount; i++) {
            textureRegionsDorrorio[i] = GetTexture.atlas_uzor.findRegion("uzor", i);
        }
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    //Функция - выбрать изображение по номеру
    public void setImage (int numberImage) {
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }
    // The sprite that draw uses, so callers can flip the current picture.
    public Sprite getSprite () {
        return sprite;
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
