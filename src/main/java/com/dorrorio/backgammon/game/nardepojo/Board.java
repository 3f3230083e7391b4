package com.dorrorio.backgammon.game.nardepojo;

import java.util.ArrayList;

/**
 * The points of an internet game's board as the server holds them.
 */
public class Board {

    private ArrayList<Square> squares;

    public ArrayList<Square> getSquares() {
        return squares;
    }

    public void setSquares(ArrayList<Square> squares) {
        this.squares = squares;
    }
}
