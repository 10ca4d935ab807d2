/*
 * Fetches classify tabs through StoryHelper under identifier 42, acting as its own callback.
 * onDataLoaded decodes only identifier 42 as ClassifyTabBean, and on status 0 showSuccessCallback
 * passes the tab info to the view. Server errors reach view.showError as a message string and
 * transport failures as a resource id; a detached view receives neither.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.classify.ClassifyTabBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class ClassifyTabPresenter extends BaseParsePresenter<ClassifyTabContract.View> implements
        ClassifyTabContract.Presenter, DataPacket.Callback {
    public ClassifyTabPresenter(ClassifyTabContract.View view) {
        super(view);
    }

    @Override
    public void getClassifyTabInfo() {
        // 42 must match the checks in onDataLoaded and showSuccessCallback.
        StoryHelper.getClassifyTabInfo(42, this);
    }

    @Override
    public void onDataLoaded(int identifier, String essence) {
        if (identifier == 42) {
            parseEntity(identifier, essence, ClassifyTabBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        ClassifyTabContract.View view = getView();
        // A success for any other identifier is not passed on, and the cast below relies on 42
        // having been decoded as ClassifyTabBean.
        if (identifier == 42) {
            ClassifyTabBean classifyTabBean = (ClassifyTabBean) entity;
            if (view != null) {
                view.onClassifyTabInfoDone(identifier, classifyTabBean.getInf());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        ClassifyTabContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }

    @Override
    protected void showFailureErrorCallback(int identifier, String errMsg) {
        ClassifyTabContract.View view = getView();
        if (view != null) {
            view.showError(identifier, errMsg);
        }
    }
}
