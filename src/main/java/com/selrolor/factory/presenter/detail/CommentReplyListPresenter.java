/*
 * Loads a comment's replies into the view's refreshable list and runs votes and deletes on single
 * replies. Each request goes through StoryHelper with a request code and this presenter as
 * callback, and onDataLoaded routes each reply by that code. List pages go through parseEntity.
 * The two overrides below then put the rows into the list, either adding them or replacing it, and
 * pass the whole page info to onReplyListDone. Vote and delete replies are read right here and
 * only report success or an error.
 */
package com.selrolor.factory.presenter.detail;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentReplyBean;
import com.selrolor.factory.data.bean.story.CommentReplyData;
import com.selrolor.factory.data.bean.story.CommentReplyInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

/**
 * Requests 90 (a page) and 91 (the first page again) load the replies; 92 votes on a reply and 93
 * deletes one.
 */
public class CommentReplyListPresenter extends BaseRecyclerParsePresenter<CommentReplyData, CommentReplyListContract.View>
        implements CommentReplyListContract.Presenter, DataPacket.Callback {

    public CommentReplyListPresenter(CommentReplyListContract.View view) {
        super(view);
    }

    @Override
    public void getReplyList(int page, String commentId, int orderType) {
        start();
        StoryHelper.getCommentReplyListInfo(90, page, commentId, orderType, this);
    }

    @Override
    public void resetReplyList(int page, String commentId, int orderType) {
        // Code 91 is what onDataNotAvailable uses to end a pull-to-refresh rather than a
        // load-more, so the two list requests must keep distinct codes.
        StoryHelper.getCommentReplyListInfo(91, page, commentId, orderType, this);
    }

    @Override
    public void getReplyPraiseOrTreadInfo(int type, String replyId) {
        StoryHelper.getReplyPraiseOrTreadInfo(92, type, replyId, this);
    }

    @Override
    public void deleteReply(String replyId) {
        StoryHelper.deleteReplyCommentInfo(93, replyId, this);
    }

    @Override
    public void onDataLoaded(int tag, String json) {
        if (tag == 90) {
            // The last parseEntity argument is the only difference between the two list replies:
            // false here for a page that is added, true below for a page that replaces the list.
            parseEntity(tag, json, false, CommentReplyBean.class);
        } else if (tag == 91) {
            parseEntity(tag, json, true, CommentReplyBean.class);
        } else if (tag == 92 || tag == 93) {
            // Votes and deletes skip parseEntity. Their status is checked here, and any status
            // other than 0 sends the server's errMsg to showError under the same code.
            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
            CommentReplyListContract.View view = getView();
            if (view == null) {
                return;
            }
            if (bean.getRes().getStatus() != 0) {
                view.showError(tag, bean.getRes().getErrMsg());
            } else if (tag == 92) {
                view.onReplyPraiseOrTreadDone();
            } else {
                view.onDeleteReplyDone();
            }
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        // The rows go into the list before onReplyListDone is called, so the view already holds
        // the updated list when it hears of the page.
        CommentReplyInf inf = ((CommentReplyBean) bean).getInf();
        refreshAddCollectionData(inf.getDataArr());
        CommentReplyListContract.View view = getView();
        if (view != null) {
            view.onReplyListDone(inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        CommentReplyInf inf = ((CommentReplyBean) bean).getInf();
        refreshData(inf.getDataArr());
        CommentReplyListContract.View view = getView();
        if (view != null) {
            view.onReplyListDone(inf);
        }
    }

    /**
     * A failed list request also ends the refresh or load-more it belongs to.
     */
    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        CommentReplyListContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showError(tag, strRes);
        // Only the two list codes touch the refresh layout; a failed vote (92) or delete (93) just
        // shows the error.
        if (tag == 91) {
            view.getRefreshLayout().finishRefresh(false);
        } else if (tag == 90) {
            view.getRefreshLayout().finishLoadMore(false);
        }
    }
}
