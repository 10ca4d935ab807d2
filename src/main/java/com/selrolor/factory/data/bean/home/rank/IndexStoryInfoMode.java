package com.selrolor.factory.data.bean.home.rank;

import com.selrolor.factory.data.bean.home.IndexStoryInfo;

/**
 * Two home page items shown in one column. index is the list position of the first one; the
 * second slot stays null when the list has an odd count.
 */
public class IndexStoryInfoMode {
    public int index;
    public IndexStoryInfo indexStoryInfo1;
    public IndexStoryInfo indexStoryInfo2;

    public IndexStoryInfoMode(IndexStoryInfo indexStoryInfo1, int index) {
        this.indexStoryInfo1 = indexStoryInfo1;
        this.index = index;
    }
}
