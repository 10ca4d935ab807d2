/*
 * Loads the newer home page layout with a direct HttpManager POST, then parses the reply and hands
 * the IndexInf to the view. The request is tagged 44, and both onDataLoaded and
 * showSuccessCallback act only on that tag. Errors reach the view as a message string through
 * showFailureErrorCallback or as a string resource id through onDataNotAvailable.
 */
package com.selrolor.factory.presenter.home;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.home.IndexInfoNewBean;
import com.selrolor.factory.net.HttpManager;
import com.selrolor.factory.presenter.BaseParsePresenter;

public class HomepageNewPresenter extends BaseParsePresenter<HomepageNewContract.View>
        implements HomepageNewContract.Presenter, DataPacket.Callback {

    public HomepageNewPresenter(HomepageNewContract.View view) {
        super(view);
    }

    @Override
    public void getIndexNewInfo() {
        start();
        // A new HttpManager is built for each call. identifier(44) is the tag that the switch in
        // onDataLoaded expects, and callback(this) routes the reply back to this presenter.
        HttpManager manager = new HttpManager();
        manager.identifier(44)//获取推荐首页
                .url("app/indexLayout!ajaxGetList.action").callback(this).post();
    }

    @Override
    public void onDataLoaded(int requestCode, String response) {
        switch (requestCode) {
            case 44:
                // Only tag 44 is parsed; any other code is ignored.
                parseEntity(requestCode, response, IndexInfoNewBean.class);
                break;
        }
    }

    @Override
    protected <T extends BaseBean> void showSuccessCallback(int requestCode, T base) {
        switch (requestCode) {
            case 44:
                // The cast relies on tag 44 being parsed as IndexInfoNewBean above.
                IndexInfoNewBean bean = (IndexInfoNewBean) base;
                final HomepageNewContract.View view = getView();
                if (view != null) {
                    view.onIndexNewInfoDone(requestCode, bean.getInf());
                }
                break;
        }
    }

    @Override
    protected void showFailureErrorCallback(int requestCode, String msg) {
        // The base handling runs first, then the message is shown if a view is attached.
        super.showFailureErrorCallback(requestCode, msg);
        final HomepageNewContract.View view = getView();
        if (view != null) {
            view.showError(requestCode, msg);
        }
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        final HomepageNewContract.View view = getView();
        if (view != null) {
            view.showError(requestCode, strRes);
        }
    }
}
