/*
 * Declares the main screen's background requests and the callback each one completes with: version
 * check, push identity upload, user pop info, click tracking, login record, device id login and
 * settings. Each of the seven Presenter methods has a matching View callback, and failures go to
 * the View's showError.
 */
package com.selrolor.factory.presenter.home;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.home.AutoPlayerInf;
import com.selrolor.factory.data.bean.pop.PopInf;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.version.VersionInf;

public interface MainContract {
    interface View extends BaseContract.View<Presenter> {
        //获取版本信息完成之后的回调
        void onVersionDone(VersionInf inf);

        //上传设备信息的回调
        void onPushIdentityDone(BaseBean bean);

        //获取用户气泡提示信息
        void onUserPopDone(PopInf inf);

        //添加点击栏目
        void onAddClickViewInfoDone();

        //添加登陆记录完成之后的回调
        void onAddLoginRecordDone(Inf inf);

        void onDeviceIdLoginDone(Inf inf);

        void onSettingInfoDone(AutoPlayerInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getVersionInfo(int version, String channel);

        //上传设备信息
        void pushIdentityInfo(int tags, String pushId);

        //获取用户气泡提示信息
        void getUserPopInfo();

        //添加点击栏目
        void addClickViewInfo(String clickType, int clickId);

        //添加登陆记录
        void addLoginRecord();

        void getDeviceIdLoginInfo(String deviceID, String type);

        void getSettingInfo();

    }
}
