/*
 * Gathers one game room's state in a single object: Board, Game and Finish objects next to the
 * bet, smile id, remaining time and room id. Object fields stay null and int fields zero until
 * set, so a reply that lacks a part leaves it at those defaults.
 */
package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

import com.dorrorio.backgammon.game.nardepojo.Board;
import com.dorrorio.backgammon.game.nardepojo.Finish;
import com.dorrorio.backgammon.game.nardepojo.Game;

/*
* Объект ответа
* */
public class DorrorioResponse {

    private Board board;
    private int bet;
    private int smile_id;
    /**
     * A null finish must be checked before calling getFinished on it, or the call throws
     * NullPointerException.
     */
    private Finish finish;
    private int time_left;
    private int game_room_id;
    private Game game;

    public Board getBoard() {
        return board;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public int getSmile_id() {
        return smile_id;
    }

    public void setSmile_id(int smile_id) {
        this.smile_id = smile_id;
    }

    public Finish getFinish() {
        return finish;
    }

    public void setFinish(Finish finish) {
        this.finish = finish;
    }

    public int getTime_left() {
        return time_left;
    }

    public void setTime_left(int time_left) {
        this.time_left = time_left;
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
}
