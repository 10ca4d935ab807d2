/*
 * Serves the player screen with four requests: the ad for a slot, the ad report, following the
 * story and urging an update. onDataLoaded chooses the bean class by request code and parseEntity
 * fills it. showSuccessCallback then forwards the result to the view while it is attached. Login
 * timeouts and failures reach the view's shared error methods with the same code.
 */
package com.selrolor.factory.presenter.player;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementBean;
import com.selrolor.factory.data.bean.story.UrgeUpdateBean;
import com.selrolor.factory.data.helper.AdvertisementHelper;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

/**
 * Request codes: 49 ad, 54 ad report, 9 follow, 71 urge update. Only the follow shows the loading
 * dialog, which its reply closes.
 */
public class PlayerPresenter extends BaseParsePresenter<PlayerContract.View>
        implements PlayerContract.Presenter, DataPacket.Callback {

    public PlayerPresenter(PlayerContract.View view) {
        super(view);
    }

    @Override
    public void getAdvertisementInfo(int slot) {
        AdvertisementHelper.getAdvertisementInfo(49, slot, this);
    }

    @Override
    public void getAdvertisementReport(String adId) {
        AdvertisementHelper.getAdvertisementReport(54, adId, this);
    }

    @Override
    public void getFollow(String storyId) {
        start();
        StoryHelper.getFollow(9, storyId, this);
    }

    @Override
    public void getUrgeUpdateStory(String storyId) {
        // Urging an update here calls no start(), unlike the detail page's version of the same
        // request.
        StoryHelper.getUrgeUpdateStoryInfo(71, storyId, this);
    }

    @Override
    public void onDataLoaded(int identifier, String json) {
        if (identifier == 49) {
            parseEntity(identifier, json, AdvertisementBean.class);
        } else if (identifier == 71) {
            parseEntity(identifier, json, UrgeUpdateBean.class);
        } else if (identifier == 54 || identifier == 9) {
            parseEntity(identifier, json, BaseBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        PlayerContract.View view = getView();
        if (view == null) {
            return;
        }
        if (identifier == 49) {
            view.onAdvertisementInfoDone(((AdvertisementBean) entity).getInf());
        } else if (identifier == 54) {
            view.onAdvertisementReportDone(entity);
        } else if (identifier == 9) {
            // onFollowDone receives the request code 9 as its first argument and the response
            // status as its second.
            view.onFollowDone(identifier, entity.getRes().getStatus());
        } else if (identifier == 71) {
            view.onUrgeUpdateStoryDone(((UrgeUpdateBean) entity).getInf());
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int identifier, String errMsg) {
        PlayerContract.View view = getView();
        if (view != null) {
            view.showLoginTimeoutError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        PlayerContract.View view = getView();
        // Every failure, whichever of the four codes, goes to the same showError with its code and
        // string resource.
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
