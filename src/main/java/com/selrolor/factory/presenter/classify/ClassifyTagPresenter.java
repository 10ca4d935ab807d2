/*
 * Fetches classify tags through StoryHelper under identifier 47, calling start() first, and
 * decodes identifier 47 results as ClassifyTagBean. On status 0 the tag info reaches the view, and
 * transport failures reach showError with a resource id. Server errors use the inherited
 * showFailureErrorCallback.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.classify.ClassifyTagBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class ClassifyTagPresenter extends BaseParsePresenter<ClassifyTagContract.View>
        implements ClassifyTagContract.Presenter, DataPacket.Callback {
    public ClassifyTagPresenter(ClassifyTagContract.View view) {
        super(view);
    }

    @Override
    public void getClassifyTagInfo() {
        start();
        // 47 must match the check in onDataLoaded, or the response is never parsed.
        StoryHelper.getClassifyTagInfo(47, this);
    }

    @Override
    public void onDataLoaded(int identifier, String essence) {
        if (identifier == 47) {
            parseEntity(identifier, essence, ClassifyTagBean.class);
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int identifier, T entity) {
        // The identifier is not checked here; the cast relies on onDataLoaded decoding only
        // identifier 47, as ClassifyTagBean.
        ClassifyTagBean classifyTagBean = (ClassifyTagBean) entity;
        ClassifyTagContract.View view = getView();
        if (view != null) {
            view.onClassifyTagInfoDone(identifier, classifyTagBean.getInf());
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        ClassifyTagContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }
}
