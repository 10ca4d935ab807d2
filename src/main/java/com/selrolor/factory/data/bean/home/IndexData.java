/*
 * Describes one module of a home list and serves as an item for the MultiItemEntity interface of
 * the BaseRecyclerViewAdapterHelper library. getItemType returns moduleType, so a multi-type
 * adapter picks each item's layout from that one field, and the int constants name some of its
 * values. dataArr carries the IndexStoryInfo entries the module lists, while data carries a single
 * AdverData. Apart from getAddElementsJson, which turns null or empty into "", every accessor
 * passes its field through unchanged.
 */
package com.selrolor.factory.data.bean.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class IndexData implements MultiItemEntity {

    /**
     * Named moduleType values. Because getItemType returns moduleType, each constant is also the
     * view type an adapter would register a layout for. The values are not contiguous (2, 3, 4, 5,
     * 7, 8), so a moduleType such as 1 or 6 has no named case here.
     */
    public static final int FREE_ADVERTISEMENT_TYPE = 5;
    public static final int KITCHEN_WINDOW_TYPE = 2;
    public static final int RECOMMEND_STORY_TYPE = 4;
    public static final int RANKING_TYPE = 3;
    public static final int INTEREST_RECOMMEND_TYPE = 7;
    public static final int CLASSIFY_HOMEPAGE_TYPE = 8;

    private String jumpId;
    private String addElementsJson;
    private String classifyCategoryListId;
    /**
     * A single AdverData object, unlike dataArr, which is a list.
     */
    private AdverData data;
    private int displayPeopleType;
    private int indexInterestJumpType;
    private String indexInterestName;
    private int showType;
    private int showContent;
    private String indexInterestShowContent;
    /**
     * Also returned by getItemType as the item's view type, so changing it changes which layout
     * the item is given.
     */
    private int moduleType;
    /**
     * Stored as given; nothing in this class sorts modules by it.
     */
    private int sortNum;
    private String jumpLink;
    private int jumpType;
    private String indexStoryRankName;
    private String indexWindowListName;
    private String storyRecommendName;
    private String storyRecommendShowContent;
    /**
     * Stays null until setDataArr is called, and getDataArr returns it without a null check, so
     * callers must handle null.
     */
    private List<IndexStoryInfo> dataArr;
    private String name;

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getAddElementsJson() {
        // Never returns null: a null or empty field yields "", while any other value, even one
        // made only of spaces, is returned unchanged because TextUtils.isEmpty checks only for
        // null and zero length.
        return TextUtils.isEmpty(addElementsJson) ? "" : addElementsJson;
    }

    public void setAddElementsJson(String addElementsJson) {
        this.addElementsJson = addElementsJson;
    }

    public String getClassifyCategoryListId() {
        return classifyCategoryListId;
    }

    public void setClassifyCategoryListId(String classifyCategoryListId) {
        this.classifyCategoryListId = classifyCategoryListId;
    }

    public AdverData getData() {
        return data;
    }

    public void setData(AdverData data) {
        this.data = data;
    }

    public int getDisplayPeopleType() {
        return displayPeopleType;
    }

    public void setDisplayPeopleType(int displayPeopleType) {
        this.displayPeopleType = displayPeopleType;
    }

    public int getIndexInterestJumpType() {
        return indexInterestJumpType;
    }

    public void setIndexInterestJumpType(int indexInterestJumpType) {
        this.indexInterestJumpType = indexInterestJumpType;
    }

    public String getIndexInterestName() {
        return indexInterestName;
    }


    public void setIndexInterestName(String indexInterestName) {
        this.indexInterestName = indexInterestName;
    }

    public int getShowContent() {
        return showContent;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setShowContent(int showContent) {
        this.showContent = showContent;
    }

    public String getIndexInterestShowContent() {
        return indexInterestShowContent;
    }

    public void setIndexInterestShowContent(String indexInterestShowContent) {
        this.indexInterestShowContent = indexInterestShowContent;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getIndexStoryRankName() {
        return indexStoryRankName;
    }

    public void setIndexStoryRankName(String indexStoryRankName) {
        this.indexStoryRankName = indexStoryRankName;
    }

    public String getIndexWindowListName() {
        return indexWindowListName;
    }

    public void setIndexWindowListName(String indexWindowListName) {
        this.indexWindowListName = indexWindowListName;
    }

    public String getStoryRecommendName() {
        return storyRecommendName;
    }

    public void setStoryRecommendName(String storyRecommendName) {
        this.storyRecommendName = storyRecommendName;
    }

    public String getStoryRecommendShowContent() {
        return storyRecommendShowContent;
    }

    public void setStoryRecommendShowContent(String storyRecommendShowContent) {
        this.storyRecommendShowContent = storyRecommendShowContent;
    }

    public List<IndexStoryInfo> getDataArr() {
        return dataArr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setDataArr(List<IndexStoryInfo> dataArr) {
        this.dataArr = dataArr;
    }

    /**
     * Returns moduleType with no mapping or check, so a module with moduleType 3 (RANKING_TYPE)
     * has view type 3, and an unnamed value such as 6 is still returned as is.
     */
    @Override
    public int getItemType() {
        return moduleType;
    }
}
