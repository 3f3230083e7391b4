/*
 * Wraps a single game_room_id int with no base class; an unset id reads as zero.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

public class DorrorioGameRoomByIdReq {

    private int game_room_id;

    public int getGame_room_id() {
        return game_room_id;
    }

    public void setGame_room_id(int game_room_id) {
        this.game_room_id = game_room_id;
    }
}
