/*
 * Contract for the message list: the presenter loads or resets a page, marks one message read,
 * deletes one message, or marks all messages read. The view gets the list info and a no-argument
 * callback for each single action.
 */
package com.selrolor.factory.presenter.user;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.user.MessageNotifyData;
import com.selrolor.factory.data.bean.user.MessageNotifyInf;

public interface MessageNotifyContract {

    interface Presenter extends BaseContract.Presenter {
        void getMessageNotifyInfo(int page);

        void resetMessageNotifyInfo(int page);

        void setSingleReadMessageInfo(String msgId);

        void deleteSingleMessageInfo(String msgId);

        void getMessageReadAll();
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, MessageNotifyData> {

        void onMessageNotifyInfoDone(MessageNotifyInf inf);

        void onSingleReadMessageInfoDone();

        void onDeleteSingleMessageInfoDone();

        void onMessageReadAllDone();
    }

}
