/*
 * Carries a game room's data with smile, finish, game and board stored as plain Strings instead of
 * objects, next to the bet, the room id and the update time. Turning those strings into Finish,
 * Game or Board values is left to callers; this class only stores them.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class GameRoomInfo {

    private int bet;

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    private String smile;
    private String finish;
    private String game;
    private String board;
    /**
     * time_updated has package access, unlike its siblings, so same-package code can set it
     * without the setter.
     */
    long time_updated;
    private int game_room_id;

    public String getSmile() {
        return smile;
    }

    public void setSmile(String smile) {
        this.smile = smile;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public long getTime_updated() {
        return time_updated;
    }

    public void setTime_updated(long time_updated) {
        this.time_updated = time_updated;
    }

    public int getGame_room_id() {
        return game_room_id;
    }

    public void setGame_room_id(int game_room_id) {
        this.game_room_id = game_room_id;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }
}
