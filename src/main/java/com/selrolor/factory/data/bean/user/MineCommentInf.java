package com.selrolor.factory.data.bean.user;

import java.util.List;

/**
 * The user's comments.
 */
public class MineCommentInf {
    private List<MineCommentData> dataArr;

    public List<MineCommentData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<MineCommentData> dataArr) {
        this.dataArr = dataArr;
    }
}
