/*
 * Holds one boolean isHideBar, set in the constructor and changeable through setHideBar
 * afterwards.
 */
package com.selrolor.event;

public class WebTitleBarEvent {
    private boolean isHideBar;

    public WebTitleBarEvent(boolean  isHideBar) {
        this.isHideBar = isHideBar;
    }

    public boolean isHideBar() {
        return isHideBar;
    }

    public void setHideBar(boolean hideBar) {
        isHideBar = hideBar;
    }
}
