package com.selrolor.common.factory;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;

/**
 * The MVP contract every screen and presenter builds on.
 */
public interface BaseContract {

    /**
     * A screen driven by a presenter of type P.
     */
    interface View<P extends Presenter> {
        /**
         * msg is the server's errMsg (a String) or, for a failed request, a string resource id.
         */
        void showError(int code, Object msg);

        /**
         * The server answered status 2: the login key is unknown or expired.
         */
        void showLoginTimeoutError(int code, Object msg);

        void showLoading();

        /**
         * Called by the presenter's constructor; this is how a view gets its presenter.
         */
        void setPresenter(P presenter);
    }

    interface Presenter {
        /**
         * Tells the view that a request is on its way.
         */
        void start();

        /**
         * Drops the view; replies that come later reach no view.
         */
        void destroy();
    }

    /**
     * A screen whose list the presenter fills page by page.
     */
    interface SmartRefreshLayoutRecyclerView<P extends Presenter, ViewMode> extends View<P> {
        RecyclerAdapter<ViewMode> getRecyclerAdapter();

        SmartRefreshLayout getRefreshLayout();

        /**
         * Called after each change the presenter makes to the adapter's items.
         */
        void onAdapterDataChanged();
    }
}
