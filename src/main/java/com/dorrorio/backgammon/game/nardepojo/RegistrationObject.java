/*
 * Holds three strings, id_login, token_password and auth_type, without extending AuthDataObject;
 * each is null until its setter runs, and none is checked for emptiness or format.
 */
package com.dorrorio.backgammon.game.nardepojo;

public class RegistrationObject{

    private String id_login;
    private String token_password;
    private String auth_type;

    public String getId_login() {
        return id_login;
    }

    public void setId_login(String id_login) {
        this.id_login = id_login;
    }

    public String getToken_password() {
        return token_password;
    }

    public void setToken_password(String token_password) {
        this.token_password = token_password;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }
}
