/*
 * Wraps an ArrayList of GameRoom; the field has package access and is null until set, so callers
 * need a null check before iterating.
 */
package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

import com.dorrorio.backgammon.game.nardepojo.GameRoom;

import java.util.ArrayList;

public class GameRoomsListResponse {

    ArrayList<GameRoom> gameRoomArray;

    public ArrayList<GameRoom> getGameRoomArray() {
        return gameRoomArray;
    }

    public void setGameRoomArray(ArrayList<GameRoom> gameRoomArray) {
        this.gameRoomArray = gameRoomArray;
    }
}
