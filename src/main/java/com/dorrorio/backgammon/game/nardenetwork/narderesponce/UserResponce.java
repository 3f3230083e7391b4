/*
 * Pairs a User with bonus_time_left, which is kept as a String rather than a number, so any
 * arithmetic on it needs parsing first.
 */
package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

import com.dorrorio.backgammon.game.nardepojo.User;

public class UserResponce {

    private String bonus_time_left;
    private User user;

    public String getBonus_time_left() {
        return bonus_time_left;
    }

    public void setBonus_time_left(String bonus_time_left) {
        this.bonus_time_left = bonus_time_left;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
