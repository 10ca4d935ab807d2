/*
 * Contract for loading the classify tabs: the presenter's fetch takes no arguments and the view
 * receives ClassifyTabInf with the request identifier.
 */
package com.selrolor.factory.presenter.classify;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.classify.ClassifyTabInf;

public interface ClassifyTabContract {
    interface View extends BaseContract.View<Presenter> {
        void onClassifyTabInfoDone(int identifier, ClassifyTabInf classifyTabInf);
    }

    interface Presenter extends BaseContract.Presenter {
        void getClassifyTabInfo();
    }
}
