/*
 * Drives a paged episode list. getEpisodeInfo and resetEpisodeInfo fetch the same episode data
 * under tags 6 and 7, and getDownloadInfo fetches download info under tag 24; each helper calls
 * back into onDataLoaded. Episode replies go to the base class's parseEntity, and the two
 * overridden hooks store the page in tempList, update the list and close a refresh-layout
 * indicator before notifying the view. Download replies are parsed here directly. A failed episode
 * request closes an indicator unsuccessfully before showError.
 */
package com.selrolor.factory.presenter.detail;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.download.DownloadInfoBean;
import com.selrolor.factory.data.bean.story.Episode;
import com.selrolor.factory.data.bean.story.EpisodeInfoBean;
import com.selrolor.factory.data.helper.NetHelper;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

import java.util.List;

public class StoryEpisodeRecyclerPresenter extends BaseRecyclerParsePresenter<Episode, StoryEpisodeRecyclerContract.View>
        implements StoryEpisodeRecyclerContract.Presenter, DataPacket.Callback {

    private static final String TAG = StoryEpisodeRecyclerPresenter.class.getSimpleName();
    /**
     * Holds the episode array of the latest reply handled by either hook; each reply replaces it
     * rather than adding to it.
     */
    private List<Episode> tempList;

    public StoryEpisodeRecyclerPresenter(StoryEpisodeRecyclerContract.View view) {
        super(view);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int type, T t) {
        EpisodeInfoBean bean = (EpisodeInfoBean) t;

        StoryEpisodeRecyclerContract.View view = getView();
        tempList = bean.getInf().getArr();
        // One hook serves both directions, so isDown decides which list update runs and which of
        // the refresh layout's two indicators is closed.
        if (view.isDown()) {
            refreshAddCollectionData(tempList);
            view.getRefreshLayout().finishLoadMore(true);
        } else {
            refreshAddFirstCollectionData(tempList);
            view.getRefreshLayout().finishRefresh(true);
        }
        // The view is notified only after the list is updated, and it gets the whole info object,
        // not just the array.
        view.onEpisodeInfoDone(bean.getInf());
    }

    @Override
    protected <T extends BaseBean> void refreshData(int type, T t) {
        EpisodeInfoBean bean = (EpisodeInfoBean) t;
        StoryEpisodeRecyclerContract.View view = getView();
        tempList = bean.getInf().getArr();
        // Unlike refreshAddCollectionData, this path ignores isDown and always closes the refresh
        // indicator.
        refreshData(tempList);
        view.getRefreshLayout().finishRefresh(true);
        view.onEpisodeInfoDone(bean.getInf());
    }


    @Override
    public void getEpisodeInfo(String storyId, int start, int size) {
        start();
        StoryHelper.getStoryEpisodeInfo(
                6,
                storyId,
                start,
                size,
                this
        );
    }

    @Override
    public void resetEpisodeInfo(String storyId, int startIndex, int pageSize) {
        // Same request as getEpisodeInfo except for tag 7, which makes onDataLoaded pass true
        // instead of false to parseEntity.
        start();
        StoryHelper.getStoryEpisodeInfo(
                7,
                storyId,
                startIndex,
                pageSize,
                this
        );
    }

    @Override
    public void getDownloadInfo(String storyId, int start, int pageSize) {
        start();
        // Tag 24 is distinct from the 23 used by DownLoadPresenter, and its reply is handled
        // inline in onDataLoaded rather than through parseEntity.
        NetHelper.getDownloadInfo(24,
                storyId,
                start,
                pageSize,
                this
        );
    }

    @Override
    public void onDataLoaded(int type, String json) {
        // Tags without a case fall through the switch with no effect.
        switch (type) {
            case 6:
                parseEntity(type, json, false, EpisodeInfoBean.class);
                break;
            case 7:
                parseEntity(type, json, true, EpisodeInfoBean.class);
                break;
            case 24:
                LogUtil.d("onDataLoaded", json);
                DownloadInfoBean downloadInfoBean = new Gson().fromJson(json, DownloadInfoBean.class);
                StoryEpisodeRecyclerContract.View view = getView();
                // The refresh layout is not touched for download replies, whichever way the status
                // goes.
                if (downloadInfoBean.getRes().getStatus() == 0) {
                    view.onDownloadInfoDone(downloadInfoBean.getInf());
                } else {
                    view.showError(type, downloadInfoBean.getRes().getErrMsg());
                }
                break;
        }
    }

    @Override
    public void onDataNotAvailable(int type, int errorCode) {
        StoryEpisodeRecyclerContract.View view = getView();
        // Only episode requests close an indicator, chosen by isDown; a failed download request
        // (tag 24) only reports the error.
        if (type == 6 || type == 7) {
            if (view.isDown()) {
                view.getRefreshLayout().finishLoadMore(false);
            } else {
                view.getRefreshLayout().finishRefresh(false);
            }
        }
        view.showError(type, errorCode);
    }

}
