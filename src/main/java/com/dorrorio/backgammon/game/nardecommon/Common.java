/*
 * Shows one image from the common atlas as a touchable scene2d actor, picked by slot number. The
 * constructor fills a region array from the static GetTexture atlas and starts on slot 0. kubok,
 * hodKubiki and setTexture each replace the sprite with a fresh one wrapping a chosen slot,
 * flipImage mirrors whichever sprite is current, and draw paints it within the actor's transform.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

public class Common extends Actor {


    String dorrorioTest1 = "";
    String dorrorioTest2 = "";
    String dorrorioTest3 = "";
    String dorrorioTest4 = "";
    String dorrorioTest5 = "";


    /**
     * Slot 6 and every slot from 31 to the array end are never assigned and stay null.
     */
    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public Common() {
        setDorrorioNameTests();
        // A 20-region atlas gives 120 slots, enough for the fixed indices up to 30.
        int allCommonCount = GetTexture.atlas_common.getRegions().size + 100; //Получаем количество всех весей, 100 задел на расширения
        textureRegionsDorrorio = new TextureRegion[allCommonCount];
        textureRegionsDorrorio[0] = GetTexture.atlas_common.findRegion("flash_dorrorio");
        textureRegionsDorrorio[1] = GetTexture.atlas_common.findRegion("coin_dorrorio");
        textureRegionsDorrorio[2] = GetTexture.atlas_common.findRegion("progress_bar_dorrorio");
        textureRegionsDorrorio[3] = GetTexture.atlas_common.findRegion("square_background_dorrorio");
        textureRegionsDorrorio[4] = GetTexture.atlas_common.findRegion("coins_top_dorrorio");
        textureRegionsDorrorio[5] = GetTexture.atlas_common.findRegion("flash_win_dorrorio");
        textureRegionsDorrorio[7] = GetTexture.atlas_common.findRegion("kubok1_dorrorio");
        textureRegionsDorrorio[8] = GetTexture.atlas_common.findRegion("kubok2_dorrorio");
        textureRegionsDorrorio[9] = GetTexture.atlas_common.findRegion("kubok3_dorrorio");
        textureRegionsDorrorio[10] = GetTexture.atlas_common.findRegion("loading_dorrorio");
        textureRegionsDorrorio[11] = GetTexture.atlas_common.findRegion("kubok_dorrorio");
        textureRegionsDorrorio[12] = GetTexture.atlas_common.findRegion("kubiki_dorrorio");
        textureRegionsDorrorio[13] = GetTexture.atlas_common.findRegion("coins_down_dorrorio");
        textureRegionsDorrorio[14] = GetTexture.atlas_common.findRegion("icon_smile_dorrorio");
        textureRegionsDorrorio[15] = GetTexture.atlas_common.findRegion("icon_smile_close_dorrorio");
        textureRegionsDorrorio[16] = GetTexture.atlas_common.findRegion("coin_silver_dorrorio");
        // Some region names from here on have no _dorrorio suffix. findRegion needs the exact name,
        // or the slot stays null.
        textureRegionsDorrorio[17] = GetTexture.atlas_common.findRegion("gold");
        textureRegionsDorrorio[18] = GetTexture.atlas_common.findRegion("icon_vip");
        textureRegionsDorrorio[19] = GetTexture.atlas_common.findRegion("dorrorio_background");
        textureRegionsDorrorio[20] = GetTexture.atlas_common.findRegion("round");
        textureRegionsDorrorio[21] = GetTexture.atlas_common.findRegion("corona");
        textureRegionsDorrorio[22] = GetTexture.atlas_common.findRegion("f");
        textureRegionsDorrorio[23] = GetTexture.atlas_common.findRegion("dorrorio_short_screen1_eng_dorrorio");
        textureRegionsDorrorio[24] = GetTexture.atlas_common.findRegion("dorrorio_short_screen1_rus_dorrorio");
        textureRegionsDorrorio[25] = GetTexture.atlas_common.findRegion("dorrorio_screen1_eng_dorrorio");
        textureRegionsDorrorio[26] = GetTexture.atlas_common.findRegion("dorrorio_screen1_rus_dorrorio");
        textureRegionsDorrorio[27] = GetTexture.atlas_common.findRegion("dorrorio_long_screen1_rus_dorrorio");

        textureRegionsDorrorio[28] = GetTexture.atlas_common.findRegion("stars");
        textureRegionsDorrorio[29] = GetTexture.atlas_common.findRegion("dorrorio_name_ru");
        textureRegionsDorrorio[30] = GetTexture.atlas_common.findRegion("dorrorio_name_eng");


        // Slot 0 must resolve, or the first Sprite has no region to wrap.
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



    //Функция - выбрать Кубок для страницы лобби
    public void kubok () {
        // Same as setTexture(11); a flip set earlier is dropped along with the old sprite.
        sprite = new Sprite(textureRegionsDorrorio[11]);
    }





    //Функция - отрисовать кубики хода
    public void hodKubiki () {
        // Same as setTexture(12), with the same loss of any earlier flip.
        sprite = new Sprite(textureRegionsDorrorio[12]);
    }




    //Функция - перевернуть картинку
    public void flipImage (boolean flipX, boolean flipY) {
        // Flips the current sprite's texture coordinates; every selection method builds a new
        // Sprite, so call this after choosing the image. flip(true, false) twice restores the
        // original.
        sprite.flip(flipX, flipY);
    }






    //Функция - выбрать изображение по номеру
    public void setTexture (int numberImage) {
        // numberImage must be a slot the constructor assigned; slot 6, or a name that failed to
        // resolve, leaves a null region.
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }




    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Same test as Button.hit: the touchable state matters only for touch queries, and a point
        // counts when 0 <= x < width and 0 <= y < height in local coordinates.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Alpha is the actor's alpha times parentAlpha; the sprite's own colour is not used
        // because it is drawn as a plain region.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
