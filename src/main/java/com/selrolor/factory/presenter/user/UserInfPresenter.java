/*
 * Sends user-info, WeChat-bind and advertisement requests through the helpers. Because it extends
 * the plain BasePresenter, it parses each JSON reply itself with Gson in onDataLoaded, branching
 * on the request code. Success is a status of 0 in the reply's res block. Only the user-info reply
 * reports a failing status to the view: the bind and advertisement replies stay silent on failure,
 * and the report reply is passed on unchecked. None of the four request methods call start().
 */
package com.selrolor.factory.presenter.user;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementBean;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.user.BindPhoneWxBean;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserInfoDetailBean;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.factory.data.helper.AdvertisementHelper;
import com.selrolor.factory.data.helper.UserInfoHelper;

public class UserInfPresenter extends BasePresenter<UserInfContract.View> implements UserInfContract.Presenter, DataPacket.Callback{

    private static final String TAG = UserInfPresenter.class.getSimpleName();

    public UserInfPresenter(UserInfContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        // Uses the same request code 16 as RechargePresenter's user-info call, but a different
        // helper and a detail bean.
        UserInfoHelper.getUserInfoDetailInfo(16, this);
    }

    @Override
    public void bindWeChat(String code) {
        UserInfoHelper.bindWeChatInfo(56, code, this);
    }

    @Override
    public void getAdvertisementInfo(int type) {

        AdvertisementHelper.getAdvertisementInfo(49, type, this);
    }

    @Override
    public void getAdvertisementReport(String advertisementId) {

        AdvertisementHelper.getAdvertisementReport(54, advertisementId, this);
    }

    @Override
    public void onDataLoaded(int type, String json) {

        // Logs the raw reply for every code before parsing.
        LogUtil.d(TAG, json);

        UserInfContract.View view;

        if(type == 16){

            UserInfoDetailBean userInfoDetailBean = new Gson().fromJson(json, UserInfoDetailBean.class);
            view = getView();

            if(userInfoDetailBean.getRes().getStatus() == 0){

                UserInfoDetailInf userInf = userInfoDetailBean.getInf();

                view.onUserInfoDone(type, userInf);
                return;
            }

            // A non-zero status shows the server's errMsg on the view.
            view.showError(type, userInfoDetailBean.getRes().getErrMsg());
            return;
        }

        if(type == 56){

            BindPhoneWxBean bindPhoneWxBean = new Gson().fromJson(json, BindPhoneWxBean.class);
            view = getView();

            // On a non-zero status nothing reaches the view.
            if(bindPhoneWxBean.getRes().getStatus() == 0){

                BindPhoneWxInf bindPhoneWxInf = bindPhoneWxBean.getInf();

                view.onBindWxDone(bindPhoneWxInf);
            }

            return;
        }

        if(type == 49){

            AdvertisementBean advertisementBean = new Gson().fromJson(json, AdvertisementBean.class);
            view = getView();

            if(advertisementBean.getRes().getStatus() == 0){

                AdvertisementInf advertisementInf = advertisementBean.getInf();

                view.onAdvertisementInfoDone(type, advertisementInf);
            }

            return;
        }

        // The report reply is forwarded whatever its status; only here is the view checked for
        // null.
        if(type == 54){

            view = getView();

            LogUtil.d("AdvertisementPresenter","report success");

            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);

            if(view != null){
                view.onAdvertisementReportDone(baseBean);
            }
        }
    }

    @Override
    public void onDataNotAvailable(int requestCode, int errorCode) {
        // Transport failures pass a numeric error code rather than a message.
        getView().showError(requestCode, errorCode);
    }
}
