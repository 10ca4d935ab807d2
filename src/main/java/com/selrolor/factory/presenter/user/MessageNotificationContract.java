/*
 * Contract for message notification settings: the presenter reads them or updates one field's
 * switch and bar status. The view gets the settings info or the bare result bean of an update.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.MessageNotificationInf;

public interface MessageNotificationContract {

    interface Presenter extends BaseContract.Presenter {
        void getMessageSetting();

        void updateMessageSetting(int fieldType, int switchStatus, int barStatus);
    }

    interface View extends BaseContract.View<Presenter> {
        void onMessageSettingDone(MessageNotificationInf inf);

        void onUpdateMessageSettingDone(BaseBean bean);
    }
}
