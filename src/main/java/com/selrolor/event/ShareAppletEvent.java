/*
 * A mutable bean for one mini program share request. It has no constructor of its own, so Gson
 * creates it with the default one and fills the fields by matching their names to the JSON keys.
 * Renaming a field therefore stops its key from being read.
 */
package com.selrolor.event;

/**
 * A web page's request to share a WeChat mini program, posted by web.JavaScriptBridge (Gson fills it).
 */
public class ShareAppletEvent {
    private String webpageUrl;
    private String userName;
    private String path;
    /**
     * When the key is absent, Gson leaves this at false and leaves the String fields at null.
     */
    private boolean withShareTicket;
    private String imgUrl;
    private String title;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isWithShareTicket() {
        return withShareTicket;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
