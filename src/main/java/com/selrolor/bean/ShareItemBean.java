package com.selrolor.bean;

/**
 * One entry of a share or sign-in picker: its label, its icon and, for sign-in, the sign-in type
 * (4 device, 3 WeChat, 2 quick login).
 */
public class ShareItemBean {
    private String name;
    private int resId;
    private int type;

    public ShareItemBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public ShareItemBean(String name, int resId, int type) {
        this(name, resId);
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
