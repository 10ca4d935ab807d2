/*
 * Presenter and view for a request that sends user name, nickname, email, phone and old password,
 * answered by either a result payload or an error string.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.Inf;

public interface UserInfoContract {

    interface Presenter extends BaseContract.Presenter{

        void getUserInfo(String userName, String nickName, String email, String phone, String olderPws);
    }

    interface View extends BaseContract.View<Presenter>{

        void onUserInfoDone(int type, Inf inf);
        void onErrorUserInfo(int type, String errStr);
    }
}
