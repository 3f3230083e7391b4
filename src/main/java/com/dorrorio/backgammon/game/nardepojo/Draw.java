package com.dorrorio.backgammon.game.nardepojo;

/**
 * One player's die in the opening roll that decides who moves first; player_id is inherited from
 * PlayerID.
 */
public class Draw extends PlayerID {

    private int dice;

    public int getDice() {
        return dice;
    }

    public void setDice(int dice) {
        this.dice = dice;
    }
}
