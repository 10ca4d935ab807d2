package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.CommentDetailInf;

/**
 * One comment: its detail, replying to it, deleting it and voting on it.
 */
public interface CommentReplyContract {

    interface View extends BaseContract.View<Presenter> {
        void onCommentDetailInfoDone(int code, CommentDetailInf inf);

        void onCommentReplyAddDone(BaseBean bean);

        void onDeleteCommentInfoDone(BaseBean bean);

        void onPraiseOrTreadInfoDone();
    }

    interface Presenter extends BaseContract.Presenter {
        void getCommentDetailInfo(String commentId);

        /**
         * replyId is the reply answered, or null to answer the comment itself.
         */
        void getCommentReplyAddInfo(String commentId, String replyId, String content);

        void deleteCommentInfo(String commentId);

        /**
         * type 0 takes a like back, 1 likes, 2 takes a dislike back, 3 dislikes.
         */
        void getPraiseOrTreadInfo(int type, String commentId);
    }
}
