/*
 * Passes text from a libGDX text-input dialog to an internet profile screen as a player name. It
 * sets the screen's name field and then calls updateName.
 */
package com.dorrorio.backgammon.game.nardeutil;

import com.badlogic.gdx.Input;
import com.dorrorio.backgammon.game.nardeinternet.DorrorioInternetProfileScreen;

public class DorrorioTextInputListener implements Input.TextInputListener {

    DorrorioInternetProfileScreen internetProfileScreen;

    public DorrorioTextInputListener(DorrorioInternetProfileScreen internetProfileScreen){
        this.internetProfileScreen = internetProfileScreen;
    }

    @Override
    public void input(String text) {
        System.out.println(text);
        // Input of 2 or fewer characters is ignored, so 3 is the shortest name accepted.
        if (text.length() > 2) {
            if(text.length() > 8){
                // Keeps indices 0 to 7, so "abcdefghij" (10 characters) becomes "abcdefgh".
                String trimmedText = text.substring(0, 8);
                System.out.println(trimmedText);

                internetProfileScreen.name = trimmedText;

                internetProfileScreen.updateName(trimmedText);
            }
            else {

                internetProfileScreen.name = text;
                internetProfileScreen.updateName(text);
            }

        }

    }

    @Override
    public void canceled() {
    }
}
