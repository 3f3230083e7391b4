/*
 * Holds one bonus record: three long values, a bonus id and a user id. Each value is reachable
 * both as a public field and through a getter/setter pair, so a write by either route is seen by
 * the other.
 */
package com.dorrorio.backgammon.game.bonus;

public class DorrorioBonusResponse {
    /**
     * Nothing here checks, bounds or relates the three longs or the two ids.
     */
    public long bonustimeone;
    public long bonustimetwo;
    public long bonustimethree;
    public int bonus_id;
    public int user_id;


    public long getBonustimeone() {
        return bonustimeone;
    }

    public void setBonustimeone(long bonustimeone) {
        this.bonustimeone = bonustimeone;
    }

    public long getBonustimetwo() {
        return bonustimetwo;
    }

    public void setBonustimetwo(long bonustimetwo) {
        this.bonustimetwo = bonustimetwo;
    }

    public long getBonustimethree() {
        return bonustimethree;
    }

    public void setBonustimethree(long bonustimethree) {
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
