package com.selrolor.factory.presenter.ranking;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.ranking.RankingDetailInf;

/**
 * One ranking with its stories and the other rankings of its category.
 */
public interface RankingDetailContract {

    interface View extends BaseContract.View<Presenter> {
        void onRankDetailListDone(RankingDetailInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getRankDetailListInfo(String rankId);
    }
}
