/*
 * Requests one page of a story's episodes through StoryHelper under tag 6, with this presenter as
 * the callback, then parses the reply with Gson. A status of 0 passes the episode info to the
 * view. Any other status goes to the view's showError with the server message, and a transport
 * failure goes to showError with the error code.
 */
package com.selrolor.factory.presenter.detail;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.story.EpisodeInfoBean;
import com.selrolor.factory.data.helper.StoryHelper;

public class StoryEpisodePresenter extends BasePresenter<StoryEpisodeContract.View>
        implements StoryEpisodeContract.Presenter, DataPacket.Callback {
    private static final String TAG = StoryEpisodePresenter.class.getSimpleName();

    public StoryEpisodePresenter(StoryEpisodeContract.View view) {
        super(view);
    }

    @Override
    public void getEpisodeInfo(String storyId, int start, int pageSize) {
        start();
        StoryHelper.getStoryEpisodeInfo(
                6,
                storyId,
                start,
                pageSize,
                this
        );
    }

    @Override
    public void onDataLoaded(int type, String json) {
        LogUtil.d(TAG, json);
        // Every reply is parsed as EpisodeInfoBean whatever its type, because this presenter
        // issues only one request kind.
        EpisodeInfoBean bean = new Gson().fromJson(json, EpisodeInfoBean.class);
        StoryEpisodeContract.View view = getView();
        if (bean.getRes().getStatus() == 0) {
            view.onEpisodeInfoDone(bean.getInf());
        } else {
            view.showError(type, bean.getRes().getErrMsg());
        }
    }

    @Override
    public void onDataNotAvailable(int type, int errorCode) {
        getView().showError(type, errorCode);
    }
}
