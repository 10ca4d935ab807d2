/*
 * Sends the main screen's requests through VersionHelper and UserInfoHelper, each under its own
 * numeric tag, and decodes every reply itself with Gson in onDataLoaded. The tag picks the bean
 * type and the View callback. Tags 36, 48 and 55 forward only when the status is 0, tag 22 turns
 * any other status into showError, and the rest forward the parsed result without checking the
 * status.
 */
package com.selrolor.factory.presenter.home;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.home.AutoPlayerBean;
import com.selrolor.factory.data.bean.pop.PopInfoBean;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.bean.version.VersionInfoBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.data.helper.VersionHelper;

public class MainPresenter extends BasePresenter<MainContract.View>
        implements MainContract.Presenter, DataPacket.Callback {

    private static final String TAG = MainPresenter.class.getSimpleName();

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getVersionInfo(int version, String channel) {
        // Every tag sent from these methods must appear in the onDataLoaded chain, because a tag
        // with no branch gets no callback.
        VersionHelper.getVersionInfo(22, version, channel, this);//获取版本信息
    }

    @Override
    public void pushIdentityInfo(int tags, String pushId) {
        UserInfoHelper.getPushIdAddDevice(34, pushId, this);//上传设备信息
    }

    @Override
    public void getUserPopInfo() {
        UserInfoHelper.getUserPopInfo(35, this);//获取用户气泡提示信息
    }

    @Override
    public void addClickViewInfo(String clickType, int clickId) {
        UserInfoHelper.getAddClickViewInfo(36, clickType, clickId, this);//添加点击栏目
    }

    @Override
    public void addLoginRecord() {
        UserInfoHelper.getAddLoginRecordInfo(48, this);
    }

    @Override
    public void getDeviceIdLoginInfo(String deviceID, String type) {
        //通过 Device 登录
        UserInfoHelper.getDeviceIdLoginInfo(55, deviceID, type, this);
    }

    @Override
    public void getSettingInfo() {
        UserInfoHelper.getSettingInfo(59, this);//汽车模式的设置
    }

    @Override
    public void onDataLoaded(int code, String strJson) {
        // The view check comes before parsing, so with no view attached the reply is not decoded
        // at all.
        if (code == 22) {//获取版本信息
            LogUtil.d(TAG, strJson);
            final MainContract.View view = getView();
            if (view == null) return;
            VersionInfoBean versionBean =
                    new Gson().fromJson(strJson, VersionInfoBean.class);

            // Status 0 delivers the VersionInf; any other status shows getErrMsg() through
            // showError under this tag.
            if (versionBean.getRes().getStatus() == 0)
                view.onVersionDone(versionBean.getInf());
            else
                view.showError(code, versionBean.getRes().getErrMsg());
        } else if (code == 34) {//上传设备信息的回调
            // The whole BaseBean is passed on without a status check, leaving the view to read the
            // result.
            if (getView() != null)
                getView().onPushIdentityDone(new Gson().fromJson(strJson, BaseBean.class));
        } else if (code == 35) {//获取用户气泡提示信息
            LogUtil.d(TAG, strJson);
            // The pop info is forwarded without a status check.
            if (getView() != null)
                getView().onUserPopDone(new Gson()
                        .fromJson(strJson, PopInfoBean.class).getInf());
        } else if (code == 36) {//添加点击栏目
            BaseBean bean = new Gson().fromJson(strJson, BaseBean.class);
            final MainContract.View view = getView();
            // A nonzero status or a missing view ends here, with no callback and no error.
            if (bean.getRes().getStatus() == 0 && view != null)
                view.onAddClickViewInfoDone();
        } else if (code == 48) {//添加登陆记录
            UserBean userInfoBean = new Gson().fromJson(strJson, UserBean.class);
            final MainContract.View view = getView();
            // Same rule as tag 36: status 0 and an attached view are both required, or nothing is
            // reported.
            if (userInfoBean.getRes().getStatus() == 0 && view != null) {
                view.onAddLoginRecordDone(userInfoBean.getInf());
            }
        } else if (code == 55) {//通过 Device 登录
            LogUtil.d(TAG, strJson);
            UserBean userInfoBean = new Gson().fromJson(strJson, UserBean.class);
            final MainContract.View view = getView();
            // Device id login follows the same status rule and delivers the user Inf from
            // UserBean.
            if (userInfoBean.getRes().getStatus() == 0 && view != null) {
                view.onDeviceIdLoginDone(userInfoBean.getInf());
            }
        } else if (code == 59) {    //汽车模式的设置
            LogUtil.d(TAG, strJson);
            // The settings reply is forwarded whenever a view exists, without looking at its
            // status.
            AutoPlayerBean userInfoBean = new Gson().fromJson(strJson, AutoPlayerBean.class);
            final MainContract.View view = getView();

            if (view != null) {
                view.onSettingInfoDone(userInfoBean.getInf());
            }
        }
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        // A failure for every request code reaches showError while a view is attached.
        if (getView() != null)
            getView().showError(requestCode, strRes);
    }
}
