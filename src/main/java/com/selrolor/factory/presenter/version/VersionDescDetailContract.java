/*
 * Contract pairing a request for one historical version's detail, keyed by a version id string,
 * with the view callback that receives that detail.
 */
package com.selrolor.factory.presenter.version;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.version.VersionDescDetailInf;

/**
 * 版本说明-》历史版本 详情
 *
 */
public interface VersionDescDetailContract {
    //View的方法要为Presenter提供
    //Presenter的方法要为View提供

    interface Presenter extends BaseContract.Presenter {
        void getVersionDescDetailInfo(String otherVersionId);
    }

    interface View extends BaseContract.View<Presenter> {
        void onVersionDescDetailInfoDone(VersionDescDetailInf versionDescDetailInf);
    }
}
