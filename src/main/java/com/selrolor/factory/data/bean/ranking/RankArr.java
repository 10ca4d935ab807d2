/*
 * Holds one ranking: its id, name, order number, three picture addresses and a list of Story
 * entries. Data lists these in arr, and IndexStoryInfoMode2 places two of them side by side in one
 * column. Every value is stored and returned without checks or copies.
 */
package com.selrolor.factory.data.bean.ranking;

import java.util.List;

/**
 * One ranking inside a category, with its top stories.
 */
public class RankArr {
    private String id;
    private String name;
    private String imgUrl;
    private String imgUrl2;
    private String imgUrl3;
    private int sortNum;
    /**
     * Null until set; kept by reference, so edits through getStoryArr change this ranking's list.
     */
    private List<Story> storyArr;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public List<Story> getStoryArr() {
        return storyArr;
    }

    public void setStoryArr(List<Story> storyArr) {
        this.storyArr = storyArr;
    }
}
