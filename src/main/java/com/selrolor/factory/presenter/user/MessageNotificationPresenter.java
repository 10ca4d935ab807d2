/*
 * Reads and updates message notification settings through UserInfoHelper. A read uses request tag
 * 65 and calls start() first; an update uses tag 66 and does not. onDataLoaded parses 65 into
 * MessageNotificationBean and 66 into a plain BaseBean. The success hook sends each result to its
 * own view callback.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.MessageNotificationBean;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class MessageNotificationPresenter extends BaseParsePresenter<MessageNotificationContract.View>
        implements MessageNotificationContract.Presenter, DataPacket.Callback {

    public MessageNotificationPresenter(MessageNotificationContract.View view) {
        super(view);
    }

    @Override
    public void getMessageSetting() {
        start();
        UserInfoHelper.getMessageNotificationInfo(65, this);
    }

    @Override
    public void updateMessageSetting(int fieldType, int switchStatus, int barStatus) {
        UserInfoHelper.updateMessageNotificationInfo(66, fieldType, switchStatus, barStatus, this);
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        if (tag == 65) {
            parseEntity(tag, responseStr, MessageNotificationBean.class);
        } else if (tag == 66) {
            // An update reply is parsed only as the common BaseBean, and the view receives that
            // bean unchanged.
            parseEntity(tag, responseStr, BaseBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int tag, T bean) {
        // The view is read once and null-checked in each branch, so a detached view drops both
        // results.
        MessageNotificationContract.View view = getView();

        if (tag == 65) {
            MessageNotificationBean client = (MessageNotificationBean) bean;
            if (view != null) {
                view.onMessageSettingDone(client.getInf());
            }
        } else if (tag == 66) {
            if (view != null) {
                view.onUpdateMessageSettingDone(bean);
            }
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        MessageNotificationContract.View view = getView();
        if (view != null) {
            view.showError(tag, strRes);
        }
    }

    @Override
    protected void showLoginTimeoutCallback(int tag, String message) {
        // Only defers to the inherited handling.
        super.showLoginTimeoutCallback(tag, message);
    }
}
