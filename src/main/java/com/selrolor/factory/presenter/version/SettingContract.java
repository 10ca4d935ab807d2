/*
 * Declares the settings screen's presenter requests (version check, device-id login and user info)
 * and the view callbacks that receive each result; SettingPresenter implements the presenter side.
 */
package com.selrolor.factory.presenter.version;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.version.VersionInf;

public interface SettingContract {
    interface Presenter extends BaseContract.Presenter {
        void getVersionInfo(int currentDaimaId, String versionCode);
        void getDeviceIdLoginInfo(String deviceId);
        void getUserInfo(String userId, String deviceId, String key, String versionCode, String channelCode);
    }

    interface View extends BaseContract.View<Presenter> {
        void onVersionDone(VersionInf versionInf);
        void onPushIdentityDone(BaseBean bean);
        void onDeviceIdLoginDone(Inf inf);
        /**
         * Receives the action number the presenter used, which is always 4 in SettingPresenter.
         */
        void onUserInfoDone(int action, Inf inf);
    }
}
