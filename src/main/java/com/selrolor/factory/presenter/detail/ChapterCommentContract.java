package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.CommentAddInf;
import com.selrolor.factory.data.bean.story.CommentInf;

/**
 * The comments of a story or of one episode, filled into the view's list page by page, with
 * commenting and voting on comments.
 */
public interface ChapterCommentContract {

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, Comment> {
        void onCommentListInfoDone(CommentInf inf);

        void onAddCommentInfoDone(CommentAddInf inf);

        void onPraiseOrTreadInfoDone();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Adds the page to the list. type 0 lists the story's comments (id is the story id), 1 the
         * episode's (id is the episode id); orderType picks hot or new first.
         */
        void getCommentListInfo(String id, int page, int orderType, int type);

        /**
         * Like getCommentListInfo, but the page replaces the list.
         */
        void resetCommentListInfo(String id, int page, int orderType, int type);

        void getAddCommentInfo(String episodeId, String content);

        /**
         * praiseType 0 takes a like back, 1 likes, 2 takes a dislike back, 3 dislikes.
         */
        void getPraiseOrTreadInfo(int praiseType, String commentId);
    }
}
