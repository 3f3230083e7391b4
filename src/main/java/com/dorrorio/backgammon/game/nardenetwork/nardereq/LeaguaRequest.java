/*
 * Adds one int, leagua_coins, to AuthDataObject's fields; the setter stores any value, negatives
 * included, without checks.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;

public class LeaguaRequest extends AuthDataObject {

    private int leagua_coins;

    public int getLeagua_coins() {
        return leagua_coins;
    }

    public void setLeagua_coins(int leagua_coins) {
        this.leagua_coins = leagua_coins;
    }
}
