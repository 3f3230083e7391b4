/*
 * Holds an offset and a user_id without extending AuthDataObject, so it carries no inherited
 * fields; both ints default to zero.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

public class DorrorioGameRoomArrayReq {

    private int offset;
    private int user_id;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
