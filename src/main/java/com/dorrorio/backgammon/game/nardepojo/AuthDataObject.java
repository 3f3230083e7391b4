package com.dorrorio.backgammon.game.nardepojo;

/**
 * Login and password that every authorised request carries; the requests that need more extend it.
 */
public class AuthDataObject {

    private String login;
    private String password;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
