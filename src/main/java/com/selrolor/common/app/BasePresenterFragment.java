/*
 * Fragment counterpart of the presenter activity. It runs the presenter hook on attach, routes
 * loading and errors to the placeholder view or a LoadingDialog, and destroys the presenter in
 * onDestroy. Unlike the activity version, its dialog has no cancel listener, showLoading does not
 * check isShowLoadingDialog, and hideDialogLoading drops the dialog whether or not it is showing.
 */
package com.selrolor.common.app;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrolor.common.R;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.wiget.dialog.LoadingDialog;

/**
 * Fragment基础类
 */
public abstract class BasePresenterFragment<Presenter extends BaseContract.Presenter>
        extends BaseFragment
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;
    protected String leftAndRightAnimKey = "LEFT_AND_RIGHT_KEY";
    /**
     * 加载
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so a fragment attached again calls the hook again; the return
        // value is not kept, and mPresenter comes only from setPresenter.
        initPresenter();
    }

    @Override
    public void showError(int code, Object strObj) {
        hideDialogLoading();
        // With ignore-all on, the error goes only to showCustomError and the placeholder is left
        // alone.
        if (isIgnoreAllLoading()) {
            // 如果忽略所有的错误
            showCustomError(code,strObj);
            return;
        }
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerNetError();
        else
            hideDialogLoading();
    }
        /**
     * 提供给子类复写的显示错误的方法
     * @param strId   错误码
     * @param msgObj    消息内容
     */
    protected void showCustomError(int strId, Object msgObj){
    }
    @Override
    public void showLoginTimeoutError(int strId, Object msgObj) {
        hideDialogLoading();
        LocalBroadcastManager.getInstance(MyApplication.getContext())
                .sendBroadcast(new Intent("ACTION_CLEAR_USER_DATA")
                        .putExtra("CLEAR_DATA_KEY", 666));
    }

    @Override
    public void showLoading() {
        if (isIgnoreAllLoading()) {
            // 如果忽略所有的错误
            return;
        }
        // The placeholder comes first. Otherwise a dialog built with mContext is created once,
        // reused, and shown without a finishing check.
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerLoading();
        else {
            LoadingDialog mLoading = mLoadingDialog;
            if (mLoading == null) {
                mLoadingDialog = mLoading = new LoadingDialog(R.drawable.anim_loading, mContext);
                mLoading.setCancelable(true);
            }
            mLoading.show();
        }
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    protected abstract Presenter initPresenter();

    protected void hideDialogLoading() {
        LoadingDialog mLoading = mLoadingDialog;

        // Dismisses and forgets the dialog whenever one exists, so the next show creates a new
        // one.
        if (mLoading != null) {
            mLoadingDialog = null;
            mLoading.dismiss();
        }
    }
    protected void showCustomLoading() {
        LoadingDialog mLoading = mLoadingDialog;
        if (mLoading == null) {
            mLoadingDialog = mLoading = new LoadingDialog(R.drawable.anim_loading,mContext);
            mLoading.setCancelable(true);
        }
        // No cancel listener is set, so cancelling only dismisses.
        mLoading.show();
}


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter after the fragment teardown, and only if one was set.
        if (mPresenter != null)
            mPresenter.destroy();
    }

}
