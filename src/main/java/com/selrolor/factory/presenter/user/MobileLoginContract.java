/*
 * Pairs the presenter and view for phone-number flows: requesting an SMS code, binding a number,
 * logging in with a number and code, and binding a number from the profile side. Each view
 * callback carries the request code the presenter used, so one view can tell which request a
 * result or error belongs to.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserBean;

/**
 * 方法：
 * 1.获取短信验证码
 * 2.绑定手机号码
 * 3.手机号码登录
 *
 */
public interface MobileLoginContract {

    interface Presenter extends BaseContract.Presenter {

        void getSmsCode(String mobile, String codeType);
        void bindMobilePhone(String mobile, String code, String pws);
        void loginByMobilePhone(String mobile, String code, String pws);
        void bindingMobileFromMine(String code, String id);
    }

    interface View extends BaseContract.View<Presenter> {

        void onSmsCodeDone(int requestCode, BaseBean bean);
        void onSmsCodeError(int requestCode, String message);
        void onBindMobileDone(int requestCode, BaseBean bean);
        void onBindMobileError(int requestCode, String message);
        void onLoginSuccess(int requestCode, UserBean userBean);
        void onLoginError(int requestCode, String message);
        void onBindingMobileFromMineDone(int requestCode, BindPhoneWxInf bindPhoneWxInf);
    }
}
