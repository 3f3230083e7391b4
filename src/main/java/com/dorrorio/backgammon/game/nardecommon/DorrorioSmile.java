package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

/**
 * Smile that a player sends in an internet game. smile_id is stored apart from the picture, as in DorrorioAchievement.
 */
public class DorrorioSmile extends Actor {

    private int smile_id = -1;

    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioSmile() {
        // Regions share one name and differ by index, so index i is picture i.
        int allCount = GetTexture.atlas_smile.getRegions().size;
        textureRegionsDorrorio = new TextureRegion[allCount];
        for (int i = 0; i < allCount; i++) {
            textureRegionsDorrorio[i] = GetTexture.atlas_smile.findRegion("smile", i);
        }
        // Index 0 is the starting picture, so draw always has a sprite.
        sprite = new Sprite(textureRegionsDorrorio[0]);
    }

    //Функция - выбрать изображение по номеру
    public void setImage (int numberImage) {
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }

    public int getSmile_id() {
        return smile_id;
    }

    public void setSmile_id(int smile_id) {
        this.smile_id = smile_id;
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
