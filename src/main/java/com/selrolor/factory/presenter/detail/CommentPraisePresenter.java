/*
 * Loads the users who liked a comment into the view's list through StoryHelper, which answers this
 * presenter as a DataPacket.Callback with the tag of each request. Both tags go through
 * parseEntity and the two overrides below, and any other tag is ignored.
 */
package com.selrolor.factory.presenter.detail;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentPraiseBean;
import com.selrolor.factory.data.bean.story.CommentPraiseData;
import com.selrolor.factory.data.bean.story.CommentPraiseInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

/**
 * Requests 94 (a page) and 95 (the first page again) load who liked a comment.
 */
public class CommentPraisePresenter extends BaseRecyclerParsePresenter<CommentPraiseData, CommentPraiseContract.View>
        implements CommentPraiseContract.Presenter, DataPacket.Callback {

    public CommentPraisePresenter(CommentPraiseContract.View view) {
        super(view);
    }

    @Override
    public void getPraiseList(int page, String commentId) {
        start();
        // Only the paged call runs start() first; resetPraiseList does not.
        StoryHelper.getCommentPraiseInfo(94, page, commentId, this);
    }

    @Override
    public void resetPraiseList(int page, String commentId) {
        StoryHelper.getCommentPraiseInfo(95, page, commentId, this);
    }

    @Override
    public void onDataLoaded(int tag, String json) {
        if (tag == 94) {
            parseEntity(tag, json, false, CommentPraiseBean.class);
        } else if (tag == 95) {
            // Tag 95 differs from 94 only in the true flag given to parseEntity.
            parseEntity(tag, json, true, CommentPraiseBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        // The cast relies on both tags being parsed with CommentPraiseBean.class.
        CommentPraiseInf inf = ((CommentPraiseBean) bean).getInf();
        refreshAddCollectionData(inf.getDataArr());
        CommentPraiseContract.View view = getView();
        if (view != null) {
            // The view gets the inf itself once the list has taken its dataArr.
            view.onPraiseListDone(inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        CommentPraiseInf inf = ((CommentPraiseBean) bean).getInf();
        refreshData(inf.getDataArr());
        CommentPraiseContract.View view = getView();
        if (view != null) {
            view.onPraiseListDone(inf);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        CommentPraiseContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showError(tag, strRes);
        // A failed 95 ends the pull-to-refresh and a failed 94 ends the load-more, both with
        // false. On these paths, the view must return a non-null layout from getRefreshLayout().
        if (tag == 95) {
            view.getRefreshLayout().finishRefresh(false);
        } else if (tag == 94) {
            view.getRefreshLayout().finishLoadMore(false);
        }
    }
}
