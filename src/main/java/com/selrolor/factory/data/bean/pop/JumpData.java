package com.selrolor.factory.data.bean.pop;

/**
 * Where a tap leads: jumpType picks the page, jumpLink and jumpId address it.
 */
public class JumpData {
    private int jumpType;
    private String jumpLink;
    private String jumpId;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }
}
