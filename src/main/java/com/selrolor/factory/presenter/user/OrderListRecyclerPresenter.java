/*
 * Fetches pages of orders and single-order payment info through UserInfoHelper, keyed by request
 * code. Codes 30 and 31 are page loads that go through parseEntity and differ only in its boolean
 * flag. The list hooks then push the order rows into the base recycler list and pass the full
 * OrderInf to the view. Code 29 is parsed here with Gson instead of going through parseEntity.
 */
package com.selrolor.factory.presenter.user;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.Order;
import com.selrolor.factory.data.bean.user.OrderBean;
import com.selrolor.factory.data.bean.user.PayInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class OrderListRecyclerPresenter extends BaseRecyclerParsePresenter<Order, OrderListRecyclerContract.View>
                                        implements OrderListRecyclerContract.Presenter, DataPacket.Callback{

    public OrderListRecyclerPresenter(OrderListRecyclerContract.View view) {
        super(view);
    }

    @Override
    public void getPayRecord(int startIndex, int pageItemCount) {

        start();

        UserInfoHelper.getOrderList(30, startIndex, pageItemCount, this);
    }

    @Override
    public void resetPayRecord(int startIndex, int pageItemCount) {

        // Unlike getPayRecord, this does not call start() first.
        UserInfoHelper.getOrderList(31, startIndex, pageItemCount, this);
    }

    @Override
    public void getPayInfo(String orderId) {

        start();

        UserInfoHelper.getPayInfo(29, orderId, this);
    }

    @Override
    public void onDataLoaded(int requestCode, String json) {

        switch (requestCode){
            case 29:

                PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);

                // A non-zero status shows the server's errMsg instead of calling onPayInfoDone.
                if(payInfoBean.getRes().getStatus() != 0){
                    getView().showError(requestCode, payInfoBean.getRes().getErrMsg());
                    return;
                }

                getView().onPayInfoDone(requestCode, payInfoBean.getInf());
                break;
            case 30:
                parseEntity(requestCode, json, false, OrderBean.class);
                break;
            case 31:
                parseEntity(requestCode, json, true, OrderBean.class);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(int requestCode, int errorCode) {
        getView().showError(requestCode, errorCode);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int requestCode, T entity) {

        OrderBean orderBean = (OrderBean) entity;
        // Rows are handed to the base list before the view is notified with the whole payload.
        refreshAddCollectionData(orderBean.getInf().getData());

        OrderListRecyclerContract.View view = getView();

        // Only this append path checks the view for null; refreshData calls it directly.
        if(view != null){
            view.onPayRecordDone(requestCode, orderBean.getInf());
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int requestCode, T entity) {

        OrderBean orderBean = (OrderBean) entity;
        refreshData(orderBean.getInf().getData());

        getView().onPayRecordDone(requestCode, orderBean.getInf());
    }
}
