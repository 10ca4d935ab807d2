/*
 * Drives the message list and per-message actions through UserInfoHelper. Page loads use tag 76
 * (with start()) and resets use tag 77, both parsed by parseEntity into MessageNotifyBean. The
 * flag is true only for 77, and the list hooks add dataArr to the list before the view gets the
 * MessageNotifyInf. Mark-read (90), delete (88) and read-all (89) replies skip parseEntity and are
 * decoded here with Gson into a BaseBean.
 */
package com.selrolor.factory.presenter.user;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.MessageNotifyBean;
import com.selrolor.factory.data.bean.user.MessageNotifyData;
import com.selrolor.factory.data.bean.user.MessageNotifyInf;
import com.selrolor.factory.data.helper.UserInfoHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class MessageNotifyPresenter extends BaseRecyclerParsePresenter<MessageNotifyData, MessageNotifyContract.View>
        implements MessageNotifyContract.Presenter, DataPacket.Callback {

    public MessageNotifyPresenter(MessageNotifyContract.View view) {
        super(view);
    }

    @Override
    public void getMessageNotifyInfo(int page) {
        start();
        UserInfoHelper.getStationMessageGetList(76, page, this);
    }

    @Override
    public void resetMessageNotifyInfo(int page) {
        // The reset request makes no start() call, unlike getMessageNotifyInfo.
        UserInfoHelper.getStationMessageGetList(77, page, this);
    }

    @Override
    public void setSingleReadMessageInfo(String msgId) {
        UserInfoHelper.setSingleMessageReadInfo(90, msgId, this);
    }

    @Override
    public void deleteSingleMessageInfo(String msgId) {
        UserInfoHelper.deleteStationMessageInfo(88, msgId, this);
    }

    @Override
    public void getMessageReadAll() {
        UserInfoHelper.setReadMessageAllInfo(89, this);
    }

    @Override
    public void onDataLoaded(int tag, String responseStr) {
        if (tag == 76) {
            parseEntity(tag, responseStr, false, MessageNotifyBean.class);
        } else if (tag == 77) {
            parseEntity(tag, responseStr, true, MessageNotifyBean.class);
        } else if (tag == 90) {
            // Tags 90, 88 and 89 only need the status, so each decodes a BaseBean directly rather
            // than going through parseEntity.
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(responseStr, BaseBean.class);
            MessageNotifyContract.View view = getView();
            if (view != null) {
                // A non-zero status calls neither the done callback nor showError, so the view
                // hears nothing for that action.
                if (bean.getRes().getStatus() == 0) {
                    view.onSingleReadMessageInfoDone();
                }
            }
        } else if (tag == 88) {
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(responseStr, BaseBean.class);
            MessageNotifyContract.View view = getView();
            if (view != null) {
                if (bean.getRes().getStatus() == 0) {
                    view.onDeleteSingleMessageInfoDone();
                }
            }
        } else if (tag == 89) {
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(responseStr, BaseBean.class);
            MessageNotifyContract.View view = getView();
            if (view != null) {
                if (bean.getRes().getStatus() == 0) {
                    view.onMessageReadAllDone();
                }
            }
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {
        // Both hooks cast to MessageNotifyBean without checking the tag, so only tag 76 and 77
        // results may reach them.
        MessageNotifyBean client = (MessageNotifyBean) bean;
        MessageNotifyInf inf = client.getInf();
        refreshAddCollectionData(inf.getDataArr());
        MessageNotifyContract.View view = getView();
        if (view != null) {
            view.onMessageNotifyInfoDone(inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        MessageNotifyBean client = (MessageNotifyBean) bean;
        MessageNotifyInf inf = client.getInf();
        refreshData(inf.getDataArr());
        MessageNotifyContract.View view = getView();
        if (view != null) {
            view.onMessageNotifyInfoDone(inf);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        MessageNotifyContract.View view = getView();
        if (view != null) {
            view.showError(tag, strRes);
        }
    }
}
