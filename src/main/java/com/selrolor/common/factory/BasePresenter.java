package com.selrolor.common.factory;

/**
 * Holds the view of a presenter. The constructor hands the presenter to its view, since the
 * views keep only what setPresenter gives them.
 */
public abstract class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    private T mView;

    @SuppressWarnings("unchecked")
    public BasePresenter(T view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Null once destroy() has run.
     */
    protected final T getView() {
        return mView;
    }

    @Override
    public void start() {
        T view = mView;
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
