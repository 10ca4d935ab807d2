/*
 * Contract for a binding request that takes a user id, a password, a channel number and a version,
 * and returns the resulting UserInf to the view.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.UserInf;

public interface KeepAccountContract {

    interface Presenter extends BaseContract.Presenter {
        void bindingDelUser(String uId, String pwd, int fromChannel, String version);
    }

    interface View extends BaseContract.View<Presenter> {
        void onBindingDelUserDone(UserInf inf);
    }

}
