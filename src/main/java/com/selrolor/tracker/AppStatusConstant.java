/*
 * Declares int codes for session status and for home-screen actions, plus the string key under
 * which an action code is passed; nothing here reads or compares them.
 */
package com.selrolor.tracker;

/**
 * app 状态管理
 */
public class AppStatusConstant {
    /**被强制下线*/
    public static final int STATUS_KICK_OUT = 1;
    /**正常退出*/
    public static final int STATUS_NORMAL = 2;
    /**logout*/
    public static final int STATUS_LOGOUT = 3;
    /**offline*/
    public static final int STATUS_OFFLINE = 4;

    /**
     * Online state; the status codes run 1 to 5, with -1 set apart for a forced kill.
     */
    public static final int STATUS_ONLINE = 5;

    /**被强制杀进程*/
    public static final int STATUS_FORCE_KILLED = -1;

    public static final String KEY_HOME_ACTION="key_home_action";
    /** 提示异地登录*/
    public static final int ACTION_KICK_OUT=13;
    /**提示用户需要登录才能继续操作*/
    public static final int ACTION_LOGOUT=14;
    public static final int ACTION_BACK_TO_HOME=11;
    public static final int ACTION_RESTART_APP=12;
}
