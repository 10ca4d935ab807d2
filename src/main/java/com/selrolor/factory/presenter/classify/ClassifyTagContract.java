/*
 * Contract for loading the classify tags: the presenter's fetch takes no arguments and the view
 * receives ClassifyTagInf with the request identifier.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.classify.ClassifyTagInf;

public interface ClassifyTagContract {
    interface View extends BaseContract.View<Presenter> {
        void onClassifyTagInfoDone(int identifier, ClassifyTagInf classifyTagInf);

    }

    interface Presenter extends BaseContract.Presenter {
        void getClassifyTagInfo();
    }
}
