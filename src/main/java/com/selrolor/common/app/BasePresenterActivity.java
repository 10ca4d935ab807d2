/*
 * Activity base that ties a BaseContract presenter to the view callbacks and shows progress and
 * errors either on the placeholder view or in a LoadingDialog. The presenter hook runs from
 * initBefore, inside BaseActivity.onCreate after setContentView and before view binding.
 * showLoading and showError check the ignore-all flag first, then whether a placeholder view is
 * set. The dialog is created lazily, and hideDialogLoading drops it, so the next show after a hide
 * builds a new one.
 */
package com.selrolor.common.app;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrolor.common.R;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.wiget.dialog.LoadingDialog;

public abstract class BasePresenterActivity<Presenter extends BaseContract.Presenter>
        extends BaseActivity
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;

    /**
     * 加载
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void initBefore() {
        super.initBefore();
        // The return value is not kept; mPresenter is filled only through setPresenter.
        initPresenter();
    }

    @Override
    public void showError(int code, Object strObj) {
        hideDialogLoading();
        // With ignore-all on, the placeholder is left untouched and the error goes to the
        // showCustomError hook instead.
        if (isIgnoreAllLoading()) {
            // 如果忽略所有的错误
            showCustomError(code,strObj);
            return;
        }
        // Otherwise the placeholder, if set, switches to its network-error state.
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerNetError();
        else
            hideDialogLoading();
    }

    /**
     * 提供给子类复写的显示错误的方法
     * @param strId  错误码
     * @param msgObj 消息内容
     */
    protected void showCustomError(int strId, Object msgObj){
    }

    @Override
    public void showLoginTimeoutError(int strId, Object msgObj) {
        hideDialogLoading();
        // Closes the dialog, then sends the ACTION_CLEAR_USER_DATA intent through
        // LocalBroadcastManager, so only receivers registered with it in this process get it.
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
        // The placeholder takes precedence; the dialog is used only when there is no placeholder
        // and isShowLoadingDialog is true.
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerLoading();
        else {
            // 子类可以做关闭网络加载提示
            if (isShowLoadingDialog())
                showWantToLoading();
        }
    }

    private void showWantToLoading() {
        LoadingDialog mLoading = mLoadingDialog;
        if (mLoading == null) {
            mLoadingDialog = mLoading = new LoadingDialog(R.drawable.anim_loading, this);
            mLoading.setCancelable(true);
            // Cancelling this dialog finishes the activity. The listener is attached only when the
            // dialog is created here, so a dialog first made by showCustomLoading does not get it.
            mLoading.setOnCancelListener(dialogInterface -> finish());
        }
        // The dialog is not shown once the activity is finishing, because its window is going
        // away.
        if (!isFinishing())
            mLoading.show();
    }
    /**
     * 若有需要 可调用 结束之后 手动关闭
     */
    protected void showCustomLoading() {
        LoadingDialog mLoading = mLoadingDialog;
        if (mLoading == null) {
            mLoadingDialog = mLoading = new LoadingDialog(R.drawable.anim_loading, this);
            mLoading.setCancelable(true);
        }
        // Clears any finish-on-cancel listener so that cancelling only dismisses, including on a
        // dialog first built by showWantToLoading.
        mLoading.setOnCancelListener(null);
        if (!isFinishing())
            mLoading.show();
    }


    /**
     * 隐藏加载
     */
    protected void hideDialogLoading() {
        LoadingDialog mLoading = mLoadingDialog;
        // The field is cleared only while the dialog is showing; a created but hidden dialog stays
        // for reuse.
        if (mLoading != null && mLoading.isShowing()) {
            mLoadingDialog = null;
            try {
                // Any exception from dismiss is swallowed so that hiding never breaks the caller.
                mLoading.dismiss();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * 隐藏加载弹窗 并恢复占位布局
     */
    protected void hideLoading() {
        hideDialogLoading();// 无论是什么都可以隐藏
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerOk();
    }


    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity is torn down so it does not outlive its window.
        hideDialogLoading();
        super.onDestroy();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    protected abstract Presenter initPresenter();

}
