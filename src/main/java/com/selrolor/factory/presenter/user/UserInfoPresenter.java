/*
 * Presenter that requests one user's info through UserInfoHelper under action 4 and parses the
 * reply itself with Gson, without calling start() first. A status of 0 sends the inner info to the
 * view. Any other status, or a failure reported by the helper, ends in the view's onErrorUserInfo.
 */
package com.selrolor.factory.presenter.user;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.factory.R;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.data.helper.UserInfoHelper;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter, DataPacket.Callback {

    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }

    @Override
    public void getUserInfo(String userId, String deviceId, String key, String versionCode, String channelCode) {
        UserInfoHelper.getUserInfo(4, userId, deviceId, key, versionCode, channelCode, this);
    }

    @Override
    public void onDataLoaded(int action, String strJson) {
        if (action == 4) {
            parseUserInfo(strJson);
        }
    }

    @Override
    public void onDataNotAvailable(int action, int strRes) {
        // strRes is not used, so the view always gets the action with the same fixed message
        // string.
        UserInfoContract.View view = getView();
        if (view != null)
            view.onErrorUserInfo(action, "错误");
    }

    private void parseUserInfo(String strJson) {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(strJson, UserBean.class);
        // Example: status 0 leads to onUserInfoDone(4, inf). Status 1 leads to
        // onDataNotAvailable(4, R.string.failure), which calls onErrorUserInfo(4, ...).
        if (userBean.getRes().getStatus() == 0) {
            UserInfoContract.View view = getView();
            if (view != null)
                view.onUserInfoDone(4, userBean.getInf());
        } else {
            onDataNotAvailable(4, R.string.failure);//不是0的话
        }
    }
}
