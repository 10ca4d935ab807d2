/*
 * Loads the comments of a story or an episode into the view's list, and sends new comments and
 * votes, through StoryHelper calls that answer this presenter as a DataPacket.Callback. Each
 * request carries a tag, and onDataLoaded routes the reply by that tag. The list tags go through
 * the base class's parseEntity, and the two overrides below turn a parsed CommentBean into list
 * data. The add and vote tags are parsed here with Gson, and failures return through
 * onDataNotAvailable with the same tag.
 */
package com.selrolor.factory.presenter.detail;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.CommentAddBean;
import com.selrolor.factory.data.bean.story.CommentBean;
import com.selrolor.factory.data.bean.story.CommentInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

/**
 * Request codes: 78 a page added to the list, 79 a page replacing it, 70 add comment, 69 vote.
 */
public class ChapterCommentPresenter extends BaseRecyclerParsePresenter<Comment, ChapterCommentContract.View>
        implements ChapterCommentContract.Presenter, DataPacket.Callback {

    public ChapterCommentPresenter(ChapterCommentContract.View view) {
        super(view);
    }

    @Override
    public void getCommentListInfo(String id, int page, int orderType, int type) {
        // Only this load-more path calls start() before making the request; the reset path below
        // goes straight to it.
        start();
        StoryHelper.getCommentInfo(78, id, page, orderType, type, this);
    }

    @Override
    public void resetCommentListInfo(String id, int page, int orderType, int type) {
        // Same request as above but under tag 79, so its reply and any failure take the replace
        // branches.
        StoryHelper.getCommentInfo(79, id, page, orderType, type, this);
    }

    @Override
    public void getAddCommentInfo(String episodeId, String content) {
        StoryHelper.getAddCommentInfo(70, episodeId, content, this);
    }

    @Override
    public void getPraiseOrTreadInfo(int praiseType, String commentId) {
        StoryHelper.getPraiseOrTreadInfo(69, praiseType, commentId, this);
    }

    /**
     * The add and vote replies skip parseEntity: their errors go to showError, and success to the
     * view's own callback.
     */
    @Override
    public void onDataLoaded(int tag, String json) {
        if (tag == 78) {
            // Tags 78 and 79 differ here only in the boolean handed to parseEntity; both use
            // CommentBean.
            parseEntity(tag, json, false, CommentBean.class);
        } else if (tag == 79) {
            parseEntity(tag, json, true, CommentBean.class);
        } else if (tag == 70) {
            CommentAddBean bean = new Gson().fromJson(json, CommentAddBean.class);
            ChapterCommentContract.View view = getView();
            // getView() is checked for null before each view call, so a reply that arrives with no
            // view is parsed and then dropped.
            if (view != null) {
                // A res status of 0 marks success. Any other status sends the server's errMsg to
                // showError under this tag, and the view gets no done callback.
                if (bean.getRes().getStatus() == 0) {
                    view.onAddCommentInfoDone(bean.getInf());
                } else {
                    view.showError(tag, bean.getRes().getErrMsg());
                }
            }
        } else if (tag == 69) {
            // Only the res part of the vote reply is read, so plain BaseBean is enough.
            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
            ChapterCommentContract.View view = getView();
            if (view != null) {
                if (bean.getRes().getStatus() == 0) {
                    view.onPraiseOrTreadInfoDone();
                } else {
                    view.showError(tag, bean.getRes().getErrMsg());
                }
            }
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        // The cast holds because tags 78 and 79 are both parsed with CommentBean.class; any other
        // class on those tags would throw ClassCastException here.
        CommentInf inf = ((CommentBean) bean).getInf();
        refreshAddCollectionData(inf.getDataArr());
        ChapterCommentContract.View view = getView();
        if (view != null) {
            view.onCommentListInfoDone(inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        CommentInf inf = ((CommentBean) bean).getInf();
        refreshData(inf.getDataArr());
        ChapterCommentContract.View view = getView();
        if (view != null) {
            view.onCommentListInfoDone(inf);
        }
    }

    /**
     * A failed list request also ends the refresh or load-more it belongs to.
     */
    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        ChapterCommentContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showError(tag, strRes);
        // Only the two list tags end a refresh state: a failed 79 ends the pull-to-refresh and a
        // failed 78 ends the load-more, both with false. A failed 70 or 69 only shows the error.
        if (view.getRefreshLayout() != null) {
            if (tag == 79) {
                view.getRefreshLayout().finishRefresh(false);
            } else if (tag == 78) {
                view.getRefreshLayout().finishLoadMore(false);
            }
        }
    }
}
