/*
 * Defines a follow record list screen. The presenter fetches or re-fetches records from a start
 * index. The view receives each page with its request tag, reports its start index and is told
 * when loading fails.
 */
package com.selrolor.factory.presenter.follow;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.Follow;
import com.selrolor.factory.data.bean.story.FollowInf;

public interface FollowRecyclerContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, Follow> {
        void onHistoryRecordDone(int type, FollowInf inf);

        int getStartIndex();

        void onLoadFailure();
    }

    interface Presenter extends BaseContract.Presenter {
        void getFollowRecord(int start);

        void resetFollowRecord(int start);
    }
}
