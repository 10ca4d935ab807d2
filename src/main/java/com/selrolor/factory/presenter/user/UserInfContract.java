/*
 * Presenter and view for loading user info, binding a WeChat account by code, and fetching and
 * reporting advertisements.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;

public interface UserInfContract {

    interface Presenter extends BaseContract.Presenter{

        void getUserInfo();

        void bindWeChat(String code);

        void getAdvertisementInfo(int type);
        void getAdvertisementReport(String advertisementId);
    }

    interface View extends BaseContract.View<Presenter>{

        void onUserInfoDone(int requestCode, UserInfoDetailInf inf);

        void onAdvertisementInfoDone(int requestCode, AdvertisementInf advertisementInf);
        /**
         * Gets the parsed reply whatever its status, so the view must check it.
         */
        void onAdvertisementReportDone(BaseBean baseBean);

        /**
         * Called only when binding succeeds; a failed bind produces no callback.
         */
        void onBindWxDone(BindPhoneWxInf bindPhoneWxInf);
    }
}
