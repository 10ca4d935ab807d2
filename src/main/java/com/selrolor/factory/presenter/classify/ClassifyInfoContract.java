/*
 * Contract for a paged list of stories under a classify tag. The view is a refreshable recycler of
 * StoryInf that also receives each page's whole ClassifyInf, and the presenter either loads more
 * or resets the list for a tag name.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.classify.ClassifyInf;
import com.selrolor.factory.data.bean.story.StoryInf;

public interface ClassifyInfoContract {
    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter,StoryInf> {

        void onClassifyInfoDone(int identifier,ClassifyInf classifyInf);
    }

    interface Presenter extends BaseContract.Presenter{
        /**
         * ClassifyInfoPresenter treats this int as a page offset, not as a request identifier.
         */
        void getClassifyInfo(int identifier,String tagName);

        void resetClassifyInfo(int identifier, String tagName);
    }
}
