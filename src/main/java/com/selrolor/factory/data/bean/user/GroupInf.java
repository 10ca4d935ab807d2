/*
 * Carries the group password and link strings as the payload of GroupInfoBean; each getter returns
 * the stored value as is, and either one stays null until its setter runs.
 */
package com.selrolor.factory.data.bean.user;

/**
 * The listeners' group: its password and the QR image link.
 */
public class GroupInf {
    private String groupPassword;
    private String groupJumpLink;

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public String getGroupJumpLink() {
        return groupJumpLink;
    }

    public void setGroupJumpLink(String groupJumpLink) {
        this.groupJumpLink = groupJumpLink;
    }
}
