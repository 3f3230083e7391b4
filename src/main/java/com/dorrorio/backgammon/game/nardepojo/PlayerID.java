/*
 * Abstract base that gives subclasses such as Finish one player_id int, zero until set.
 */
package com.dorrorio.backgammon.game.nardepojo;

public abstract class PlayerID {

    private int player_id;

    public int getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }
}
