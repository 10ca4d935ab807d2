package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * One page of the replies to a comment. isEnd is 1 on the last page; total counts them all.
 */
public class CommentReplyInf {
    private List<CommentReplyData> dataArr;
    private int isEnd;
    private int total;

    public List<CommentReplyData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<CommentReplyData> dataArr) {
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
