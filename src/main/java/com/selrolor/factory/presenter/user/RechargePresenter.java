/*
 * Issues each recharge request through UserInfoHelper with a fixed request code and parses the
 * reply in onDataLoaded into the bean type that code expects. In showSuccessCallback it casts the
 * entity back to that type and passes its inf payload to the view. The VIP and energy lists share
 * one view callback, so the presenter stamps a type on the payload to tell them apart. Failure and
 * timeout both run the base handling first and then show the message on the view.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.OrderOverdueBean;
import com.selrolor.factory.data.bean.user.PayInfoBean;
import com.selrolor.factory.data.bean.user.UserEnergyOrVipOrderBean;
import com.selrolor.factory.data.bean.user.UserInfoBean;
import com.selrolor.factory.data.bean.user.VipOrEnergyInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class RechargePresenter extends BaseParsePresenter<RechargeContract.View>
                            implements RechargeContract.Presenter, DataPacket.Callback {

    public RechargePresenter(RechargeContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {

        start();

        UserInfoHelper.getUserInfo(16, this);
    }

    @Override
    public void getVipList() {

        start();

        UserInfoHelper.getVipList(25, this);
    }

    @Override
    public void getUserEnergyList() {

        start();

        UserInfoHelper.getEnergyList(26, this);
    }

    @Override
    public void getAddVipOrderById(String vipId) {

        start();

        UserInfoHelper.getAddVipOrderById(27, vipId, this);
    }

    @Override
    public void getAddUserEnergyOrderById(String energyId) {

        start();

        UserInfoHelper.getAddUserEnergyOrderById(28, energyId, this);
    }

    @Override
    public void getPayInfo(String orderId) {

        start();

        UserInfoHelper.getPayInfo(29, orderId, this);
    }

    @Override
    public void getOrderOverdue(int type) {

        // Unlike the other requests, this one does not call start() first.
        UserInfoHelper.getOrderOverdue(33, type, this);
    }

    @Override
    public void onDataLoaded(int requestCode, String json) {

        // Codes 25 and 26 share a bean type, as do 27 and 28; the pairing must match the casts in
        // showSuccessCallback.
        if(requestCode == 25 || requestCode == 26){
            parseEntity(requestCode, json, VipOrEnergyInfoBean.class);
            return;
        }

        if(requestCode == 27 || requestCode == 28){
            parseEntity(requestCode, json, UserEnergyOrVipOrderBean.class);
            return;
        }

        if(requestCode == 29){
            parseEntity(requestCode, json, PayInfoBean.class);
            return;
        }

        if(requestCode == 16){
            parseEntity(requestCode, json, UserInfoBean.class);
            return;
        }

        if(requestCode == 33){
            parseEntity(requestCode, json, OrderOverdueBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int requestCode, T entity) {

        RechargeContract.View view = getView();

        if(requestCode == 25 || requestCode == 26){

            VipOrEnergyInfoBean vipOrEnergyInfoBean = (VipOrEnergyInfoBean) entity;

            // Type 0 marks the VIP list (code 25) and 1 the energy list (code 26), since both
            // arrive through onVipOrUserEnergyDone.
            if(requestCode == 25){
                vipOrEnergyInfoBean.getInf().setType(0);
            }else {
                vipOrEnergyInfoBean.getInf().setType(1);
            }

            view.onVipOrUserEnergyDone(requestCode, vipOrEnergyInfoBean.getInf());
            return;
        }

        // VIP and energy orders reach the same callback, so the request code is the only way the
        // view can tell them apart.
        if(requestCode == 27 || requestCode == 28){
            view.onAddUserVipOrEnergyOrderDone(requestCode, ((UserEnergyOrVipOrderBean) entity).getInf());
            return;
        }

        if(requestCode == 29){
            view.onPayInfoDone(requestCode, ((PayInfoBean) entity).getInf());
            return;
        }

        if(requestCode == 16){
            view.onUserInfoDone(requestCode, ((UserInfoBean) entity).getInf());
            return;
        }

        if(requestCode == 33){
            view.onOrderOverdueDone(requestCode, ((OrderOverdueBean) entity).getInf());
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int requestCode, String errMsg) {
        // Base timeout handling runs first; the view then gets the message too.
        super.showLoginTimeoutCallback(requestCode, errMsg);

        RechargeContract.View view = getView();
        view.showError(requestCode, errMsg);
    }

    @Override
    protected void showFailureErrorCallback(int requestCode, String errMsg) {
        // Base failure handling runs first, then the message is shown on the view.
        super.showFailureErrorCallback(requestCode, errMsg);
        RechargeContract.View view = getView();
        view.showError(requestCode, errMsg);
    }

    @Override
    public void onDataNotAvailable(int requestCode, int errorCode) {
        // Transport-level failures pass the numeric error code, not a message.
        getView().showError(requestCode, errorCode);
    }

}
