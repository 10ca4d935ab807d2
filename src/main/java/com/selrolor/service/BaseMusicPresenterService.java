package com.selrolor.service;

import android.app.Service;

import com.selrolor.common.factory.BaseContract;

/**
 * Service tied to a presenter, like the presenter activities: the presenter is created in
 * onCreate (it hands itself over through setPresenter) and destroyed with the service.
 */
public abstract class BaseMusicPresenterService<P extends BaseContract.Presenter> extends Service
        implements BaseContract.View<P> {

    protected P mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
