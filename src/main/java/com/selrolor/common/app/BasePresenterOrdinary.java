/*
 * Presenter-holding view base for objects that are neither activities nor fragments. The owner
 * must call onCreate with a Context before use; onCreate stores the context and runs the presenter
 * hook. showLoading does nothing, and both error callbacks only close the dialog. The dialog is
 * never created here, so hiding has an effect only if a subclass assigns mLoadingDialog.
 */
package com.selrolor.common.app;

import android.content.Context;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.wiget.dialog.LoadingDialog;

/**
 * 说明：Presenter 的MVC模式 通用
 */
public abstract class BasePresenterOrdinary < Presenter extends BaseContract.Presenter >
        implements BaseContract.View< Presenter > {

    protected Presenter mPresenter;

    protected Context mContext;


    public void  onCreate(Context mContext) {
        this.mContext=mContext;
        // The return value is not kept; mPresenter is set only through setPresenter.
        initPresenter();
    }

    @Override
    public void showError(int code, Object str) {
        hideDialogLoading();
    }

    @Override
    public void showLoginTimeoutError(int code, Object str) {
        hideDialogLoading();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    protected abstract Presenter initPresenter();


    protected void hideDialogLoading() {
        LoadingDialog mLoading = mLoadingDialog;
        // Clears the field before dismissing, so a repeated call does nothing.
        if (mLoading != null) {
            mLoadingDialog = null;
            mLoading.dismiss();
        }
    }

    /**
     * 隐藏加载弹窗
     */
    protected void hideLoading() {
        hideDialogLoading();// 无论是什么都可以隐藏
    }



    /**
     * 加载
     */
    protected LoadingDialog mLoadingDialog;

}
