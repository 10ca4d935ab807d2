package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * One page of the users who liked a comment. isEnd is 1 on the last page; total counts them all.
 */
public class CommentPraiseInf {
    private List<CommentPraiseData> dataArr;
    private int isEnd;
    private int total;

    public List<CommentPraiseData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<CommentPraiseData> dataArr) {
        this.dataArr = dataArr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
