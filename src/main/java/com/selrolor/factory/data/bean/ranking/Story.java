package com.selrolor.factory.data.bean.ranking;

import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;

/**
 * A story in a ranking; the same keys as a home page story.
 */
public class Story extends IndexStoryDetailInfo {
}
