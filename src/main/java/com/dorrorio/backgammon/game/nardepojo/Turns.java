package com.dorrorio.backgammon.game.nardepojo;

import java.util.ArrayList;

/**
 * One turn of an internet game: its number, the player whose turn it is (player_id from PlayerID),
 * the dice rolled and the chips moved.
 */
public class Turns extends PlayerID {

    private int turn;
    private Dice dice;
    private ArrayList<Chip> move;

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public Dice getDice() {
        return dice;
    }

    public void setDice(Dice dice) {
        this.dice = dice;
    }

    public ArrayList<Chip> getMove() {
        return move;
    }

    public void setMove(ArrayList<Chip> move) {
        this.move = move;
    }
}
