package com.dorrorio.backgammon.game.nardepojo;

import java.util.ArrayList;

/**
 * The turns of an internet game, the last one being the current turn, and its opening roll.
 */
public class Game {

    private ArrayList<Turns> turns;
    private ArrayList<Draw> draw;

    public ArrayList<Turns> getTurns() {
        return turns;
    }

    public void setTurns(ArrayList<Turns> turns) {
        this.turns = turns;
    }

    public ArrayList<Draw> getDraw() {
        return draw;
    }

    public void setDraw(ArrayList<Draw> draw) {
        this.draw = draw;
    }
}
