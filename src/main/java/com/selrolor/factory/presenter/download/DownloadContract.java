/*
 * Pairs a view that receives download info with a presenter that requests it for a story by start
 * index and page size.
 */
package com.selrolor.factory.presenter.download;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.download.DownloadInf;

public interface DownloadContract {

    interface View extends BaseContract.View<Presenter> {
        void onDownloadInfoDone(DownloadInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getDownloadInfo(String storyId, int start, int pageSize);
    }
}
