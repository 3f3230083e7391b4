/*
 * Holds one player's profile and statistics: name, coins and avatar, result counters, VIP and
 * bonus time values kept as Strings, and a rank. Several counters have a _comp twin, such as mars
 * and mars_comp or lost and lost_comp, each with its own field and accessors, and nothing here
 * keeps the two consistent. All ints default to zero, strings to null and vip to false until set.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class User {

    // Коин счет, юзернейм
    private String name;
    /**
     * bonus_time is held as a String, so comparing it or counting down from it needs parsing
     * first.
     */
    private String bonus_time;
    private int coins;
    private int mars;
    private int koks;
    private int mars_comp;
    private int koks_comp;

    /**
     * win_comp pairs with win, declared further down; the two are independent fields.
     */
    private int win_comp;

    /**
     * games and games_all are set separately; no code here derives one from the other.
     */
    private int games;
    // Игры всего
    private int games_all;
    private int home_mars;
    private int lost;
    private int home_mars_comp;
    private int lost_comp;
    private int coins_comp;

    public int getGames() {
        return games;
    }

    public void setGames(int games) {
        this.games = games;
    }

    public int getGames_all() {
        return games_all;
    }

    public void setGames_all(int games_all) {
        this.games_all = games_all;
    }

    /**
     * vip_time has package access, so same-package code can assign it without setVip_time.
     */
    String vip_time;

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    /**
     * Reads vip, declared below; Java lets methods use a field declared later in the class.
     */
    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * vip defaults to false, so a user whose flag was never set reads as non-VIP.
     */
    private boolean vip;

    private int run;
    /**
     * avatar is a plain int with no range check; zero until set.
     */
    private int avatar;
    // personal number persona
    private int user_id;

    public String getBonus_time() {
        return bonus_time;
    }

    public void setBonus_time(String bonus_time) {
        this.bonus_time = bonus_time;
    }

    public int getWin_comp() {
        return win_comp;
    }

    public void setWin_comp(int win_comp) {
        this.win_comp = win_comp;
    }

    public int getMars_comp() {
        return mars_comp;
    }

    public void setMars_comp(int mars_comp) {
        this.mars_comp = mars_comp;
    }

    public int getKoks_comp() {
        return koks_comp;
    }

    public void setKoks_comp(int koks_comp) {
        this.koks_comp = koks_comp;
    }

    public int getHome_mars_comp() {
        return home_mars_comp;
    }

    public void setHome_mars_comp(int home_mars_comp) {
        this.home_mars_comp = home_mars_comp;
    }

    public int getLost_comp() {
        return lost_comp;
    }

    public void setLost_comp(int lost_comp) {
        this.lost_comp = lost_comp;
    }

    public int getCoins_comp() {
        return coins_comp;
    }

    public void setCoins_comp(int coins_comp) {
        this.coins_comp = coins_comp;
    }

    // my place in rating
    private int my_rank;

    /**
     * Returns the win field declared after these accessors; it starts at zero like the other
     * counters.
     */
    public int getWin() {
        return win;
    }

    public int getMars() {
        return mars;
    }

    public int getKoks() {
        return koks;
    }

    public int getHome_mars() {
        return home_mars;
    }

    public int getLost() {
        return lost;
    }

    public int getRun() {
        return run;
    }

    /**
     * Setters store values unchanged, so negative counts are accepted.
     */
    public void setWin(int win) {
        this.win = win;
    }

    public void setMars(int mars) {
        this.mars = mars;
    }

    public void setKoks(int koks) {
        this.koks = koks;
    }

    public void setHome_mars(int home_mars) {
        this.home_mars = home_mars;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setRun(int run) {
        this.run = run;
    }

    private int win;

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
