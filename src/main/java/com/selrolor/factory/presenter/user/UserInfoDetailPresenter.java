/*
 * Presenter for a user-detail screen that sends three requests through UserInfoHelper: fetch the
 * details, upload an avatar image, and update profile fields. Each request carries its own action
 * number and passes this presenter as the callback. Replies come back into onDataLoaded, which
 * uses the action to choose the bean class handed to parseEntity. A successful parse reaches
 * showSuccessCallback, which casts back to that class and calls the matching view method. Every
 * view call is skipped when getView() returns null.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.UploadImgBean;
import com.selrolor.factory.data.bean.user.UserInfoDetailBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class UserInfoDetailPresenter extends BaseParsePresenter<UserInfoDetailContract.View> implements UserInfoDetailContract.Presenter, DataPacket.Callback {

    public UserInfoDetailPresenter(UserInfoDetailContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfoDetailInfo() {
        start();
        // Action 60 must also match the branches in onDataLoaded and showSuccessCallback; changing
        // one number alone leaves the reply unhandled.
        UserInfoHelper.getUserInfoDetailInfo(60, this);
    }

    @Override
    public void uploadIcon(String imageIconPath, String imageUrl) {
        start();
        UserInfoHelper.uploadIcon(63, imageIconPath, imageUrl, this);
    }

    @Override
    public void updateUserInfo(String newNickName, String newPersonalizedSignature, String newAvator, int newSex) {
        start();
        UserInfoHelper.updateUserInfo(64, newNickName, newPersonalizedSignature, newAvator, newSex, this);
    }

    @Override
    public void onDataLoaded(int action, String strJson) {
        // Each action maps to the bean class that showSuccessCallback later casts to, so the two
        // mappings must change together or the cast throws ClassCastException.
        if (action == 60) {
            parseEntity(action, strJson, UserInfoDetailBean.class);
        } else if (action == 63) {
            parseEntity(action, strJson, UploadImgBean.class);
        } else if (action == 64) {
            parseEntity(action, strJson, BaseBean.class);

        }
    }

    @Override
    public void onDataNotAvailable(int strRes, int action) {
        UserInfoDetailContract.View view = getView();
        if (view != null)
            view.showError(strRes, action);
    }

    @Override
    protected void showLoginTimeoutCallback(int action, String msg) {
        UserInfoDetailContract.View view = getView();
        if (view != null)
            view.showError(action, msg);
    }

    @Override
    protected <Babe extends BaseBean> void showSuccessCallback(int action, Babe baseBean) {
        if (action == 60) {
            UserInfoDetailBean userInfoBean = (UserInfoDetailBean) baseBean;
            UserInfoDetailContract.View view = getView();
            if (view != null)
                view.onUserInfoDetailInfoDone(userInfoBean.getInf());
        } else if (action == 63) {
            UploadImgBean bean = (UploadImgBean) baseBean;
            UserInfoDetailContract.View view = getView();
            if (view != null)
                view.onUploadIconDone(bean.getInf());
        } else if (action == 64) {
            // The update reply has no payload beyond BaseBean, so the bean itself is handed to the
            // view.
            UserInfoDetailContract.View view = getView();
            if (view != null)
                view.onUpdateUserInfoDone(baseBean);
        }


    }

}
