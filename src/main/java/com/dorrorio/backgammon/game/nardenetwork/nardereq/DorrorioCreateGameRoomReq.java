/*
 * Adds one int, user_bet, to AuthDataObject's fields; no range is checked, so a zero or negative
 * bet is stored as given.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;

public class DorrorioCreateGameRoomReq extends AuthDataObject {

    private int user_bet;

    public int getUser_bet() {
        return user_bet;
    }

    public void setUser_bet(int user_bet) {
        this.user_bet = user_bet;
    }
}
