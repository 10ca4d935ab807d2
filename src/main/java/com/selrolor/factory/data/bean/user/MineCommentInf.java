/*
 * Holds a page of comments as the list dataArr and the int isEnd. The getter hands out the stored
 * list itself, so changes made to that list show through.
 */
package com.selrolor.factory.data.bean.user;

import java.util.List;

/**
 * The user's comments.
 */
public class MineCommentInf {
    private List<MineCommentData> dataArr;
    private int isEnd;

    public List<MineCommentData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<MineCommentData> dataArr) {
        this.dataArr = dataArr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
