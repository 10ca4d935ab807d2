/*
 * Keeps the three switches as ints rather than booleans, so 1 and 0 pass through unchanged.
 */
package com.selrolor.factory.data.bean.user;

/**
 * The message settings, each 1 on and 0 off.
 */
public class MessageNotificationInf {
    /**
     * An int that is never set keeps the Java default of 0, so a missing switch reads as off.
     * Values other than 0 and 1 are stored as given.
     */
    private int isNewActivity;
    private int isNewContent;
    private int isNewMessage;

    public int getIsNewActivity() {
        return isNewActivity;
    }

    public void setIsNewActivity(int isNewActivity) {
        this.isNewActivity = isNewActivity;
    }

    public int getIsNewContent() {
        return isNewContent;
    }

    public void setIsNewContent(int isNewContent) {
        this.isNewContent = isNewContent;
    }

    public int getIsNewMessage() {
        return isNewMessage;
    }

    public void setIsNewMessage(int isNewMessage) {
        this.isNewMessage = isNewMessage;
    }
}
