package com.dorrorio.backgammon.game.nardepojo;

public class Chip {

    /**
     * chip_num is stored apart from chip_id, and all four ints default to 0; nothing here checks
     * chip_from against chip_to.
     */
    private int chip_num;

    public int getChip_num() {
        return chip_num;
    }

    public void setChip_num(int chip_num) {
        this.chip_num = chip_num;
    }

    // chip_id is a current chip's ID
    private int chip_id;
    // chip_from is a FROM position
    private int chip_from;
    // chip_to is a TO position
    private int chip_to;

    public int getChip_id() {
        return chip_id;
    }

    public void setChip_id(int chip_id) {
        this.chip_id = chip_id;
    }

    public int getChip_from() {
        return chip_from;
    }

    public void setChip_from(int chip_from) {
        this.chip_from = chip_from;
    }

    public int getChip_to() {
        return chip_to;
    }

    public void setChip_to(int chip_to) {
        this.chip_to = chip_to;
    }
}
