/*
 * Contract pairing a request for the version history, which takes no arguments, with the single
 * view callback that receives the result.
 */
package com.selrolor.factory.presenter.version;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.version.VersionHistoryInf;

/**
 * 版本说明-》历史版本
 *
 */
public interface VersionHistoryContract {
    //View的方法要为Presenter提供
    //Presenter的方法要为View提供

    interface Presenter extends BaseContract.Presenter {
        void getVersionHistoryInfo();
    }

    interface View extends BaseContract.View<Presenter> {
        void onVersionHistoryInfoDone(VersionHistoryInf versionHistoryInf);
    }
}
