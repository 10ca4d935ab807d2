/*
 * Pairs the playback history list with its presenter. The view reports a start index that tells
 * the presenter whether a reply is the first page. It also exposes its refresh layout, so a load
 * can be ended, and its adapter items, so new items can be compared with the ones already shown.
 */
package com.selrolor.factory.presenter.history;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.HistoryEpisode;
import com.selrolor.factory.data.bean.story.HistoryEpisodeInf;

public interface HistoryPlayerRecyclerContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, HistoryEpisode> {
        SmartRefreshLayout getRefreshLayout();

        //获得起始页
        int getStartIndex();

        void onLoadFailure();

        //获取历史记录数据；
        void onHistoryRecordDone(int requestCode, HistoryEpisodeInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        //获取历史记录
        void getHistoryRecord(int page);

        void resetHistoryRecord(int page);
    }
}
