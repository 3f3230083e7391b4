package com.dorrorio.backgammon.game.nardenetwork.nardereq;

/**
 * Asks for the profile of the user with this id; it needs no login.
 */
public class ProfileRequest {

    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
