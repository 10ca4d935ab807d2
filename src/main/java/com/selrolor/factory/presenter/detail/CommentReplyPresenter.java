/*
 * Drives the single-comment screen: loading its detail, posting a reply, deleting the comment and
 * voting on it. Each call sends a StoryHelper request tagged with its code, and onDataLoaded
 * parses the JSON into the bean class for that code. parseEntity then leads to the overridden
 * success or login-timeout callback, which forwards to the view only while it is attached.
 * Transport failures go straight to showError with the request's code.
 */
package com.selrolor.factory.presenter.detail;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentDetailBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

/**
 * Request codes: 80 comment detail, 81 reply, 82 delete, 69 vote. The view hears of the reply,
 * the delete and the vote only when they succeed.
 */
public class CommentReplyPresenter extends BaseParsePresenter<CommentReplyContract.View>
        implements CommentReplyContract.Presenter, DataPacket.Callback {

    public CommentReplyPresenter(CommentReplyContract.View view) {
        super(view);
    }

    @Override
    public void getCommentDetailInfo(String commentId) {
        start();
        StoryHelper.getCommentDetailInfo(80, commentId, this);
    }

    @Override
    public void getCommentReplyAddInfo(String commentId, String replyId, String content) {
        start();
        StoryHelper.getCommentReplyAddInfo(81, commentId, replyId, content, this);
    }

    @Override
    public void deleteCommentInfo(String commentId) {
        start();
        StoryHelper.deleteCommentInfo(82, commentId, this);
    }

    @Override
    public void getPraiseOrTreadInfo(int type, String commentId) {
        // Voting calls no start(), unlike the other three requests here.
        StoryHelper.getPraiseOrTreadInfo(69, type, commentId, this);
    }

    @Override
    public void onDataLoaded(int identifier, String json) {
        if (identifier == 80) {
            parseEntity(identifier, json, CommentDetailBean.class);
        } else if (identifier == 81 || identifier == 82 || identifier == 69) {
            parseEntity(identifier, json, BaseBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        CommentReplyContract.View view = getView();
        if (view == null) {
            return;
        }
        if (identifier == 80) {
            // The detail callback gets the request code as its code argument, which is always 80
            // on this branch.
            view.onCommentDetailInfoDone(identifier, ((CommentDetailBean) entity).getInf());
        } else if (identifier == 81) {
            view.onCommentReplyAddDone(entity);
        } else if (identifier == 82) {
            view.onDeleteCommentInfoDone(entity);
        } else if (identifier == 69) {
            view.onPraiseOrTreadInfoDone();
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int identifier, String errMsg) {
        CommentReplyContract.View view = getView();
        if (view != null) {
            view.showLoginTimeoutError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        CommentReplyContract.View view = getView();
        // Codes are not filtered here: any request failure is shown with its own code and string
        // resource.
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
