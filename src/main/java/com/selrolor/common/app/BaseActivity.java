/*
 * Base for the app's activities. onCreate runs a fixed setup sequence that subclasses customise by
 * overriding its hooks: register with MyApplication, set up the status bar, check the arguments,
 * set the layout, run initBefore, bind views, then run initData. onDestroy unregisters the
 * activity again. The navigation helpers start other activities with FLAG_ACTIVITY_SINGLE_TOP and
 * can put a leftOrRight extra in the Intent. The started activity reads that extra in initArgs,
 * and its finish() then plays the matching exit animation.
 */
package com.selrolor.common.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.selrolor.common.R;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.StatusBarUtil;
import com.selrolor.common.wiget.convention.PlaceHolderView;

import java.io.Serializable;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基础类
 */
public abstract class BaseActivity extends SwipeBackActivity {

    // 分页数量
    protected static final int PER_PAGE_SIZE = 20;

    /** 当前CONTEXT */
    protected Context mContext;

    /**
     * 空布局辅助
     */
    protected PlaceHolderView mPlaceHolderView;

    // 用于决定动画方式
    private boolean isOpenFromRightToLeftAnim = false;
    // 用于决定动画方式
    private boolean isOpenFromUpToBottomAnim = false;

    /**
     * 若开启网络 显示加载提示
     */
    private boolean isShowLoadingDialog = true;
    /**
     * 忽略全部的Loading
     */
    private boolean isIgnoreAllLoading = false;

    /**
     * Layout resource passed to setContentView in onCreate; it is inflated only when initArgs
     * returns true.
     */
    protected abstract int getContentLayoutId();


    /**
     * The steps run in a fixed order so that later hooks can rely on earlier ones: the layout
     * exists before initBefore and initWidget, and initWidget, which binds views, runs before
     * initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Swipe-to-dismiss from SwipeBackActivity is turned off here; a subclass can turn it back
        // on after calling super.
        setSwipeBackEnable(false);
        // Registers with the application; onDestroy removes the activity again.
        MyApplication.getInstance().addActivity(this);
        // 从保存的状态恢复时 交给子类处理重启
        if (savedInstanceState != null) {
            // Runs only when the system recreates the activity from saved state, before any
            // argument or layout handling; the default hook does nothing.
            restartActivity();
        }
        // Window setup runs before setContentView; by default it calls
        // StatusBarUtil.setStatusBarBlack.
        initWidows();
        // getExtras() is null when the Intent carries no extras, so initArgs must accept null.
        // Returning false skips the layout and every init hook and closes the activity at once;
        // finish() still applies any exit animation flags read so far.
        if (initArgs(getIntent().getExtras())) {
            setContentView(getContentLayoutId());
            initBefore(); // 加别的之前先初始化一下presenter,
            initWidget();
            initData();
        } else {
            //直接 finish
            finish();
        }
    }

    // 是否登录了
    public boolean isLogin() {
        String key = MyApplication.getUserInfo().getKey();
        // TextUtils.isEmpty is true for both a null and a zero-length key, and either case counts
        // as not logged in.
        return !TextUtils.isEmpty(key);
    }


    /**
     * 是否显示 加载提示
     */
    public void setShowLoadingDialog(boolean mIsShowLoadingDialog) {
        isShowLoadingDialog = mIsShowLoadingDialog;
    }

    /**
     * 是否显示 加载提示
     */
    public boolean isShowLoadingDialog() {
        return isShowLoadingDialog;
    }

    /**
     * 忽略全部的Loading
     */
    public void setIgnoreAllLoading(boolean mIsIgnoreAllLoading) {
        this.isIgnoreAllLoading = mIsIgnoreAllLoading;
    }

    /**
     * 是否忽略全部的Loading
     */
    public boolean isIgnoreAllLoading() {
        return isIgnoreAllLoading;
    }

    /**
     * Empty hook that runs right after setContentView and before initWidget; objects that must
     * exist before view binding are created here.
     */
    protected void initBefore() {

    }

    protected void restartActivity(){

    }


    protected void initData() {

    }

    protected void initWidows() {
        StatusBarUtil.setStatusBarBlack(this);
    }

    protected void initWidget() {
        // Binds the subclass's annotated views to the content view; an override that skips super
        // leaves those fields unbound.
        ButterKnife.bind(this);
    }

    /**
     * Reads the animation flags a caller put into the Intent, and Bundle.getBoolean returns false
     * for an absent key. For example, turnLeftOrRightToActivity puts leftOrRight=true, so the
     * started activity's finish plays fade_in with slide_right_out. Overrides should call super to
     * keep these flags, and may return false to reject the arguments.
     */
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            isOpenFromRightToLeftAnim = bundle
                    .getBoolean("leftOrRight");
            isOpenFromUpToBottomAnim = bundle
                    .getBoolean("upOrBottom");
        }
        return true;
    }

    /**
     * When this view is set, the presenter subclasses show loading and errors on it instead of in
     * a dialog.
     */
    public void setPlaceHolderView(PlaceHolderView mPlaceHolderView) {
        this.mPlaceHolderView = mPlaceHolderView;
    }

    /**
     * 从右到左
     */
    public void startFromRightToLeftAnimActivity(Intent mIntent) {
        // Starts the Intent as given and then overrides the enter transition; it adds no
        // leftOrRight extra, so the target's own flags decide its exit animation.
        super.startActivity(mIntent);
        doFromFromRightToLeftAnim();
    }

    /**
     * Activity跳转
     *
     * @param clazz Activity
     */
    public void turnToActivity(Class<?> clazz) {
        Intent mIntent = new Intent(this, clazz);
        // setFlags replaces every other flag with SINGLE_TOP, so if clazz is already on top of the
        // task, the existing instance receives the Intent through onNewIntent. No transition is
        // overridden here.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(mIntent);
    }

    /**
     * activity跳转 从右向左
     */
    public void turnLeftOrRightToActivity(Class<?> clazz) {
        Intent mIntent = new Intent(this, clazz);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Makes the target's initArgs set isOpenFromRightToLeftAnim; this method itself plays no
        // enter animation.
        mIntent.putExtra("leftOrRight",
                true);
        this.startActivity(mIntent);
    }

    /**
     * 带有页面过渡效果的Activity跳转
     *
     * @param clazz Activity
     */
    public void turnToActivityByFromRightToLeftAnim(Class<?> clazz) {
        turnLeftOrRightToActivity(clazz);
        // The enter animation is set right after the start call so the system applies it to this
        // transition.
        doFromFromRightToLeftAnim();
    }

    /**
     * 带有页面过渡效果的Activity跳转
     *
     * @param map   参数
     * @param clazz Activity
     */
    public void turnToActivityByFromRightToLeftAnim(
            Map<String, Serializable> map, Class<?> clazz) {
        // Passes -1 as FROM_PAGE when the caller has no source page.
        turnToActivityByFromRightToLeftAnim(map, clazz, -1);
        doFromFromRightToLeftAnim();
    }

    /**
     * 带有页面过渡效果的Activity跳转
     *
     * @param map      参数
     * @param clazz    Activity
     * @param fromPage 来自于那个页面
     */
    public void turnToActivityByFromRightToLeftAnim(
            Map<String, Serializable> map, Class<?> clazz, int fromPage) {
        // Writes into the caller's map, so the caller sees FROM_PAGE and leftOrRight afterwards.
        // The map must be mutable, since an unmodifiable map throws UnsupportedOperationException.
        // The int and the boolean are autoboxed to Integer and Boolean.
        map.put("FROM_PAGE", fromPage);
        map.put("leftOrRight", true);
        turnToActivity(map, clazz);
        doFromFromRightToLeftAnim();
    }

    /**
     * 带参Activity跳转
     *
     * @param map   参数
     * @param clazz Activity
     */
    public void turnToActivity(Map<String, Serializable> map,
                               Class<?> clazz) {
        Intent mIntent = new Intent(this, clazz);
        for (String key : map.keySet()) {
            // Every map entry becomes an extra under the same key, which is how leftOrRight from
            // the method above reaches the target's initArgs.
            mIntent.putExtra(key, map.get(key));
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(mIntent);
    }

    /**
     * 从右到左
     */
    public void startFromRightToLeftAnimActivityForResult(Intent mIntent,
                                                          int requestCode) {
        // The result comes back to this activity's onActivityResult with requestCode.
        super.startActivityForResult(mIntent, requestCode);
        doFromFromRightToLeftAnim();
    }

    /**
     * 从右到左
     */
    public void startFromRightToLeftAnimActivityForResult(Intent mIntent,
                                                          int requestCode, Bundle options) {
        super.startActivityForResult(mIntent, requestCode, options);
        doFromFromRightToLeftAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the application after the framework teardown, pairing with addActivity
        // in onCreate.
        MyApplication.getInstance().removeActivity(this);
    }

    /**
     * 设置页面的进入动画
     */
    protected void doFromFromRightToLeftAnim() {
        // The new page enters with slide_left_in while the current page plays fade_out.
        overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
    }

    protected void doFromBottomToUpAnim() {
        // An exit animation of 0 means the current page plays none while the new one runs
        // activity_up_anim.
        overridePendingTransition(R.anim.activity_up_anim, 0);
    }

    /**
     * The override comes after super.finish() so that it applies to this closing transition. The
     * right-to-left flag wins when both flags are true; with neither set, the system default is
     * used.
     */
    @Override
    public void finish() {
        super.finish();
        if (isOpenFromRightToLeftAnim) {
            overridePendingTransition(R.anim.fade_in, R.anim.slide_right_out);
        } else if (isOpenFromUpToBottomAnim) {
            overridePendingTransition(0, R.anim.activity_down_anim);
        }
    }

}
