/*
 * Extends PlayerID, so each Finish also carries an inherited player_id next to a finished flag and
 * a reason string; finished defaults to false.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class Finish extends PlayerID
{

    private boolean finished;
    private String finished_reason;

    public String getFinished_reason() {
        return finished_reason;
    }

    public void setFinished_reason(String finished_reason) {
        this.finished_reason = finished_reason;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
