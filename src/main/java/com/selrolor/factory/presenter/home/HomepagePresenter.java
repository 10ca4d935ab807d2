/*
 * Requests the recommended home page through HomepageHelper under tag 2 and delivers the parsed
 * Inf to the view. onDataLoaded parses every reply as IndexInfoBean, whatever its code. The
 * success, failure and no-data callbacks act only on tag 2, so a reply under any other tag reaches
 * the view through none of them.
 */
package com.selrolor.factory.presenter.home;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.home.IndexInfoBean;
import com.selrolor.factory.data.helper.HomepageHelper;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class HomepagePresenter extends BaseParsePresenter<HomepageContract.HomepageView>
        implements HomepageContract.HomepagePresenter, DataPacket.Callback {

    private static final String TAG = HomepagePresenter.class.getSimpleName();

    public HomepagePresenter(HomepageContract.HomepageView view) {
        super(view);
    }

    @Override
    public void getIndexInfo() {
        start();
        // Tag 2 is the only code that the three callbacks below act on.
        HomepageHelper.getIndexInfo(2, this);//获取推荐首页
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int requestCode, T base) {
        switch (requestCode) {
            case 2://获取首页配置成功
                // The cast rests on onDataLoaded parsing every reply as IndexInfoBean.
                IndexInfoBean infoBean = (IndexInfoBean) base;
                HomepageContract.HomepageView view = getView();
                if (view != null)
                    view.onIndexInfoDone(requestCode, infoBean.getInf());//获取整个对象
                break;
        }
    }

    @Override
    protected void showFailureErrorCallback(int requestCode, String msg) {
        // This override does not call the base implementation; it only shows the message for tag
        // 2.
        final HomepageContract.HomepageView view = getView();
        switch (requestCode) {
            case 2://加载失败

                if (view != null)
                    view.showError(requestCode, msg);
                break;
        }
    }

    @Override
    public void onDataLoaded(int code, String response) {
        // There is no switch here: every code is passed through to parseEntity and filtered later
        // in the callbacks.
        parseEntity(code, response, IndexInfoBean.class);
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        HomepageContract.HomepageView view = getView();
        switch (requestCode) {
            case 2://加载失败
                if (view != null)
                    view.showError(requestCode, strRes);
                break;
        }
    }
}
