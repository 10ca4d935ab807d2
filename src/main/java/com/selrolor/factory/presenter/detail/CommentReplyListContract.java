package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.CommentReplyData;
import com.selrolor.factory.data.bean.story.CommentReplyInf;

/**
 * The replies to one comment, filled into the view's list page by page, with voting on a reply and
 * deleting one's own.
 */
public interface CommentReplyListContract {

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, CommentReplyData> {
        void onReplyListDone(CommentReplyInf inf);

        void onReplyPraiseOrTreadDone();

        void onDeleteReplyDone();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Adds the page to the list; orderType 0 hot first, 1 new first.
         */
        void getReplyList(int page, String commentId, int orderType);

        /**
         * Like getReplyList, but the page replaces the list.
         */
        void resetReplyList(int page, String commentId, int orderType);

        /**
         * type 0 takes a like back, 1 likes, 2 takes a dislike back, 3 dislikes.
         */
        void getReplyPraiseOrTreadInfo(int type, String replyId);

        void deleteReply(String replyId);
    }
}
