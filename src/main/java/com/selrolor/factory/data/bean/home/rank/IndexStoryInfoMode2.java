package com.selrolor.factory.data.bean.home.rank;

import com.selrolor.factory.data.bean.ranking.RankArr;

/**
 * Two rankings shown in one column. index is the list position of the first one; the second slot
 * stays null when the list has an odd count.
 */
public class IndexStoryInfoMode2 {
    public int index;
    public RankArr indexStoryInfo1;
    public RankArr indexStoryInfo2;

    public IndexStoryInfoMode2(RankArr indexStoryInfo1, int index) {
        this.indexStoryInfo1 = indexStoryInfo1;
        this.index = index;
    }
}
