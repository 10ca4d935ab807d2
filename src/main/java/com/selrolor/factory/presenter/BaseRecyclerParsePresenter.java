/*
 * Same decode-and-route step as BaseParsePresenter, for paged lists shown in a SmartRefreshLayout.
 * The isRefresh flag separates a pull-to-refresh, handled by refreshData, from a load-more,
 * handled by refreshAddCollectionData. On status 0 the matching hook runs first and the matching
 * refresh or load-more animation is then finished with success. Status 2 goes to the view's
 * showLoginTimeoutError and status 1 to showError, each with the server message from the bean.
 */
package com.selrolor.factory.presenter;

import com.google.gson.Gson;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.factory.BaseRecyclerPresenter;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;

public abstract class BaseRecyclerParsePresenter<ViewMode, View extends BaseContract.SmartRefreshLayoutRecyclerView>
        extends BaseRecyclerPresenter<ViewMode, View> {

    private static final String TAG = BaseRecyclerParsePresenter.class.getSimpleName();


    public BaseRecyclerParsePresenter(View view) {
        super(view);
    }

    protected <T extends BaseBean> void parseEntity(int identifier, String essence, boolean isRefresh, Class<T> classOfT) {
        // Fetched once before parsing; it is null when the view has detached, which every branch
        // checks before touching it.
        BaseContract.SmartRefreshLayoutRecyclerView view = getView();
        T entity = new Gson().fromJson(essence, classOfT);
        LogUtil.d(TAG, essence);
        // status: 0 success, 2 login timeout, 1 server error
        switch (entity.getRes().getStatus()) {
            case 0:
                LogUtil.d("BaseRecyclerParsePresenter", "success");
                // For example a call with isRefresh true and status 0 runs refreshData, then
                // finishRefresh(true), and never finishLoadMore.
                if (isRefresh) {
                    refreshData(identifier, entity);
                    if (view != null && view.getRefreshLayout() != null) {
                        view.getRefreshLayout().finishRefresh(true);
                    }
                } else {
                    refreshAddCollectionData(identifier, entity);
                    if (view != null && view.getRefreshLayout() != null) {
                        view.getRefreshLayout().finishLoadMore(true);
                    }
                }
                break;
            case 2:
                if (view != null) {
                    // Both branches make the same call, so isRefresh does not change the error
                    // handling, and no refresh or load-more animation is finished on this path.
                    if (isRefresh) {
                        view.showLoginTimeoutError(identifier, entity.getRes().getErrMsg());
                    } else {
                        view.showLoginTimeoutError(identifier, entity.getRes().getErrMsg());
                    }
                }
                break;
            case 1:
                if (view != null) {
                    if (isRefresh) {
                        view.showError(identifier, entity.getRes().getErrMsg());
                    } else {
                        view.showError(identifier, entity.getRes().getErrMsg());
                    }
                }
                break;
        }
    }

    /**
     * Success hook for a load-more, reached only when isRefresh is false.
     */
    protected abstract <T extends BaseBean> void refreshAddCollectionData(int identifier, T entity);

    /**
     * Success hook for a refresh, reached only when isRefresh is true.
     */
    protected abstract <T extends BaseBean> void refreshData(int identifier,T entity);

}
