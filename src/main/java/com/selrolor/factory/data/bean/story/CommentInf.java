package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * One page of comments; isEnd is 1 on the last page.
 */
public class CommentInf {
    private List<Comment> dataArr;
    private int isEnd;

    public List<Comment> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<Comment> dataArr) {
        this.dataArr = dataArr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
