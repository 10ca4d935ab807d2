/*
 * Base for presenters whose requests return one JSON object: parseEntity decodes the string into
 * the given BaseBean subtype with Gson and routes on the response status. Status 0 goes to the
 * subclass's showSuccessCallback, and 1 to showFailureErrorCallback, which shows the server
 * message if the view is still attached. Status 2 goes to showLoginTimeoutCallback, which does
 * nothing unless a subclass overrides it.
 */
package com.selrolor.factory.presenter;

import com.google.gson.Gson;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;

public abstract class BaseParsePresenter<T extends BaseContract.View> extends BasePresenter<T> {

    private static final String TAG = BaseParsePresenter.class.getSimpleName();

    public BaseParsePresenter(T view) {
        super(view);
    }

    /**
     * The method's own T is the bean type and hides the class's view type parameter of the same
     * name.
     */
    protected <T extends BaseBean> void parseEntity(int identifier, String essence, Class<T> classOfT) {
        LogUtil.d(TAG, essence);
        T entity = new Gson().fromJson(essence, classOfT);
        // status: 0 success, 2 login timeout, 1 server error
        switch (entity.getRes().getStatus()) {
            case 0:
                showSuccessCallback(identifier,entity);
                break;
            case 2:
                showLoginTimeoutCallback(identifier,entity.getRes().getErrMsg());
                break;
            case 1:
                showFailureErrorCallback(identifier,entity.getRes().getErrMsg());
                break;
        }
    }

    protected abstract <T extends BaseBean> void showSuccessCallback(int identifier, T entity);

    protected void showFailureErrorCallback(int identifier,String errMsg) {
        T view = getView();
        if (view != null) {
            view.showError(identifier,errMsg);
        }
    }

    /**
     * Subclasses that must react to an expired login override this.
     */
    protected void showLoginTimeoutCallback(int identifier,String errMsg) {

    }
}
