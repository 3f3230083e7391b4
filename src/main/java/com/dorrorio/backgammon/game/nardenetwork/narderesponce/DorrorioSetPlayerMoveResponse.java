package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

import com.dorrorio.backgammon.game.nardepojo.Finish;

/**
 * Reply to setPlayerMove: whether the move was taken, and the finish if it ended the game.
 */
public class DorrorioSetPlayerMoveResponse {

    private boolean status;
    private Finish finish;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Finish getFinish() {
        return finish;
    }

    public void setFinish(Finish finish) {
        this.finish = finish;
    }
}
