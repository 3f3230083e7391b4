package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

/**
 * Whether the request succeeded, and for enter the id of the user.
 */
public class DorrorioStatusResponse {

    private boolean status;
    private int user_id;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
