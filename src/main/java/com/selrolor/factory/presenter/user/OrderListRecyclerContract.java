/*
 * Presenter and view for a paged order list in a refreshable recycler, plus a lookup of payment
 * details for a single order.
 */
package com.selrolor.factory.presenter.user;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.Order;
import com.selrolor.factory.data.bean.user.OrderInf;
import com.selrolor.factory.data.bean.user.PayInf;

public interface OrderListRecyclerContract {

    interface Presenter extends BaseContract.Presenter{

        void getPayRecord(int startIndex, int pageItemCount);
        void resetPayRecord(int startIndex, int pageItemCount);
        void getPayInfo(String orderId);
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<OrderListRecyclerContract.Presenter, Order>{

        @Override
        SmartRefreshLayout getRefreshLayout();

        void onPayInfoDone(int requestCode, PayInf payInf);
        /**
         * Receives the whole page payload after its rows have been handed to the base list.
         */
        void onPayRecordDone(int requestCode, OrderInf orderInf);
    }
}
