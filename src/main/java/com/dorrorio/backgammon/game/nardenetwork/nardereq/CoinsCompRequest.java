/*
 * Adds one int, coins_comp, to the fields inherited from AuthDataObject; it reads as zero until
 * setCoins_comp runs.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;

public class CoinsCompRequest extends AuthDataObject{

    private int coins_comp;

    public int getCoins_comp() {
        return coins_comp;
    }

    public void setCoins_comp(int coins_comp) {
        this.coins_comp = coins_comp;
    }
}
