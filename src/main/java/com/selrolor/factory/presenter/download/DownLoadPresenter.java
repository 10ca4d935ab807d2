/*
 * Fetches one page of a story's download info through NetHelper under tag 23, with this presenter
 * as the callback. onDataLoaded parses a tag-23 reply with Gson. For status 0 it hands the info to
 * the view, and otherwise it passes the server message to showError; other tags are ignored.
 * Transport failures pass the error code to showError.
 */
package com.selrolor.factory.presenter.download;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.factory.data.bean.download.DownloadInfoBean;
import com.selrolor.factory.data.helper.NetHelper;

public class DownLoadPresenter extends BasePresenter<DownloadContract.View> implements
        DownloadContract.Presenter, DataPacket.Callback {
    public DownLoadPresenter(DownloadContract.View view) {
        super(view);
    }

    @Override
    public void getDownloadInfo(String storyId, int start, int pageSize) {
        start();
        NetHelper.getDownloadInfo(23,
                storyId,
                start,
                pageSize,
                this
        );
    }

    @Override
    public void onDataLoaded(int type, String json) {
        switch (type) {
            case 23:
                DownloadInfoBean bean = new Gson().fromJson(json, DownloadInfoBean.class);
                DownloadContract.View view = getView();
                if (bean.getRes().getStatus() == 0) {
                    view.onDownloadInfoDone(bean.getInf());
                } else {
                    view.showError(type, bean.getRes().getErrMsg());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDataNotAvailable(int type, int errorCode) {
        // Failures are reported for any tag, not only 23.
        getView().showError(type, errorCode);
    }
}
