/*
 * Presenter and view for a paged comment-detail list shown in a refreshable recycler, plus praise
 * or tread actions on a message.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.MyCommentDetailData;
import com.selrolor.factory.data.bean.story.MyCommentDetailInf;

public interface MyCommentDetailContract {

    interface Presenter extends BaseContract.Presenter{

        void getMyCommentDetailInfo(int startIndex, String messageId);
        void resetMyCommentDetailInfo(int startIndex, String messageId);
        void getPraiseOrTreadInfo(int flag, String messageId);
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<MyCommentDetailContract.Presenter, MyCommentDetailData>{

        /**
         * Page start index; the presenter treats 1 as the first page when deciding which rows show
         * their time.
         */
        int getStartIndex();

        void onPraiseOrTreadInfoDone();
        void onMyCommentDetailInfoDone(MyCommentDetailInf data);
    }
}
