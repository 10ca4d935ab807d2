package com.selrolor.factory.presenter.player;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.story.UrgeUpdateInf;

/**
 * The player page: its ad, following the story and urging an update.
 */
public interface PlayerContract {

    interface View extends BaseContract.View<Presenter> {
        void onAdvertisementInfoDone(AdvertisementInf inf);

        void onAdvertisementReportDone(BaseBean bean);

        void onUrgeUpdateStoryDone(UrgeUpdateInf inf);

        void onFollowDone(int following, int followNumber);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * slot is the ad position (the player's is 4).
         */
        void getAdvertisementInfo(int slot);

        void getAdvertisementReport(String adId);

        void getFollow(String storyId);

        void getUrgeUpdateStory(String storyId);
    }
}
