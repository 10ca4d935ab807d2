/*
 * Loads the ranking categories page by page into the view's refreshable list. getRankListInfo
 * sends one page request, and onDataLoaded passes the JSON to parseEntity with the flag false. The
 * add override then appends the page's rows and gives the page info to onRankListDone. A failed
 * page is shown as an error and ends the pending load-more.
 */
package com.selrolor.factory.presenter.ranking;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.ranking.Data;
import com.selrolor.factory.data.bean.ranking.RankBean;
import com.selrolor.factory.data.bean.ranking.RankInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

/**
 * Request code 38. The list only grows: each page is added after the ones before it.
 */
public class RankingPresenter extends BaseRecyclerParsePresenter<Data, RankingContract.View>
        implements RankingContract.Presenter, DataPacket.Callback {

    public RankingPresenter(RankingContract.View view) {
        super(view);
    }

    @Override
    public void getRankListInfo(int page) {
        start();
        StoryHelper.getRankingInfo(38, page, this);
    }

    @Override
    public void onDataLoaded(int tag, String json) {
        if (tag == 38) {
            parseEntity(tag, json, false, RankBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        RankInf inf = ((RankBean) bean).getInf();
        // The rows are added before onRankListDone is called, so the view sees the grown list when
        // it is told.
        refreshAddCollectionData(inf.getData());
        RankingContract.View view = getView();
        if (view != null) {
            view.onRankListDone(inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        RankInf inf = ((RankBean) bean).getInf();
        refreshData(inf.getData());
        RankingContract.View view = getView();
        if (view != null) {
            view.onRankListDone(inf);
        }
    }

    /**
     * A failed page also ends the load-more it belongs to.
     */
    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        RankingContract.View view = getView();
        if (view == null) {
            return;
        }
        view.showError(tag, strRes);
        // Code 38 is the only request here, so every failure is treated as a failed load-more. The
        // layout is null-checked before it is used.
        if (view.getRefreshLayout() != null) {
            view.getRefreshLayout().finishLoadMore(false);
        }
    }
}
