package com.selrolor.factory.data.bean.story;

import com.selrolor.factory.data.bean.home.IndexStoryDetailInfo;

/**
 * Another work by the same author; the same keys as a home page story.
 */
public class AuthorNew extends IndexStoryDetailInfo {
}
