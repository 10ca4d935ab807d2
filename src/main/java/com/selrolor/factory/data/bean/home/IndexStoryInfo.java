/*
 * Describes one entry inside an IndexData module: ids, names, up to three image strings, layout
 * and spanSize values, jump settings and a nested list of IndexStoryDetailInfo. Most fields have a
 * getter and a setter, but storyImg2, storyImg3, eNum and pNum have only getters, so code here
 * cannot change them after construction; they stay null or 0 unless something writes the fields
 * directly.
 */
package com.selrolor.factory.data.bean.home;

import java.util.List;

public class IndexStoryInfo {

    private String classifyCategoryId;
    private String classifyCategoryName;
    private String id;
    /**
     * layout, type and jumpType are separate ints; nothing in this class checks one against
     * another.
     */
    private int layout;
    private String storyImg;
    private String storyImg2;
    private String storyImg3;
    private String name;
    private int sortNum;
    private int spanSize;
    private int eNum;
    private int pNum;
    /**
     * Second level of nesting: IndexData.dataArr holds these entries, and each entry holds its own
     * detail list here, which may be null.
     */
    private List<IndexStoryDetailInfo> storyArr;
    private String imgUrl;
    private int jumpType;
    private int type;
    /**
     * A single string, not a list.
     */
    private String recommendReasons;
    private JumpData jumpData;

    /**
     * Stored separately from storyArr, so it is not kept in step with that list's size.
     */
    private int storyNum;

    public String getRecommendReasons() {
        return recommendReasons;
    }

    public void setRecommendReasons(String recommendReasons) {
        this.recommendReasons = recommendReasons;
    }

    public List<IndexStoryDetailInfo> getStoryArr() {
        return storyArr;
    }

    public void setStoryArr(List<IndexStoryDetailInfo> storyArr) {
        this.storyArr = storyArr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getName() {
        return name;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public JumpData getJumpData() {
        return jumpData;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassifyCategoryId() {
        return classifyCategoryId;
    }

    public void setClassifyCategoryId(String classifyCategoryId) {
        this.classifyCategoryId = classifyCategoryId;
    }

    public String getClassifyCategoryName() {
        return classifyCategoryName;
    }

    public void setClassifyCategoryName(String classifyCategoryName) {
        this.classifyCategoryName = classifyCategoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoryImg() {
        return storyImg;
    }

    public String getStoryImg2() {
        return storyImg2;
    }

    public String getStoryImg3() {
        return storyImg3;
    }

    public void setStoryImg(String storyImg) {
        this.storyImg = storyImg;
    }

    public int getStoryNum() {
        return storyNum;
    }

    public void setStoryNum(int storyNum) {
        this.storyNum = storyNum;
    }

    public void setJumpData(JumpData jumpData) {
        this.jumpData = jumpData;
    }

    public int geteNum() {
        return eNum;
    }

    public int getpNum() {
        return pNum;
    }


}
