/*
 * Plain holder for a jump target: a jump type string plus a column id, a story id and a link, with
 * getters and setters and no logic of its own.
 */
package com.selrolor.bean;

/**
 * 跳转实体
 */
public class ActionBean {
    /**
     * Kept as a string; the values it takes are fixed by the code that reads it.
     */
    private String jumpType;
    private String jumpId;//jumpId 栏目 ID
    private String storyId;//storyId 故事 ID
    private String jumpLink;//jumpLink 跳转链接

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }
}
