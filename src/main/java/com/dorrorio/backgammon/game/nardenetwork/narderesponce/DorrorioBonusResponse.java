/*
 * Holds three bonus time values as raw Strings plus a bonus_id and a user_id; nothing here parses
 * or compares the strings, so their format is whatever the producer supplied.
 */
package com.dorrorio.backgammon.game.nardenetwork.narderesponce;

public class DorrorioBonusResponse {

    /**
     * These fields are public, so callers can read or overwrite them directly, and the accessors
     * below add no control over writes.
     */
    public String bonustimeone;
    public String bonustimetwo;
    public String bonustimethree;
    public int bonus_id;
    public int user_id;

    public String getBonustimeone() {
        return bonustimeone;
    }

    public void setBonustimeone(String bonustimeone) {
        this.bonustimeone = bonustimeone;
    }

    public String getBonustimetwo() {
        return bonustimetwo;
    }

    public void setBonustimetwo(String bonustimetwo) {
        this.bonustimetwo = bonustimetwo;
    }

    public String getBonustimethree() {
        return bonustimethree;
    }

    public void setBonustimethree(String bonustimethree) {
        this.bonustimethree = bonustimethree;
    }

    public int getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(int bonus_id) {
        this.bonus_id = bonus_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
