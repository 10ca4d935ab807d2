package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.story.CommentAddInf;
import com.selrolor.factory.data.bean.story.StoryEpisodeInf;
import com.selrolor.factory.data.bean.story.StoryNewInf;
import com.selrolor.factory.data.bean.story.UrgeUpdateInf;

/**
 * The story detail page: the story with its episodes, authors and comments, following, the ad,
 * sharing, voting on comments, commenting and urging an update.
 */
public interface StoryDetailNewContract {

    interface View extends BaseContract.View<Presenter> {
        /**
         * A failed detail request comes to showError with code 60.
         */
        void onDetailStoryInfoDone(StoryNewInf inf);

        void onFollowDone(int code, int followType);

        void onEpisodeListInfoDone(int code, StoryEpisodeInf inf);

        void onAdvertisementInfoDone(int code, AdvertisementInf inf);

        void onAdvertisementReportDone(BaseBean bean);

        void onShareReport(int code, BaseBean bean);

        void onPraiseOrTreadInfoDone(BaseBean bean);

        void onAddCommentInfoDone(CommentAddInf inf);

        void onUrgeUpdateStoryDone(UrgeUpdateInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getDetailStoryInfo(String storyId);

        /**
         * orderType 0 lists the episodes first to last, 1 last to first.
         */
        void getEpisodeListInfo(String storyId, int orderType);

        void getFollow(String storyId);

        /**
         * slot is the ad position (the detail page's is 3).
         */
        void getAdvertisementInfo(int slot);

        void getAdvertisementReport(String adId);

        void shareToReport();

        /**
         * type 0 takes a like back, 1 likes, 2 takes a dislike back, 3 dislikes.
         */
        void getPraiseOrTreadInfo(int type, String commentId);

        void getAddCommentInfo(String episodeId, String content);

        void getUrgeUpdateStory(String storyId);
    }
}
