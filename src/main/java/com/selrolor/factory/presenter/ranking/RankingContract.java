package com.selrolor.factory.presenter.ranking;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.factory.data.bean.ranking.RankInf;

/**
 * The ranking categories, added to the view's list page by page.
 */
public interface RankingContract {

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, Data> {
        void onRankListDone(RankInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Pages count from 1.
         */
        void getRankListInfo(int page);
    }
}
