/*
 * Shows one board part from the board atlas as a scene2d actor that takes no input. The
 * constructor fills nine slots and starts on the board background. The named methods and setImage
 * each replace the sprite with one wrapping a chosen slot, and draw paints it within the actor's
 * transform. hit always returns null, so touches pass through to whatever lies beneath.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrorio.backgammon.game.GetTexture;

public class DorrorioDoska extends Actor {


    String dorrorioTest1 = "";
    String dorrorioTest2 = "";
    String dorrorioTest3 = "";
    String dorrorioTest4 = "";
    String dorrorioTest5 = "";


    GetTexture getTexture;
    TextureRegion[] textureDoska;
    Sprite sprite;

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

    public DorrorioDoska() {
        setDorrorioNameTests();



        this.getTexture = new GetTexture();

        // A 9-region atlas gives 19 slots, of which only 0 to 8 are filled.
        int allCardsCount = GetTexture.atlas_doska.getRegions().size + 10; //Получаем количество всех весей, 10 задел на расширения

        textureDoska = new TextureRegion[allCardsCount];

        textureDoska[0] = GetTexture.atlas_doska.findRegion("background_doska");
        textureDoska[1] = GetTexture.atlas_doska.findRegion("bort_down");
        // Slot 2 holds the same region as slot 1, so bortNiz and bortVerch draw the same image;
        // any difference between them comes only from the actor's size, scale or rotation.
        textureDoska[2] = GetTexture.atlas_doska.findRegion("bort_down");
        textureDoska[3] = GetTexture.atlas_doska.findRegion("domik_down");
        // Slots 3 and 4 likewise share one region, so domikNiz and domikVerch draw the same image.
        textureDoska[4] = GetTexture.atlas_doska.findRegion("domik_down");
        textureDoska[5] = GetTexture.atlas_doska.findRegion("bort_left");
        textureDoska[6] = GetTexture.atlas_doska.findRegion("bort_right");
        textureDoska[7] = GetTexture.atlas_doska.findRegion("bort_middle");
        // Slot 8 repeats slot 0's region, so doskaBlack and doskaWhite show the same image.
        textureDoska[8] = GetTexture.atlas_doska.findRegion("background_doska");


        sprite = new Sprite(textureDoska[0]);
    }





    //функция - выбор белой доски
    public void doskaWhite () {
        sprite = new Sprite(textureDoska[0]);
    }



    //функция - выбор черной доски
    public void doskaBlack () {
        sprite = new Sprite(textureDoska[8]);
    }




    //функция - бортик низ
    public void bortNiz () {
        sprite = new Sprite(textureDoska[1]);
    }





    //функция - бортик верх
    public void bortVerch () {
        sprite = new Sprite(textureDoska[2]);
    }





    //функция - домик низ
    public void domikNiz () {
        sprite = new Sprite(textureDoska[3]);
    }





    //функция - домик верх
    public void domikVerch () {
        sprite = new Sprite(textureDoska[4]);
    }





    //функция - бортик лево
    public void bortLevo () {
        sprite = new Sprite(textureDoska[5]);
    }





    //функция - бортик право
    public void bortPravo () {
        sprite = new Sprite(textureDoska[6]);
    }


    //функция - бортик посередине
    public void bortSeredina () {
        sprite = new Sprite(textureDoska[7]);
    }





    //Функция - выбрать изображение доски
    public void setImage (int numberImage) {
        // numberImage from 9 up to the array end reaches unassigned null slots; each call builds a
        // fresh Sprite.
        sprite = new Sprite(textureDoska[numberImage]);
    }





    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The tint is the actor's colour with alpha times parentAlpha; origin, scale and rotation
        // are applied around the actor's origin.
        batch.draw(sprite, getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Returning null without checking bounds or touchable keeps the board out of input: a
        // touch goes on to actors drawn behind it.
        return null;
    }
}
