package com.selrolor.event;

import com.selrolor.common.data.UserInfo;

/**
 * The user signed out or signed in as someone else: the main screen clears the play record and
 * starts again.
 */
public class ExitLoginEvent {
    private UserInfo userInfo;

    public ExitLoginEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
