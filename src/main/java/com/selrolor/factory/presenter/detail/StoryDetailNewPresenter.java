/*
 * Backs the story detail page with nine kinds of request: the story, its episodes, follow, the
 * page ad and its report, the share report, comment votes, new comments and urge-update. Every
 * request passes this presenter as callback along with a code. onDataLoaded picks the bean class
 * for that code, and parseEntity turns the JSON into it. showSuccessCallback then unpacks the bean
 * and calls the matching view method. Login timeouts and failures go to the view's shared error
 * methods with the same code, so the view tells which request failed by that code alone.
 */
package com.selrolor.factory.presenter.detail;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementBean;
import com.selrolor.factory.data.bean.story.CommentAddBean;
import com.selrolor.factory.data.bean.story.StoryDetailBean;
import com.selrolor.factory.data.bean.story.StoryEpisodeBean;
import com.selrolor.factory.data.bean.story.UrgeUpdateBean;
import com.selrolor.factory.data.helper.AdvertisementHelper;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

/**
 * Request codes: 60 detail (the view closes the page on a code 60 error), 67 episode list, 9
 * follow, 49 ad, 54 ad report, 37 share report, 69 comment vote, 70 add comment, 71 urge update.
 * Requests whose reply closes the view's loading dialog call start() first.
 */
public class StoryDetailNewPresenter extends BaseParsePresenter<StoryDetailNewContract.View>
        implements StoryDetailNewContract.Presenter, DataPacket.Callback {

    public StoryDetailNewPresenter(StoryDetailNewContract.View view) {
        super(view);
    }

    @Override
    public void getDetailStoryInfo(String storyId) {
        start();
        StoryHelper.getStoryDetailNewInfo(60, storyId, this);
    }

    @Override
    public void getEpisodeListInfo(String storyId, int orderType) {
        // No start() here. The episode list, ad, ad report, share report and vote all load without
        // it.
        StoryHelper.getStoryEpisodesInfo(67, storyId, orderType, this);
    }

    @Override
    public void getFollow(String storyId) {
        start();
        StoryHelper.getFollow(9, storyId, this);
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
    public void shareToReport() {
        StoryHelper.shareReport(37, this);
    }

    @Override
    public void getPraiseOrTreadInfo(int type, String commentId) {
        StoryHelper.getPraiseOrTreadInfo(69, type, commentId, this);
    }

    @Override
    public void getAddCommentInfo(String episodeId, String content) {
        start();
        StoryHelper.getAddCommentInfo(70, episodeId, content, this);
    }

    @Override
    public void getUrgeUpdateStory(String storyId) {
        start();
        StoryHelper.getUrgeUpdateStoryInfo(71, storyId, this);
    }

    @Override
    public void onDataLoaded(int identifier, String json) {
        switch (identifier) {
            case 60:
                // Each code must map to the same bean class that showSuccessCallback casts to for
                // that code; a mismatch would throw ClassCastException on success.
                parseEntity(identifier, json, StoryDetailBean.class);
                break;
            case 67:
                parseEntity(identifier, json, StoryEpisodeBean.class);
                break;
            case 49:
                parseEntity(identifier, json, AdvertisementBean.class);
                break;
            case 70:
                parseEntity(identifier, json, CommentAddBean.class);
                break;
            case 71:
                parseEntity(identifier, json, UrgeUpdateBean.class);
                break;
            // These four replies carry only a status, so they share the plain BaseBean.
            case 9:
            case 54:
            case 37:
            case 69:
                parseEntity(identifier, json, BaseBean.class);
                break;
            // Unknown codes are dropped without parsing, so no callback fires for them.
            default:
                break;
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        StoryDetailNewContract.View view = getView();
        if (view == null) {
            return;
        }
        switch (identifier) {
            case 60:
                // Unlike the other view methods here, the detail callback receives no code.
                view.onDetailStoryInfoDone(((StoryDetailBean) entity).getInf());
                break;
            case 67:
                view.onEpisodeListInfoDone(identifier, ((StoryEpisodeBean) entity).getInf());
                break;
            case 9:
                // The follow result is the response status itself, passed on as followType; no inf
                // body is read for it.
                view.onFollowDone(identifier, entity.getRes().getStatus());
                break;
            case 49:
                view.onAdvertisementInfoDone(identifier, ((AdvertisementBean) entity).getInf());
                break;
            case 54:
                view.onAdvertisementReportDone(entity);
                break;
            case 37:
                view.onShareReport(identifier, entity);
                break;
            case 69:
                view.onPraiseOrTreadInfoDone(entity);
                break;
            case 70:
                view.onAddCommentInfoDone(((CommentAddBean) entity).getInf());
                break;
            case 71:
                view.onUrgeUpdateStoryDone(((UrgeUpdateBean) entity).getInf());
                break;
            default:
                break;
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int identifier, String errMsg) {
        StoryDetailNewContract.View view = getView();
        if (view != null) {
            view.showLoginTimeoutError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        StoryDetailNewContract.View view = getView();
        // Errors are passed on with their code only; what a failure means for each code is left to
        // the view.
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
