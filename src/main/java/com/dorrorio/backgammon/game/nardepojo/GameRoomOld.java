/*
 * Holds a room's finish, game and board objects with its id and a long update time; it matches
 * GameRoom field for field except that it has no bet.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class GameRoomOld {

    /**
     * Reference fields stay null until set, so a missing finish, game or board must be checked
     * before use.
     */
    private Finish finish;
    private long time_updated;
    private int game_room_id;
    private Game game;
    private Board board;

    public Finish getFinish() {
        return finish;
    }

    public void setFinish(Finish finish) {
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

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public Board getBoard() {
        return board;
    }

    public void setBoard(Board board) {
        this.board = board;
    }
}
