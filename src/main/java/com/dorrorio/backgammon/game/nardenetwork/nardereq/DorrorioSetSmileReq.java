/*
 * Adds a game_room_id and a smile_id to AuthDataObject's fields, so one object names both the room
 * and the smile; neither int is validated and each defaults to zero.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;

public class DorrorioSetSmileReq extends AuthDataObject{

    private int game_room_id;
    private int smile_id;

    public int getGame_room_id() {
        return game_room_id;
    }

    public int getSmile_id() {
        return smile_id;
    }

    public void setGame_room_id(int game_room_id) {
        this.game_room_id = game_room_id;
    }

    public void setSmile_id(int smile_id) {
        this.smile_id = smile_id;
    }
}
