/*
 * Wraps a list of top users; the getter returns the stored ArrayList itself, so changes made
 * through it affect this object.
 */
package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

import com.dorrorio.backgammon.game.nardepojo.User;

import java.util.ArrayList;

public class DorrorioTopResponse {

    private ArrayList<User> top_users;


    public ArrayList<User> getTop_users() {
        return top_users;
    }

    public void setTop_users(ArrayList<User> top_users) {
        this.top_users = top_users;
    }
}
