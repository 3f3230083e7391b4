/*
 * Holds offset and profil_id; both fields have package access, so same-package code may assign
 * them directly and skip the setters.
 */
package com.dorrorio.backgammon.game.nardenetwork.nardereq;

public class DorrorioGameRoomsListReq {

    int offset;
    int profil_id;

    public int getProfil_id() {
        return profil_id;
    }

    public void setProfil_id(int profil_id) {
        this.profil_id = profil_id;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
