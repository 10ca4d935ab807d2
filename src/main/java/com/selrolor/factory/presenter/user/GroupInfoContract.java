/*
 * Contract for fetching group information: the presenter asks once, and the view gets the
 * GroupInf.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.GroupInf;

public interface GroupInfoContract {

    interface Presenter extends BaseContract.Presenter {
        void getPasswordInfo();
    }

    interface View extends BaseContract.View<Presenter> {
        void onPasswordInfoDone(GroupInf inf);
    }

}
