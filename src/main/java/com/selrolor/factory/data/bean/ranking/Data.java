/*
 * Describes a ranking category and the RankArr rankings inside it, together with a name, an order
 * number and three picture addresses. RankInf pages carry lists of these, and RankingDetailInf
 * uses them for dataMore. Every field is a plain value read and written through getters and
 * setters, with no checks.
 */
package com.selrolor.factory.data.bean.ranking;

import java.util.List;

/**
 * A ranking category. showType 0 lists its rankings one under another, 1 shows them in pairs.
 */
public class Data {
    private String id;
    private String name;
    private int showType;
    /**
     * Stored as sent; nothing in this class sorts by it.
     */
    private int sortNum;
    private String imgUrl;
    private String imgUrl2;
    private String imgUrl3;
    /**
     * Null until set; the list reference is kept as given, so changes made through getArr show up
     * in this object.
     */
    private List<RankArr> arr;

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

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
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

    public List<RankArr> getArr() {
        return arr;
    }

    public void setArr(List<RankArr> arr) {
        this.arr = arr;
    }
}
