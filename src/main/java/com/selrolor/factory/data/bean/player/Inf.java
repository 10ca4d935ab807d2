package com.selrolor.factory.data.bean.player;

/**
 * Play address of one episode. type 0 plays url; other types play a prompt instead (trial over,
 * not bought). prId is the play record id later sent with the play status reports.
 */
public class Inf {
    private String url;
    private int type;
    private String prId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }
}
