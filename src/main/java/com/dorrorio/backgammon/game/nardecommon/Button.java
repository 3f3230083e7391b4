/*
 * Shows one image from the buttons atlas as a touchable scene2d actor. The constructor looks up
 * named regions into fixed array slots, and the slot number is the handle callers pass to
 * setButton to swap the displayed image. draw paints whichever sprite was chosen last, and hit
 * decides touches from the actor's bounds. The regions come from the static atlas in GetTexture,
 * which must be loaded before a Button is built.
 */
package com.dorrorio.backgammon.game.nardecommon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dorrorio.backgammon.game.GetTexture;

public class Button extends Actor {


    /**
     * Indexed by image number; slots the constructor never assigns (4, 7, 9, 13, 16, 21, 25, 39,
     * 40 and everything past 54) stay null.
     */
    TextureRegion[] textureRegions;
    /**
     * The current image, replaced rather than modified on each selection.
     */
    Sprite sprite;

    public Button() {
        // With a 30-region atlas the array has 130 slots, so the hard-coded indices up to 54 fit
        // whatever the atlas size.
        int allButtonsCount = GetTexture.atlas_buttons.getRegions().size + 100; //Получаем количество всех весей, 100 задел на расширения
        textureRegions = new TextureRegion[allButtonsCount];
        // findRegion returns null when no region has this exact name, so a renamed atlas entry
        // leaves its slot null without any error here.
        textureRegions[0] = GetTexture.atlas_buttons.findRegion("button_internet_rus_dorrorio"); //Основной экран "интернет".
        textureRegions[1] = GetTexture.atlas_buttons.findRegion("button_plus_dorrorio"); //кнопка +
        textureRegions[2] = GetTexture.atlas_buttons.findRegion("button_minus_dorrorio"); //кнопка -
        textureRegions[3] = GetTexture.atlas_buttons.findRegion("button_share_dorrorio");
        textureRegions[5] = GetTexture.atlas_buttons.findRegion("button_settings_dorrorio"); //главный экран настроек
        textureRegions[6] = GetTexture.atlas_buttons.findRegion("button_shop_dorrorio"); //главный экран магазина
        textureRegions[8] = GetTexture.atlas_buttons.findRegion("button_achievement_dorrorio"); //главный экран достижения
        textureRegions[10] = GetTexture.atlas_buttons.findRegion("button_statistic_dorrorio"); //главный экран статистика
        textureRegions[11] = GetTexture.atlas_buttons.findRegion("button_profile_dorrorio"); //главный экран профиль
        textureRegions[12] = GetTexture.atlas_buttons.findRegion("button_back_dorrorio"); //Кнопка назад
        textureRegions[14] = GetTexture.atlas_buttons.findRegion("button_dorrorio"); //общая кнопка нарде
        textureRegions[15] = GetTexture.atlas_buttons.findRegion("button_ok_dorrorio"); //кнопка ОК
        textureRegions[17] = GetTexture.atlas_buttons.findRegion("button_cancel_dorrorio"); //кнопка отмена
        textureRegions[18] = GetTexture.atlas_buttons.findRegion("button_game_dorrorio"); //основная кнока нарде
        textureRegions[19] = GetTexture.atlas_buttons.findRegion("button_up_dorrorio");
        textureRegions[20] = GetTexture.atlas_buttons.findRegion("button_down_dorrorio");
        textureRegions[22] = GetTexture.atlas_buttons.findRegion("button_left_dorrorio");
        textureRegions[23] = GetTexture.atlas_buttons.findRegion("button_right_dorrorio");
        textureRegions[24] = GetTexture.atlas_buttons.findRegion("button_rewarded_dorrorio");
        // Same region as slot 5, and slot 35 repeats slot 0, so either index of such a pair shows
        // the same image.
        textureRegions[26] = GetTexture.atlas_buttons.findRegion("button_settings_dorrorio");
        textureRegions[27] = GetTexture.atlas_buttons.findRegion("button_empty_dorrorio");

        textureRegions[28] = GetTexture.atlas_buttons.findRegion("button_backgammon_eng_dorrorio");
        textureRegions[29] = GetTexture.atlas_buttons.findRegion("button_backgammon_rus_dorrorio");
        textureRegions[30] = GetTexture.atlas_buttons.findRegion("button_dorrorio_long_eng_dorrorio");
        textureRegions[31] = GetTexture.atlas_buttons.findRegion("button_dorrorio_long_rus_dorrorio");
        textureRegions[32] = GetTexture.atlas_buttons.findRegion("button_comp_eng_dorrorio");
        textureRegions[33] = GetTexture.atlas_buttons.findRegion("button_comp_rus_dorrorio");
        textureRegions[34] = GetTexture.atlas_buttons.findRegion("button_internet_eng_dorrorio");
        textureRegions[35] = GetTexture.atlas_buttons.findRegion("button_internet_rus_dorrorio");
        textureRegions[36] = GetTexture.atlas_buttons.findRegion("button_group_dorrorio");
        textureRegions[37] = GetTexture.atlas_buttons.findRegion("button_letter_dorrorio");

        textureRegions[38] = GetTexture.atlas_buttons.findRegion("button_home_dorrorio");

        textureRegions[41] = GetTexture.atlas_buttons.findRegion("button_play_eng_dorrorio");
        textureRegions[42] = GetTexture.atlas_buttons.findRegion("button_play_rus_dorrorio");

        textureRegions[43] = GetTexture.atlas_buttons.findRegion("button_update_eng_dorrorio");
        textureRegions[44] = GetTexture.atlas_buttons.findRegion("button_update_rus_dorrorio");

        textureRegions[45] = GetTexture.atlas_buttons.findRegion("button_create_game_eng_dorrorio");
        textureRegions[46] = GetTexture.atlas_buttons.findRegion("button_create_game_rus_dorrorio");

        textureRegions[47] = GetTexture.atlas_buttons.findRegion("button_eng_dorrorio");
        textureRegions[48] = GetTexture.atlas_buttons.findRegion("button_rus_dorrorio");

        textureRegions[49] = GetTexture.atlas_buttons.findRegion("button_bonus_eng_dorrorio");

        textureRegions[50] = GetTexture.atlas_buttons.findRegion("button_buy_rus_dorrorio");
        textureRegions[51] = GetTexture.atlas_buttons.findRegion("button_buy_eng_dorrorio");

        textureRegions[52] = GetTexture.atlas_buttons.findRegion("button_restore_dorrorio");

        textureRegions[53] = GetTexture.atlas_buttons.findRegion("button_check_box_dorrorio");

        textureRegions[54] = GetTexture.atlas_buttons.findRegion("button_check_box_empty_dorrorio");

        // Starts on slot 0 so draw has a sprite before any setButton call.
        sprite = new Sprite(textureRegions[0]);
    }



    //Функция - выбрать кнопку
    public void setButton (int numberImage) {
        // numberImage must be a slot filled in the constructor; each call wraps the region in a
        // fresh Sprite, so nothing set on the previous sprite carries over.
        sprite = new Sprite(textureRegions[numberImage]);
    }




    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // With touchable true, as for input, an actor that is not Touchable.enabled is never hit;
        // with false the touchable state is ignored.
        if (touchable && this.getTouchable() != Touchable.enabled) return null;
        // x and y are local to the actor and the range is half-open: with width 100, x = 99.9 hits
        // and x = 100 misses.
        return x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
    }

    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // The tint goes on the batch: actor colour with alpha multiplied by parentAlpha, so a
        // 0.5-alpha actor in a 0.5-alpha group draws at 0.25.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The sprite is passed as a plain region, so its own position, size and colour are
        // ignored; the actor's bounds, origin, scale and rotation decide where it lands, while a
        // flip of the sprite's texture coordinates still shows.
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
