package com.dorrorio.backgammon.game.nardenetwork.nardereq;

import com.dorrorio.backgammon.game.nardepojo.AuthDataObject;

/**
 * Changes the name (setNameNew) or the avatar (setAvatar) of the user who logs in with it.
 */
public class DorrorioSetProfileReq extends AuthDataObject {

    private String name;
    private int avatar_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(int avatar_id) {
        this.avatar_id = avatar_id;
    }
}
