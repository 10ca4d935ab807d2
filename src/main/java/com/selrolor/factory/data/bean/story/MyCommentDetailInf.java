package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The rows of the user's own comment detail.
 */
public class MyCommentDetailInf {
    private List<MyCommentDetailData> dataArr;

    public List<MyCommentDetailData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<MyCommentDetailData> dataArr) {
        this.dataArr = dataArr;
    }
}
