/*
 * Contract for the user's own comments list: the presenter loads or resets a page, and the view
 * shows MineCommentData rows and receives the parsed MineCommentInf.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.MineCommentData;
import com.selrolor.factory.data.bean.user.MineCommentInf;

public interface MineCommentContract {

    interface Presenter extends BaseContract.Presenter {
        void getMyCommentInfo(int page);

        void resetMyCommentInfo(int page);
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, MineCommentData> {
        void onMyCommentInfoDone(MineCommentInf inf);
    }
}
