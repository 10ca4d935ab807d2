/*
 * Pairs the purchase-record list screen with its presenter. The presenter fetches BuyRecord items
 * by page number, and the view gets the parsed BuyRecordInf through onBuyRecordDone along with the
 * request code.
 */
package com.selrolor.factory.presenter.history;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.story.BuyRecord;
import com.selrolor.factory.data.bean.story.BuyRecordInf;

public interface BuyRecordRecyclerContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, BuyRecord> {
        SmartRefreshLayout getRefreshLayout();

        void onBuyRecordDone(int requestCode, BuyRecordInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getBuyRecord(int page);

        void resetBuyRecord(int page);
    }
}
