/*
 * Loads one ranking's detail with a single request and passes its inf to the view. Login timeouts
 * and failures go to the view's shared error methods under the same code.
 */
package com.selrolor.factory.presenter.ranking;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.ranking.RankingDetailBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

/**
 * Request code 39.
 */
public class RankingDetailPresenter extends BaseParsePresenter<RankingDetailContract.View>
        implements RankingDetailContract.Presenter, DataPacket.Callback {

    public RankingDetailPresenter(RankingDetailContract.View view) {
        super(view);
    }

    @Override
    public void getRankDetailListInfo(String rankId) {
        start();
        StoryHelper.getRankingDetailInfo(39, rankId, this);
    }

    @Override
    public void onDataLoaded(int identifier, String json) {
        if (identifier == 39) {
            parseEntity(identifier, json, RankingDetailBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        // Only code 39 is parsed, so every success here holds a RankingDetailBean and the cast
        // needs no code check. A second request type would need one.
        RankingDetailContract.View view = getView();
        if (view != null) {
            view.onRankDetailListDone(((RankingDetailBean) entity).getInf());
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int identifier, String errMsg) {
        RankingDetailContract.View view = getView();
        if (view != null) {
            view.showLoginTimeoutError(identifier, errMsg);
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        RankingDetailContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
