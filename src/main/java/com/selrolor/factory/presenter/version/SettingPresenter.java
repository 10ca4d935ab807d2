/*
 * Presenter for the settings screen that sends version, device-id login and user-info requests
 * through VersionHelper and UserInfoHelper. Each request has its own action number and uses this
 * presenter as the callback. onDataLoaded routes every reply by that number, and the replies are
 * parsed with Gson here, with a status of 0 counting as success. Helper failures and non-zero
 * statuses in the two user branches both end in onDataNotAvailable, which forwards to the view's
 * showError.
 */
package com.selrolor.factory.presenter.version;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.R;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.bean.version.VersionInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.data.helper.VersionHelper;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter, DataPacket.Callback {

    private static final String TAG = SettingPresenter.class.getSimpleName();

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void getVersionInfo(int currentDaimaId, String versionCode) {
        VersionHelper.getVersionInfo(22, currentDaimaId, versionCode, this);
    }

    @Override
    public void getDeviceIdLoginInfo(String deviceId) {
        // This is the only request here that calls start() before sending; getVersionInfo and
        // getUserInfo do not.
        start();
        UserInfoHelper.getDeviceIdLoginInfo(55, deviceId, "", this);
    }

    @Override
    public void getUserInfo(String userId, String deviceId, String key, String versionCode, String channelCode) {
        UserInfoHelper.getUserInfo(4, userId, deviceId, key, versionCode, channelCode, this);
    }

    @Override
    public void onDataLoaded(int action, String strJson) {
        // The version reply is logged in full before parsing. A non-zero status shows the server's
        // own error message rather than a string resource.
        if (action == 22) {
            LogUtil.d(TAG, strJson);
            SettingContract.View view = getView();
            // Returning here skips parsing entirely when the view is gone.
            if (view == null) return;
            Gson gson = new Gson();
            VersionInfoBean versionInfoBean = gson.fromJson(strJson, VersionInfoBean.class);

            if (versionInfoBean.getRes().getStatus()==0) {
                view.onVersionDone(versionInfoBean.getInf());
            } else {
                view.showError(action,versionInfoBean.getRes().getErrMsg());
            }


        }else if (action==34){
            // Action 34 is only handled here and is never requested by this class. The parsed bean
            // goes to onPushIdentityDone with no status check, so the view must inspect it itself.
            SettingContract.View view = getView();
            if (view == null) return;
            Gson gson = new Gson();
            BaseBean baseBean = gson.fromJson(strJson, BaseBean.class);
            view.onPushIdentityDone(baseBean);
        } else if (action == 55) {
            parseDeviceLoginInfo(strJson);
        } else if (action == 4) {
            parseUserInfo(strJson);
        }
    }

    @Override
    public void onDataNotAvailable(int action, int strRes) {
        SettingContract.View view = getView();
        if (view != null)
            view.showError(action, strRes);

    }
    private void parseDeviceLoginInfo(String strJson) {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(strJson, UserBean.class);
        // A non-zero status is reported through onDataNotAvailable with R.string.failure under
        // action 55, like parseUserInfo.
        if (userBean.getRes().getStatus() == 0) {
            SettingContract.View view = getView();
            if (view != null)
                view.onDeviceIdLoginDone(userBean.getInf());
        } else {
            onDataNotAvailable(55, R.string.failure);
        }
    }
    private void parseUserInfo(String strJson) {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(strJson, UserBean.class);
        // Follows the same rule as parseDeviceLoginInfo, under action 4: status 0 calls
        // onUserInfoDone(4, inf), and any other status calls showError(4, R.string.failure).
        if (userBean.getRes().getStatus() == 0) {
            SettingContract.View view = getView();
            if (view != null)
                view.onUserInfoDone(4, userBean.getInf());
        } else {
            onDataNotAvailable(4, R.string.failure);//不是0的话
        }
    }

}
