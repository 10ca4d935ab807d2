/*
 * Presenter that loads the version history through VersionHelper under action 61 after calling
 * start(). It lets parseEntity turn the reply into a VersionHistoryBean and delivers that bean's
 * inf to the view in showSuccessCallback.
 */
package com.selrolor.factory.presenter.version;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.version.VersionHistoryBean;
import com.selrolor.factory.data.helper.VersionHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class VersionHistoryPresenter extends BaseParsePresenter<VersionHistoryContract.View> implements VersionHistoryContract.Presenter, DataPacket.Callback {

    public VersionHistoryPresenter(VersionHistoryContract.View view) {
        super(view);
    }

    @Override
    public void getVersionHistoryInfo() {
        start();
        VersionHelper.getVersionHistoryInfo(61, this);
    }

    @Override
    public void onDataLoaded(int action, String strJson) {
        if (action == 61) {
            // VersionHistoryBean must stay the class that showSuccessCallback casts to for action
            // 61.
            parseEntity(action, strJson, VersionHistoryBean.class);
        }
    }

    @Override
    protected <Babe extends BaseBean> void showSuccessCallback(int action, Babe result) {
        if (action == 61) {
            VersionHistoryContract.View view = getView();
            // The cast runs before the null-view check, so a bean of the wrong type throws even
            // when the view is gone.
            VersionHistoryBean versionHistoryBean = (VersionHistoryBean) result;
            if (view != null)
                view.onVersionHistoryInfoDone(versionHistoryBean.getInf());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes, int action) {
        VersionHistoryContract.View view = getView();
        if (view != null)
            view.showError(strRes, action);
    }
}
