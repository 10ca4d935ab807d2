/*
 * Loads classify story pages through StoryHelper and feeds them into the list handling of
 * BaseRecyclerParsePresenter. getClassifyInfo tags its request 43 and resetClassifyInfo tags it
 * 46. onDataLoaded maps 43 to a load-more and 46 to a refresh, so parseEntity routes the page to
 * refreshAddCollectionData or refreshData and ends the matching layout animation. After either
 * update the view also receives the page's ClassifyInf.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.classify.ClassifyInfoBean;
import com.selrolor.factory.data.bean.story.StoryInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class ClassifyInfoPresenter extends BaseRecyclerParsePresenter<StoryInf,ClassifyInfoContract.View>
        implements ClassifyInfoContract.Presenter, DataPacket.Callback {
    public ClassifyInfoPresenter(ClassifyInfoContract.View view) {
        super(view);
    }

    @Override
    public void getClassifyInfo(int offset,String tagName) {
        // start() runs only before a load-more; resetClassifyInfo skips it.
        start();
        StoryHelper.getClassifyInfo(43, offset,tagName, this);
    }

    @Override
    public void resetClassifyInfo(int offset, String tagName) {
        StoryHelper.getClassifyInfo(46, offset,tagName, this);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int identifier, T entity) {
        ClassifyInfoContract.View view = getView();
        // The cast holds because both identifiers 43 and 46 are decoded as ClassifyInfoBean.
        ClassifyInfoBean classifyInfoBean = (ClassifyInfoBean) entity;
        // Hands the story array to the inherited one-argument overload, which is a different
        // method from this two-argument hook.
        refreshAddCollectionData(classifyInfoBean.getInf().getStoryArr());
        if (view != null) {
            view.onClassifyInfoDone(identifier,classifyInfoBean.getInf());
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(int identifier, T entity) {
        ClassifyInfoContract.View view = getView();
        ClassifyInfoBean classifyInfoBean = (ClassifyInfoBean) entity;
        // Same flow as the load-more hook, except that the stories go to the inherited
        // one-argument refreshData.
        refreshData(classifyInfoBean.getInf().getStoryArr());
        if (view != null) {
            view.onClassifyInfoDone(identifier,classifyInfoBean.getInf());
        }
    }

    @Override
    public void onDataLoaded(int identifier, String essence) {
        // Identifiers other than 43 and 46 are not parsed.
        switch (identifier) {
            case 43:
                parseEntity(identifier, essence, false, ClassifyInfoBean.class);
                break;
            case 46:
                parseEntity(identifier, essence, true, ClassifyInfoBean.class);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(int identifier, int resId) {
        ClassifyInfoContract.View view = getView();
        if (view != null) {
            view.showError(identifier, resId);
        }
    }

}
