/*
 * Pairs a purchase-record detail list screen with its presenter. The presenter loads pages of
 * BuyRecordDetailData, and the view owns a SmartRefreshLayout and gets each parsed
 * BuyRecordDetailInf through onBuyRecordDone, together with the request code that fetched it.
 */
package com.selrolor.factory.presenter.history;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.BuyRecordDetailData;
import com.selrolor.factory.data.bean.story.BuyRecordDetailInf;

public interface BuyRecordDetailRecyclerContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, BuyRecordDetailData> {
        SmartRefreshLayout getRefreshLayout();

        void onBuyRecordDone(int requestCode, BuyRecordDetailInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBuyRecordDetail(String type, int page);

        void resetBuyRecordDetail(String type, int page);
    }
}
