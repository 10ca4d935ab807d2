/*
 * Holds one episode row of the play list as plain fields, each with one getter and setter that
 * store or return it unchanged. No accessor checks or converts a value, so nulls and out-of-range
 * numbers reach the caller exactly as they were set.
 */
package com.selrolor.factory.data.bean.story;

/**
 * An episode row of the play list. listenTime and duration are seconds as text; path is the local
 * file once downloaded; state is the download state set on the client.
 */
public class Episode {
    private String id;
    private String name;
    private String time;
    private String duration;
    private String listenTime;
    /**
     * path is null unless setPath has stored a location, so any reader has to handle null before
     * opening the file.
     */
    private String path;
    private int isBuy;
    private int isListen;
    private int privilege;
    private int pNum;
    /**
     * state starts at 0 on a new instance and changes only through setState.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getListenTime() {
        return listenTime;
    }

    public void setListenTime(String listenTime) {
        this.listenTime = listenTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    /**
     * getpNum and setpNum keep the lowercase p, which under JavaBeans naming maps to a property
     * named pNum; getPNum would map to PNum instead.
     */
    public int getpNum() {
        return pNum;
    }

    public void setpNum(int pNum) {
        this.pNum = pNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
