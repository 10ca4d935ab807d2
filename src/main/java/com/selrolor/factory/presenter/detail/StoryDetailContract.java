package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.StoryNewInf;

/**
 * The older story detail: the story, following it, and the share report.
 */
public interface StoryDetailContract {

    interface View extends BaseContract.View<Presenter> {
        void onDetailStoryInfoDone(int code, StoryNewInf inf);

        void onFollowDone(int code, int status);

        void onShareReport(int code, BaseBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void getDetailStoryInfo(String storyId);

        /**
         * Follows the story, or stops following it; the server toggles.
         */
        void getFollow(String storyId);

        void shareToReport();
    }
}
