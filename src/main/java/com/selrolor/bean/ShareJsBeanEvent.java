/*
 * Holds the fields of a web page's share request, which the JavaScript bridge builds from the
 * page's JSON and posts as an event. The bean only stores text; it loads nothing itself.
 */
package com.selrolor.bean;

/**
 * A web page's request to share a link on WeChat, posted by web.JavaScriptBridge (Gson fills it).
 */
public class ShareJsBeanEvent {
    /**
     * The fields keep the JSON key names, because Gson matches keys to field names when it fills
     * the bean.
     */
    private String link;
    private String title;
    private String desc;
    private String imgUrl;
    private String shareFor;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareFor() {
        return shareFor;
    }

    public void setShareFor(String shareFor) {
        this.shareFor = shareFor;
    }
}
