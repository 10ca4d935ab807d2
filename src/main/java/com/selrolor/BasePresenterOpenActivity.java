package com.selrolor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.factory.BaseContract;
import com.selrolor.common.wiget.dialog.LoadingDialog;
import com.selrolor.frags.QuickControlsFragment;

/**
 * A screen with a presenter (made in initBefore, before the views are bound and data is loaded)
 * and, on the screens that show it, the mini player bar at the bottom.
 */
public abstract class BasePresenterOpenActivity<Presenter extends BaseContract.Presenter>
        extends BaseOpenActivity
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;

    /**
     * 加载
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * The episode, story and position the mini player stands for, kept up to date by the
     * screens from the player's events.
     */
    protected String mEpisodeId, mStoryId, mStoryName;
    protected int mCurrentTime;
    /**
     * The mini player bar; null until showQuickControl(true).
     */
    protected QuickControlsFragment mQuickControlsFragment;

    @Override
    protected void initBefore() {
        super.initBefore();
        // The returned value is not stored; mPresenter is only assigned via setPresenter.
        initPresenter();
    }

    @Override
    public void showError(int code, Object strObj) {
        hideDialogLoading();
        // When all loading is ignored, errors go only to showCustomError.
        if (isIgnoreAllLoading()) {
            showCustomError(code, strObj);
            return;
        }
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerNetError();
    }

    /**
     * 提供给子类复写的显示错误的方法
     */
    protected void showCustomError(int strId, Object msgObj) {
    }

    /**
     * The session is gone: MainActivity hears this broadcast, clears the user and starts again.
     */
    @Override
    public void showLoginTimeoutError(int strId, Object msgObj) {
        hideDialogLoading();
        LocalBroadcastManager.getInstance(App.getContext())
                .sendBroadcast(new Intent("ACTION_CLEAR_USER_DATA")
                        .putExtra("CLEAR_DATA_KEY", 666));
    }

    @Override
    public void showLoading() {
        if (isIgnoreAllLoading()) {
            return;
        }
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerLoading();
        else if (isShowLoadingDialog()) {
            LoadingDialog loading = mLoadingDialog;
            if (loading == null) {
                // Cancelling this dialog closes the page.
                mLoadingDialog = loading = new LoadingDialog(R.drawable.anim_loading, this);
                loading.setCancelable(true);
                loading.setOnCancelListener(dialogInterface -> finish());
            }
            if (!isFinishing())
                loading.show();
        }
    }

    /**
     * 若有需要 可调用 结束之后 手动关闭
     */
    protected void showCustomLoading() {
        LoadingDialog loading = mLoadingDialog;
        if (loading == null) {
            mLoadingDialog = loading = new LoadingDialog(R.drawable.anim_loading, this);
            loading.setCancelable(true);
        }
        loading.setOnCancelListener(null);
        if (!isFinishing())
            loading.show();
    }

    /**
     * 隐藏加载
     */
    protected void hideDialogLoading() {
        LoadingDialog loading = mLoadingDialog;
        if (loading != null && loading.isShowing()) {
            mLoadingDialog = null;
            try {
                loading.dismiss();
            } catch (Exception e) {
                // the window may already be gone
            }
        }
    }

    /**
     * 隐藏加载弹窗 并恢复占位布局
     */
    protected void hideLoading() {
        hideDialogLoading();
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerOk();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }

    protected abstract Presenter initPresenter();

    @Override
    protected void onDestroy() {
        hideDialogLoading();
        super.onDestroy();
        // Answers that come after this are dropped by the presenter.
        if (mPresenter != null)
            mPresenter.destroy();
    }

    /**
     * Shows or hides the mini player bar, below the page.
     */
    protected void showQuickControl(boolean show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mQuickControlsFragment == null) {
            if (!show) return;
            mQuickControlsFragment = new QuickControlsFragment();
            ft.add(quickControlsContainer(), mQuickControlsFragment);
        } else if (show) {
            ft.show(mQuickControlsFragment);
        } else {
            ft.hide(mQuickControlsFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Puts the page and a bar container in a column: the bar sits under the page and covers none
     * of it.
     */
    private int quickControlsContainer() {
        if (findViewById(R.id.fl_quick_controls) == null) {
            ViewGroup content = findViewById(android.R.id.content);
            View page = content.getChildAt(0);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            if (page != null) {
                content.removeView(page);
                column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            FrameLayout bar = new FrameLayout(this);
            bar.setId(R.id.fl_quick_controls);
            column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return R.id.fl_quick_controls;
    }

    /**
     * Passes the player's state (0 playing, 1 paused, 2 finished, 3 error, 4/5 buffering) to the
     * mini player bar.
     */
    protected void setStatus(int stateType) {
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setStatus(stateType);
        }
    }

    /**
     * The last play record kept by the player; never null, its fields are empty when nothing was
     * played.
     */
    protected PlayHistoryInfo getPlayHistoryRecord() {
        UserInfo userInfo = App.getUserInfo();
        PlayHistoryInfo info = new PlayHistoryInfo();
        info.setPlayStoryId(userInfo.getPlayStoryId());
        info.setPlayEpisodeId(userInfo.getPlayEpisodeId());
        info.setPlayStoryName(userInfo.getPlayStoryName());
        info.setPlayEpisodeName(userInfo.getPlayEpisodeName());
        info.setPlayShowImg(userInfo.getPlayShowImg());
        info.setPlayCurrentTime(userInfo.getPlayCurrentTime());
        info.setTotalTime(userInfo.getPlayTotalTime());
        info.setLocalFileState(userInfo.getLocalFileState());
        info.setCurrentStateType(userInfo.getCurrentStateType());
        return info;
    }

    /**
     * A tap on the mini player bar (screens open the player).
     */
    public void onNavigationClick() {
    }

    /**
     * The mini player's list button (screens open the play list).
     */
    public void onPlayerListClick() {
    }
}
