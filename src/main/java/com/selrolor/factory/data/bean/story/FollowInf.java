/*
 * Holds the followed stories in arr with the page flag isEnd; arr stays null until set.
 */
package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The followed stories.
 */
public class FollowInf {
    private List<Follow> arr;
    private int isEnd;

    public List<Follow> getArr() {
        return arr;
    }

    public void setArr(List<Follow> arr) {
        this.arr = arr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
