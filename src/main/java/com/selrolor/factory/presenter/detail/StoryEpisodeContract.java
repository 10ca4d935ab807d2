/*
 * Pairs a view that receives one page of episode information with a presenter that requests it by
 * story id, start index and page size.
 */
package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.EpisodeInfo;

/**
 * 获取剧集信息
 */
public interface StoryEpisodeContract {

    interface View extends BaseContract.View<StoryEpisodeContract.Presenter> {
        void onEpisodeInfoDone(EpisodeInfo episodeInfo);
    }

    interface Presenter extends BaseContract.Presenter {
        void getEpisodeInfo(String storyId, int startIndex, int pageSize);
    }
}
