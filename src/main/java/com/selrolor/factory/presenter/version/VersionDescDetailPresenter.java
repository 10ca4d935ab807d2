/*
 * Presenter that fetches one version's detail through VersionHelper under action 62 after calling
 * start(). It lets parseEntity turn the reply into a VersionDescDetailBean and hands that bean's
 * inf to the view from showSuccessCallback. Helper failures go straight to the view's showError.
 */
package com.selrolor.factory.presenter.version;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.version.VersionDescDetailBean;
import com.selrolor.factory.data.helper.VersionHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class VersionDescDetailPresenter extends BaseParsePresenter<VersionDescDetailContract.View> implements VersionDescDetailContract.Presenter, DataPacket.Callback {

    public VersionDescDetailPresenter(VersionDescDetailContract.View view) {
        super(view);
    }

    @Override
    public void getVersionDescDetailInfo(String otherVersionId) {
        start();
        VersionHelper.getVersionDescDetailInfo(62, otherVersionId, this);
    }

    @Override
    public void onDataLoaded(int action, String strJson) {
        if (action == 62) {
            // The class given here is the one showSuccessCallback casts result to, so both must
            // change together.
            parseEntity(action, strJson, VersionDescDetailBean.class);
        }
    }

    @Override
    protected <Babe extends BaseBean> void showSuccessCallback(int action, Babe result) {
        if (action == 62) {
            VersionDescDetailBean versionDescDetailBean = (VersionDescDetailBean) result;
            VersionDescDetailContract.View view = getView();
            if (view != null)
                view.onVersionDescDetailInfoDone(versionDescDetailBean.getInf());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes, int action) {
        VersionDescDetailContract.View view = getView();
        if (view != null)
            view.showError(strRes, action);
    }
}
