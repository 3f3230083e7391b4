/*
 * Builds a scene2d Skin holding the coin and progress bar atlas regions under myKnob and
 * myProgressBar; GetTexture.atlas_common must be loaded before construction.
 */
package com.dorrorio.backgammon.game.nardeutil;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.dorrorio.backgammon.game.GetTexture;

// скин с добавленными текстурными регионами для ползунка и прогресс-бара
public class MySkin extends Skin {

    public MySkin() {
        TextureRegion regionKnob = new TextureRegion(GetTexture.atlas_common.findRegion("coin_dorrorio"));
        TextureRegion regionProgressBar = new TextureRegion(GetTexture.atlas_common.findRegion("progress_bar_dorrorio"));
        add("myKnob", regionKnob);
        add("myProgressBar", regionProgressBar);
    }

}
