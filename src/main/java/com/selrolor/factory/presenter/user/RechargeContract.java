/*
 * Presenter and view for a recharge screen: listing VIP plans and energy packs, creating an order
 * for a chosen plan or pack, fetching payment info for an order, loading the user's info and
 * checking for overdue orders. Each view callback gets the presenter's request code, so a shared
 * callback can tell which request produced it.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.OrderInfo;
import com.selrolor.factory.data.bean.user.OrderOverdueInf;
import com.selrolor.factory.data.bean.user.PayInf;
import com.selrolor.factory.data.bean.user.UserInf;
import com.selrolor.factory.data.bean.user.VipOrEnergyInf;

public interface RechargeContract {

    interface Presenter extends BaseContract.Presenter{

        void getVipList();
        void getUserEnergyList();
        void getAddVipOrderById(String vipId);
        void getAddUserEnergyOrderById(String energyId);
        void getPayInfo(String orderId);
        void getUserInfo();
        void getOrderOverdue(int type);
    }

    interface View extends BaseContract.View<RechargeContract.Presenter>{
        void onUserInfoDone(int requestCode, UserInf userInf);
        void onVipOrUserEnergyDone(int requestCode, VipOrEnergyInf vipOrEnergyInf);
        void onAddUserVipOrEnergyOrderDone(int requestCode, OrderInfo orderInf);
        void onPayInfoDone(int requestCode, PayInf payInf);
        void onOrderOverdueDone(int requestCode, OrderOverdueInf orderOverdueInf);
    }
}
