/*
 * Pairs the recommended home page screen with its presenter: getIndexInfo starts the load, and
 * onIndexInfoDone delivers the parsed Inf with its request code.
 */
package com.selrolor.factory.presenter.home;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.home.Inf;

public interface HomepageContract {
    interface HomepageView extends BaseContract.View<HomepagePresenter> {
        //获取推荐首页数据完成之后的回调
        void onIndexInfoDone(int requestCode, Inf inf);
    }

    interface HomepagePresenter extends BaseContract.Presenter {
        //获取推荐首页
        void getIndexInfo();
    }
}
