/*
 * Pairs the newer home page screen with its presenter: getIndexNewInfo starts the load, and
 * onIndexNewInfoDone delivers the parsed IndexInf with its request code.
 */
package com.selrolor.factory.presenter.home;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.home.IndexInf;

public interface HomepageNewContract {
    interface View extends BaseContract.View<Presenter> {
        //获取推荐首页数据完成之后的回调
        void onIndexNewInfoDone(int requestCode, IndexInf inf);
    }

    interface Presenter extends BaseContract.Presenter {
        //获取推荐首页
        void getIndexNewInfo();
    }
}
