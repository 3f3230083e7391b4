package com.dorrorio.backgammon.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label that never takes touches, whatever its size or touchable flag, so touches reach the actors
 * underneath.
 */
public class MyLabel extends Label {


    /**
     * Creates a new label with the given LabelStyle.
     *
     * @param text     text
     * @param fontName label style
     */
    public MyLabel(CharSequence text, LabelStyle fontName) {
        super(text, fontName);
    }

    // метка не перехватывает нажатия
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Returning null from hit makes the stage keep looking for a target below this label.
        return null;
    }
}
