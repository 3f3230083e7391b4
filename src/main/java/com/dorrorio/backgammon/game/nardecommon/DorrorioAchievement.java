/*
 * Shows one achievement icon from the achievement atlas as a touchable scene2d actor. The
 * constructor maps twelve named regions to slots 0 to 11 and starts on slot 0. setAchievement
 * swaps the icon by slot, and draw paints it within the actor's transform. achievement_id is a
 * separate number the caller stores and reads back; it does not change which icon is shown.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

public class DorrorioAchievement extends Actor {

    /**
     * Held for callers only; setting it does not change the icon, which setAchievement picks, so
     * the two can differ.
     */
    private int achievement_id;

    String dorrorioTest1 = "";
    String dorrorioTest2 = "";
    String dorrorioTest3 = "";
    String dorrorioTest4 = "";
    String dorrorioTest5 = "";


    TextureRegion[] textureRegionsDorrorio;
    Sprite sprite;

    public DorrorioAchievement() {
        setDorrorioNameTests();
        // A 12-region atlas gives 22 slots, of which only 0 to 11 are filled and 12 to 21 stay
        // null.
        int allDorrorioAchievementCount = GetTexture.atlas_achievement.getRegions().size + 10; //Получаем количество всех весей, 10 задел на расширения
        textureRegionsDorrorio = new TextureRegion[allDorrorioAchievementCount];
        // Slots 0 to 5 run through the leagues in the order bronze, silver, gold, ruby, sapphire,
        // emerald, and slots 6 to 11 hold the win and loss icons.
        textureRegionsDorrorio[0] = GetTexture.atlas_achievement.findRegion("icon_bronze_league_dorrorio");
        textureRegionsDorrorio[1] = GetTexture.atlas_achievement.findRegion("icon_silver_league_dorrorio");
        textureRegionsDorrorio[2] = GetTexture.atlas_achievement.findRegion("icon_gold_league_dorrorio");
        textureRegionsDorrorio[3] = GetTexture.atlas_achievement.findRegion("icon_ruby_league_dorrorio");
        textureRegionsDorrorio[4] = GetTexture.atlas_achievement.findRegion("icon_sapphire_league_dorrorio");
        textureRegionsDorrorio[5] = GetTexture.atlas_achievement.findRegion("icon_emerald_league_dorrorio");
        textureRegionsDorrorio[6] = GetTexture.atlas_achievement.findRegion("icon_first_win_dorrorio");
        textureRegionsDorrorio[7] = GetTexture.atlas_achievement.findRegion("icon_lose_dorrorio");
        textureRegionsDorrorio[8] = GetTexture.atlas_achievement.findRegion("icon_mars_win_dorrorio");
        textureRegionsDorrorio[9] = GetTexture.atlas_achievement.findRegion("icon_home_mars_win_dorrorio");
        textureRegionsDorrorio[10] = GetTexture.atlas_achievement.findRegion("icon_koks_win_dorrorio");
        textureRegionsDorrorio[11] = GetTexture.atlas_achievement.findRegion("icon_ten_win_dorrorio");


        // Starts on the bronze league icon until setAchievement is called.
        sprite = new Sprite(textureRegionsDorrorio[0]);



    }



    public int getAchievement_id() {
        return achievement_id;
    }

    public void setAchievement_id(int achievement_id) {
        this.achievement_id = achievement_id;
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



    //Функция - выбрать иконку достижения
    public void setAchievement (int numberImage) {
        // Valid numbers are 0 to 11; a higher number inside the array reaches a null slot. Each
        // call builds a fresh Sprite from the region.
        sprite = new Sprite(textureRegionsDorrorio[numberImage]);
    }





    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Touch queries skip an actor that is not Touchable.enabled; other queries ignore that
        // state.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // Half-open local bounds: with height 50, y = 49.9 hits and y = 50 misses.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The actor's colour tints the batch, with alpha scaled by parentAlpha.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
