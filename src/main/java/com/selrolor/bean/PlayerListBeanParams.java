/*
 * A Serializable bundle holding a story id, an episode id, a name and two ints, pr and eNum, each
 * read and written through a plain getter and setter. With no explicit serialVersionUID, changing
 * the fields changes the default serial version.
 */
package com.selrolor.bean;

import java.io.Serializable;

public class PlayerListBeanParams implements Serializable {
    private String storyId;
    private String episodeId;
    private String name;
    private int pr;
    private int eNum;


    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    /**
     * The accessor names keep the field's lowercase e, as geteNum and seteNum.
     */
    public int geteNum() {
        return eNum;
    }

    public void seteNum(int eNum) {
        this.eNum = eNum;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
