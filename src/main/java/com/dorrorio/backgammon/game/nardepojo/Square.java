/*
 * Describes one square by its square_id, one int for each of two players and a ships_amount count.
 * All four ints default to zero, and no setter checks ranges or ties the per-player values to
 * ships_amount.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class Square {

    private int square_id;
    private int square_num_player1;
    private int square_num_player2;

    public int getSquare_num_player1() {
        return square_num_player1;
    }

    public void setSquare_num_player1(int square_num_player1) {
        this.square_num_player1 = square_num_player1;
    }

    public int getSquare_num_player2() {
        return square_num_player2;
    }

    public void setSquare_num_player2(int square_num_player2) {
        this.square_num_player2 = square_num_player2;
    }

    public int getSquare_id() {
        return square_id;
    }

    public void setSquare_id(int square_id) {
        this.square_id = square_id;
    }

    /**
     * Declared after the other accessors; field order does not change how Java initialises or
     * reaches it.
     */
    private int ships_amount;

    public int getShips_amount() {
        return ships_amount;
    }

    public void setShips_amount(int ships_amount) {
        this.ships_amount = ships_amount;
    }


}
