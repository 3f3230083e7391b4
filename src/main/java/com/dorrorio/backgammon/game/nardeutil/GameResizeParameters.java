/*
 * Refreshes the shared screen size in MyGame from the current window, sets square18 to one
 * eighteenth of the height, then rescales labels.
 */
package com.dorrorio.backgammon.game.nardeutil;

import com.badlogic.gdx.Gdx;
import com.dorrorio.backgammon.game.MyGame;

public class GameResizeParameters {

    public GameResizeParameters() {
    }

    public void setSquareResize() {
        MyGame.screenWidth = Gdx.graphics.getWidth();
        MyGame.screenHeight = Gdx.graphics.getHeight();
        MyGame.square18 = Gdx.graphics.getHeight() / 18f;
        MyGame.myGame.setLabelScale();
    }

}
