/*
 * Attaches one Turns value to AuthDataObject's fields; turn has package access and stays null
 * until setTurn is called.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;
import com.dorrorio.backgammon.game.nardepojo.Turns;

public class DorrorioSetGameReq extends AuthDataObject {

    Turns turn;

    public Turns getTurn() {
        return turn;
    }

    public void setTurn(Turns turn) {
        this.turn = turn;
    }
}
