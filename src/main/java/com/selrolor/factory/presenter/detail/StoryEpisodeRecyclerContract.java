/*
 * Defines an episode list screen built on a refresh layout. The presenter fetches episode pages,
 * fetches them again from a given start, or fetches download info. The view reports its start
 * index and whether isDown holds, which the presenter uses to choose between finishing a load-more
 * and finishing a refresh.
 */
package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.download.DownloadInf;
import com.selrolor.factory.data.bean.story.Episode;
import com.selrolor.factory.data.bean.story.EpisodeInfo;

/**
 * 获取剧集列表,使用RecyclerView封装
 */
public interface StoryEpisodeRecyclerContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<StoryEpisodeRecyclerContract.Presenter,Episode> {
        void onEpisodeInfoDone(EpisodeInfo episodeInfo);

        void onDownloadInfoDone(DownloadInf info);

        int getStartIndex();

        void onLoadFailure();

        boolean isDown();
    }

    interface Presenter extends BaseContract.Presenter{
        void getEpisodeInfo(String storyId, int start, int size);

        void resetEpisodeInfo(String storyId, int startIndex, int pageSize);

        void getDownloadInfo(String storyId, int start, int pageSize);
    }
}
