package com.selrolor.factory.data.bean.story;

/**
 * Result of urging an update: 0 urged now, 1 urged before.
 */
public class UrgeUpdateInf {
    private int isUrge;

    public int getIsUrge() {
        return isUrge;
    }

    public void setIsUrge(int isUrge) {
        this.isUrge = isUrge;
    }
}
