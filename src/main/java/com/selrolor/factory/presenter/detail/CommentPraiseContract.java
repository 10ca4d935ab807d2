package com.selrolor.factory.presenter.detail;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.CommentPraiseData;
import com.selrolor.factory.data.bean.story.CommentPraiseInf;

/**
 * The users who liked one comment, filled into the view's list page by page.
 */
public interface CommentPraiseContract {

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, CommentPraiseData> {
        void onPraiseListDone(CommentPraiseInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPraiseList(int page, String commentId);

        /**
         * Like getPraiseList, but the page replaces the list.
         */
        void resetPraiseList(int page, String commentId);
    }
}
