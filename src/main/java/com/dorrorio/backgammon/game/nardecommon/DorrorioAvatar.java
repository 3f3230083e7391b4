/*
 * Shows one player avatar from the avatars atlas as a touchable scene2d actor. The constructor
 * loads each region by its number name into the matching slot and starts on avatar 0. setAvatar
 * swaps the picture by number, and draw paints it within the actor's transform. avatar_id and
 * user_id are plain values kept for callers and are not tied to the displayed image.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

public class DorrorioAvatar extends Actor {

    private int avatar_id;
    private int user_id;

    String dorrorioTest1 = "";
    String dorrorioTest2 = "";
    String dorrorioTest3 = "";
    String dorrorioTest4 = "";
    String dorrorioTest5 = "";


    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;


    public int getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(int avatar_id) {
        this.avatar_id = avatar_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public DorrorioAvatar() {
        setDorrorioNameTests();
        int allDorrorioAvatarCount =  GetTexture.atlas_avatars.getRegions().size; //Получаем количество всех весей
        // No spare slots: the array is exactly as long as the atlas, so avatar numbers run from 0
        // to count minus 1.
        textureRegionsDorrorio = new TextureRegion[allDorrorioAvatarCount];

        // регионы атласа аватаров названы по номерам
        for (int i = 0; i < GetTexture.atlas_avatars.getRegions().size; i++){
            // With 5 regions this asks for "0" to "4"; a gap in the numbering, such as no region
            // "3", leaves that slot null.
            textureRegionsDorrorio[i] = GetTexture.atlas_avatars.findRegion(""+i);
        }

        // An empty atlas makes a zero-length array, so index 0 here throws
        // ArrayIndexOutOfBoundsException.
        sprite = new Sprite(textureRegionsDorrorio[0]);



    }



    public void setDorrorioTest1 (String dorrorioTest1) {
        this.dorrorioTest1 = dorrorioTest1;
    }

    public void setDorrorioTest2 (String dorrorioTest2) {
        this.dorrorioTest2 = dorrorioTest2;
    }

    public void setDorrorioTest3 (String dorrorioTest3) {
        this.dorrorioTest3 = dorrorioTest3;
    }

    public void setDorrorioTest4 (String dorrorioTest4) {
        this.dorrorioTest4 = dorrorioTest4;
    }

    public void setDorrorioTest5 (String dorrorioTest5) {
        this.dorrorioTest5 = dorrorioTest5;
    }

    public void setDorrorioNameTests (){
        setDorrorioTest1("1");
        setDorrorioTest2("2");
        setDorrorioTest3("3");
        setDorrorioTest4("4");
        setDorrorioTest5("5");
    }



    //Функция - выбрать Аватар для страницы лобби
    public void setAvatar (int numberImage) {
        // A numberImage at or past the atlas size throws ArrayIndexOutOfBoundsException, since
        // there are no spare slots.
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }



    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Only touch queries check the touchable state; a point counts when it lies in the
        // half-open local bounds.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The actor's colour and parentAlpha tint the batch; origin, scale and rotation come from
        // the actor, not the sprite.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
