/*
 * Sends each phone-login request through UserInfoHelper with a fixed request code and itself as
 * the callback, then routes the JSON reply by that code: 19 and 20 parse to BaseBean, 21 to
 * UserBean, and 57 to BindPhoneWxBean. The parsed entity or error comes back through the
 * overridden base-class hooks, which map the same codes onto the matching view methods. Each
 * number therefore ties together a request, a parser type and a view callback, so changing one
 * code means changing it in every place it appears.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.BindPhoneWxBean;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class MobileLoginPresenter extends BaseParsePresenter<MobileLoginContract.View> implements MobileLoginContract.Presenter, DataPacket.Callback{

    public MobileLoginPresenter(MobileLoginContract.View view) {
        super(view);
    }

    @Override
    public void getSmsCode(String mobile, String codeType) {

        start();

        UserInfoHelper.getSmsCode(19, mobile, codeType, this);
    }

    @Override
    public void bindMobilePhone(String mobile, String code, String pws) {

        start();

        UserInfoHelper.bindMobilePhone(20, mobile, code, pws, this);
    }

    @Override
    public void loginByMobilePhone(String mobile, String code, String pws) {

        start();

        UserInfoHelper.loginByMobilePhone(21, mobile, code, pws, this);
    }

    @Override
    public void bindingMobileFromMine(String code, String id) {

        start();

        // The helper takes the id before the code, the reverse of this method's parameter order.
        UserInfoHelper.bindMobileInfo(57, id, code, this);
    }

    @Override
    public void onDataLoaded(int type, String json) {

        // An unknown code falls through every branch and is dropped without parsing.
        if(type == 19 || type == 20){
            parseEntity(type, json, BaseBean.class);
            return;
        }

        if(type == 21){
            parseEntity(type, json, UserBean.class);
            return;
        }

        if(type == 57){
            parseEntity(type, json, BindPhoneWxBean.class);
        }
    }

    @Override
    public void onDataNotAvailable(int requestCode, int errorCode) {
        MobileLoginContract.View view = getView();
        view.showError(requestCode, errorCode);
    }

    @Override
    protected void showFailureErrorCallback(int requestCode, String err) {

        MobileLoginContract.View view = getView();

        if(requestCode == 19){

            view.onSmsCodeError(requestCode, err);
            return;
        }

        if(requestCode == 20){
            view.onBindMobileError(requestCode, err);
            return;
        }

        if(requestCode == 21){
            view.onLoginError(requestCode, err);
            return;
        }

        // Any other code, including 57, has no dedicated error callback and gets the generic
        // showError.
        view.showError(requestCode, err);
    }

    @Override
    protected void showLoginTimeoutCallback(int requestCode, final String msg) {

        MobileLoginContract.View view = getView();

        if(requestCode == 19){

            view.onSmsCodeError(requestCode, msg);
            return;
        }

        if(requestCode == 20){
            view.onBindMobileError(requestCode, msg);
            return;
        }

        // Code 57 and any other code get no view call on timeout, unlike the failure path.
        if(requestCode == 21){
            view.onLoginError(requestCode, msg);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int type, T entity) {

        MobileLoginContract.View view = getView();

        if(type == 19){
            view.onSmsCodeDone(type, entity);
            return;
        }

        if(type == 20){
            view.onBindMobileDone(type, entity);
            return;
        }

        if(type == 21){
            // The cast holds only because code 21 was parsed as UserBean in onDataLoaded.
            view.onLoginSuccess(type, (UserBean) entity);
            return;
        }

        if(type == 57){

            // The view receives only the inner inf payload, not the wrapping bean.
            BindPhoneWxInf bindPhoneWxInf = ((BindPhoneWxBean) entity).getInf();
            view.onBindingMobileFromMineDone(type, bindPhoneWxInf);
        }
    }
}
