/*
 * Persists the player's settings, account details, match counters and one-time notice flags in a
 * libGDX Preferences store, with one typed getter and setter pair per key. Each accessor first
 * resolves the store through getPreferences, whose name depends on MyGame.userLastName, so a key
 * holds a separate value per community; only the switch-user value sits in the fixed base store.
 * Setters flush at once, so each write is persisted before the call returns. Getters supply a
 * default when the key is absent. logout clears credentials and notice flags but leaves counters,
 * money and appearance choices as they are.
 */
package com.dorrorio.backgammon.game.nardeutil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.dorrorio.backgammon.game.MyGame;

public class MyPreferense {

    /**
     * Shared instance handed out by getInstance; the object keeps no other fields, so all state
     * lives in the Preferences store.
     */
    protected static MyPreferense sMyPreferense;

    // preferences
    protected static final String PREF_NAME = "pref_name";
    /**
     * Key names inside the preferences file; renaming one makes values saved under the old name
     * unreachable, and the getter then falls back to its default.
     */
    protected static final String PREF_SOLITAIRE_IS_OPENED = "pref_solitaire_is_opened";
    protected static final String PREF_LANGUAGE = "pref_language_dorrorio";
    protected static final String PREF_LOGIN = "pref_login_dorrorio";
    protected static final String PREF_PASSWORD = "pref_password_dorrorio";
    protected static final String PREF_USER_ID = "pref_user_id_dorrorio";
    protected static final String PREF_MONEY = "pref_money_dorrorio";
    protected static final String PREF_BET = "pref_bet_dorrorio";
    protected static final String PREF_SWITCH_USER = "pref_switch_user_dorrorio";
    protected static final String PREF_BOARD_COLOR = "pref_board_color_dorrorio";
    protected static final String PREF_CHIP_COLOR = "pref_chip_color_dorrorio";
    protected static final String PREF_SIDE = "pref_side_dorrorio";
    protected static final String PREF_SOUND = "pref_sound_dorrorio";
    protected static final String PREF_WIN = "pref_win_dorrorio";
    protected static final String PREF_WIN_MARS = "pref_win_mars_dorrorio";
    protected static final String PREF_WIN_KOKS = "pref_win_koks_dorrorio";
    protected static final String PREF_WIN_HOME_MARS = "pref_win_home_mars_dorrorio";
    protected static final String PREF_LOST = "pref_lost_dorrorio";
    protected static final String PREF_BROSOK = "pref_brosok_dorrorio";
    protected static final String PREF_BACKGROUND = "pref_background_dorrorio";
    protected static final String PREF_OPEN_TIMES = "pref_open_times_dorrorio";
    protected static final String PREF_OPEN_TIMES_ADS = "pref_open_times_ads";
    protected static final String PREF_SHOW_COMMENT = "pref_show_comment_dorrorio";
    protected static final String PREF_VIP = "pref_vip";
    /**
     * This key and the PREF_SHOW_ keys after it are also spelled out as string literals inside
     * their accessors with the same text, so changing only a constant here does not change the key
     * those methods use.
     */
    protected static final String PREF_SMILE_OFF = "pref_smile_off_dorrorio";
    protected static final String PREF_SHOW_FIRST_WIN = "pref_show_first_win_dorrorio";
    protected static final String PREF_SHOW_FIRST_LOST = "pref_show_first_lost_dorrorio";
    protected static final String PREF_SHOW_FIRST_MARS = "pref_show_first_mars_dorrorio";
    protected static final String PREF_SHOW_FIRST_HOME_MARS = "pref_show_first_home_mars_dorrorio";
    protected static final String PREF_SHOW_FIRST_KOKS = "pref_show_first_koks_dorrorio";
    protected static final String PREF_SHOW_10_WINT = "pref_show_10_wint_dorrorio";
    protected static final String PREF_SHOW_SILVER = "pref_show_silver_dorrorio";
    protected static final String PREF_SHOW_GOLD = "pref_show_gold_dorrorio";
    protected static final String PREF_SHOW_RUBY = "pref_show_ruby_dorrorio";
    protected static final String PREF_SHOW_SAPPHIRE = "pref_show_sapphire_dorrorio";
    protected static final String PREF_SHOW_EMERALD = "pref_show_emerald_dorrorio";


    /**
     * Creates the instance lazily on the first call; later calls return that same object.
     */
    public static MyPreferense getInstance() {
        if (sMyPreferense == null) {
            sMyPreferense = new MyPreferense();
        }
        return sMyPreferense;
    }

    // возвращает структуру настроек в зависимости от принадлежности к сообществу
    public Preferences getPreferences() {
        // Chooses the store by community tag: "vk" maps to CasinoDorrorioVK, "ok" to
        // CasinoDorrorioOK, any other value to CasinoDorrorio. The tag is read on every call, so
        // changing MyGame.userLastName redirects all later reads and writes. A switch on a null
        // String throws NullPointerException, so the tag must be set before any accessor runs.
        switch (MyGame.userLastName) {
            case "vk":
                return Gdx.app.getPreferences("CasinoDorrorioVK");
            case "ok":
                return Gdx.app.getPreferences("CasinoDorrorioOK");
            default:
                return Gdx.app.getPreferences("CasinoDorrorio");
        }
    }

    public void setPrefName(String name) {
        // flush writes the change to storage immediately; without it the value would stay only in
        // memory until some later flush.
        getPreferences().putString(PREF_NAME, name).flush();
    }

    public String getPrefName() {
        // Returns "Player" until a name has been saved.
        return getPreferences().getString(PREF_NAME, "Player");
    }

    public void setPrefSolitaireIsOpened(boolean isOpened) {
        getPreferences().putBoolean(PREF_SOLITAIRE_IS_OPENED, isOpened).flush();
    }

    public boolean getPrefSolitaireIsOpened() {
        // Solitaire-opened and VIP both read as false until explicitly set.
        return getPreferences().getBoolean(PREF_SOLITAIRE_IS_OPENED, false);
    }

    public void setPrefVip(boolean vip) {
        getPreferences().putBoolean(PREF_VIP, vip).flush();
    }

    public boolean getPrefVip() {
        return getPreferences().getBoolean(PREF_VIP, false);
    }

    public void setLanguage(String language) {
        getPreferences().putString(PREF_LANGUAGE, language).flush();
    }

    public String getLanguage() {
        // Returns the literal "default" when no language was chosen, which lets callers tell an
        // unset choice from a stored one.
        return getPreferences().getString(PREF_LANGUAGE, "default");
    }

    public void setPassword(String password) {
        getPreferences().putString(PREF_PASSWORD, password).flush();
    }

    public String getPassword() {
        // Falls back to "12345" only when the key is absent; after logout the key holds an empty
        // string, so this returns that instead of the fallback.
        return getPreferences().getString(PREF_PASSWORD, "12345");
    }

    public void setLogin(String login) {
        getPreferences().putString(PREF_LOGIN, login).flush();
    }

    public String getLogin() {
        // Same fallback rule as getPassword: "12345" only while the key has never been written.
        return getPreferences().getString(PREF_LOGIN, "12345");
    }

    /**
     * Stores the user id as an int under PREF_USER_ID; no other method here reads or writes that
     * key.
     */
    public void setUserIdOLD(int userId) {
        getPreferences().putInteger(PREF_USER_ID, userId).flush();
    }

    public int getUserIdOLD() {
        // Returns 0 when no id is stored.
        return getPreferences().getInteger(PREF_USER_ID, 0);
    }

    public void setMoney(int money) {
        getPreferences().putInteger(PREF_MONEY, money).flush();
    }

    public int getMoney() {
        // Money and the win, loss and open counters below default to 0, so a fresh store reports
        // no balance and no played matches.
        return getPreferences().getInteger(PREF_MONEY, 0);
    }

    public void setBet(int num) {
        getPreferences().putInteger(PREF_BET, num).flush();
    }

    public int getBet() {
        return getPreferences().getInteger(PREF_BET, 0);
    }

    /**
     * Writes to the base CasinoDorrorio store directly instead of going through getPreferences, so
     * this value is shared by all communities and stays the same whatever MyGame.userLastName
     * holds.
     */
    public void setSwitchUser(int num) {
        Gdx.app.getPreferences("CasinoDorrorio").putInteger(PREF_SWITCH_USER, num).flush();
    }

    public int getSwitchUser() {
        // Defaults to 1 when never set; read from the same fixed store as setSwitchUser.
        return Gdx.app.getPreferences("CasinoDorrorio").getInteger(PREF_SWITCH_USER, 1);
    }

    public void setBoardColor(int num) {
        getPreferences().putInteger(PREF_BOARD_COLOR, num).flush();
    }

    public int getBoardColor() {
        // Board colour, chip colour and background default to 1, while side defaults to 2.
        return getPreferences().getInteger(PREF_BOARD_COLOR, 1);
    }

    public void setChipColor(int num) {
        getPreferences().putInteger(PREF_CHIP_COLOR, num).flush();
    }

    public int getChipColor() {
        return getPreferences().getInteger(PREF_CHIP_COLOR, 1);
    }

    public void setSide(int num) {
        getPreferences().putInteger(PREF_SIDE, num).flush();
    }

    public int getSide() {
        return getPreferences().getInteger(PREF_SIDE, 2);
    }

    public void setSound(boolean num) {
        getPreferences().putBoolean(PREF_SOUND, num).flush();
    }

    public boolean getSound() {
        // Sound stays off until the player enables it.
        return getPreferences().getBoolean(PREF_SOUND, false);
    }

    public void setWin(int num) {
        getPreferences().putInteger(PREF_WIN, num).flush();
    }

    public int getWin() {
        return getPreferences().getInteger(PREF_WIN, 0);
    }

    public void setWinMars(int num) {
        getPreferences().putInteger(PREF_WIN_MARS, num).flush();
    }

    public int getWinMars() {
        return getPreferences().getInteger(PREF_WIN_MARS, 0);
    }

    public void setWinKoks(int num) {
        getPreferences().putInteger(PREF_WIN_KOKS, num).flush();
    }

    public int getWinKoks() {
        return getPreferences().getInteger(PREF_WIN_KOKS, 0);
    }

    public void setWinHomeMars(int num) {
        getPreferences().putInteger(PREF_WIN_HOME_MARS, num).flush();
    }

    public int getWinHomeMars() {
        return getPreferences().getInteger(PREF_WIN_HOME_MARS, 0);
    }

    public void setLost(int num) {
        getPreferences().putInteger(PREF_LOST, num).flush();
    }

    public int getLost() {
        return getPreferences().getInteger(PREF_LOST, 0);
    }

    public void setBrosok(int num) {
        getPreferences().putInteger(PREF_BROSOK, num).flush();
    }

    public int getBrosok() {
        // Defaults to 2 rather than 0, unlike the counters around it.
        return getPreferences().getInteger(PREF_BROSOK, 2);
    }

    public void setBackground(int num) {
        getPreferences().putInteger(PREF_BACKGROUND, num).flush();
    }

    public int getBackground() {
        return getPreferences().getInteger(PREF_BACKGROUND, 1);
    }

    public void setOpenTimes(int num) {
        getPreferences().putInteger(PREF_OPEN_TIMES, num).flush();
    }

    public int getOpenTimes() {
        return getPreferences().getInteger(PREF_OPEN_TIMES, 0);
    }

    public void setOpenTimesAds(int num) {
        getPreferences().putInteger(PREF_OPEN_TIMES_ADS, num).flush();
    }

    public int getOpenTimesAds() {
        // Kept under a key separate from PREF_OPEN_TIMES, so the two counts are stored and changed
        // independently.
        return getPreferences().getInteger(PREF_OPEN_TIMES_ADS, 0);
    }

    public void setShowedComment(boolean isOpened) {
        getPreferences().putBoolean(PREF_SHOW_COMMENT, isOpened).flush();
    }

    public boolean getShowedComment() {
        return getPreferences().getBoolean(PREF_SHOW_COMMENT, false);
    }

    public void setPreferencesShowFirstWin(boolean show) {
        // The notice flags from here down default to false, meaning the matching notice has not
        // yet been shown.
        getPreferences().putBoolean("pref_show_first_win_dorrorio", show).flush();
    }

    public boolean getPreferencesShowFirstWin() {
        return getPreferences().getBoolean("pref_show_first_win_dorrorio", false);
    }

    public void setPreferencesShowFirstLost(boolean show) {
        getPreferences().putBoolean("pref_show_first_lost_dorrorio", show).flush();
    }

    public boolean getPreferencesShowFirstLost() {
        return getPreferences().getBoolean("pref_show_first_lost_dorrorio", false);
    }

    public void setPreferencesShowFirstMars(boolean show) {
        getPreferences().putBoolean("pref_show_first_mars_dorrorio", show).flush();
    }

    public boolean getPreferencesShowFirstMars() {
        return getPreferences().getBoolean("pref_show_first_mars_dorrorio", false);
    }

    public void setPreferencesShowFirstHomeMars(boolean show) {
        getPreferences().putBoolean("pref_show_first_home_mars_dorrorio", show).flush();
    }

    public boolean getPreferencesShowFirstHomeMars() {
        return getPreferences().getBoolean("pref_show_first_home_mars_dorrorio", false);
    }

    public void setPreferencesShowFirstKoks(boolean show) {
        getPreferences().putBoolean("pref_show_first_koks_dorrorio", show).flush();
    }

    public boolean getPreferencesShowFirstKoks() {
        return getPreferences().getBoolean("pref_show_first_koks_dorrorio", false);
    }

    public void setPreferencesShow10Win(boolean show) {
        getPreferences().putBoolean("pref_show_10_wint_dorrorio", show).flush();
    }

    public boolean getPreferencesShow10Win() {
        // The key text contains "wint" and matches PREF_SHOW_10_WINT exactly; both must stay
        // identical for saved values to be found.
        return getPreferences().getBoolean("pref_show_10_wint_dorrorio", false);
    }

    public void setPreferencesShowSilver(boolean show) {
        getPreferences().putBoolean("pref_show_silver_dorrorio", show).flush();
    }

    public boolean getPreferencesShowSilver() {
        return getPreferences().getBoolean("pref_show_silver_dorrorio", false);
    }

    public void setPreferencesShowGold(boolean show) {
        getPreferences().putBoolean("pref_show_gold_dorrorio", show).flush();
    }

    public boolean getPreferencesShowGold() {
        return getPreferences().getBoolean("pref_show_gold_dorrorio", false);
    }

    public void setPreferencesShowRuby(boolean show) {
        getPreferences().putBoolean("pref_show_ruby_dorrorio", show).flush();
    }

    public boolean getPreferencesShowRuby() {
        return getPreferences().getBoolean("pref_show_ruby_dorrorio", false);
    }

    public void setPreferencesShowSapphire(boolean show) {
        getPreferences().putBoolean("pref_show_sapphire_dorrorio", show).flush();
    }

    public boolean getPreferencesShowSapphire() {
        return getPreferences().getBoolean("pref_show_sapphire_dorrorio", false);
    }

    public void setPreferencesShowEmerald(boolean show) {
        getPreferences().putBoolean("pref_show_emerald_dorrorio", show).flush();
    }

    public boolean getPreferencesShowEmerald() {
        return getPreferences().getBoolean("pref_show_emerald_dorrorio", false);
    }

    public void setPreferencesSmileOff(boolean show) {
        // Smile-off is a setting rather than a notice flag, so logout leaves it unchanged.
        getPreferences().putBoolean("pref_smile_off_dorrorio", show).flush();
    }

    public boolean getPreferencesSmileOff() {
        return getPreferences().getBoolean("pref_smile_off_dorrorio", false);
    }

    // сбрасывает логин, пароль и флаги показанных достижений
    public void logout() {
        // Credentials are overwritten with empty strings rather than removed, so the "12345"
        // fallbacks in getLogin and getPassword no longer apply. Each of the thirteen setters here
        // flushes separately, so the store is written thirteen times.
        setPassword("");
        setLogin("");
        // Clears every achievement notice flag so each notice can appear again for the next
        // account; money, bet, match counters, colours, sound and side are left untouched.
        setPreferencesShowSilver(false);
        setPreferencesShowGold(false);
        setPreferencesShowRuby(false);
        setPreferencesShowSapphire(false);
        setPreferencesShowEmerald(false);
        setPreferencesShowFirstWin(false);
        setPreferencesShowFirstLost(false);
        setPreferencesShowFirstMars(false);
        setPreferencesShowFirstHomeMars(false);
        setPreferencesShowFirstKoks(false);
        setPreferencesShow10Win(false);
    }
}
