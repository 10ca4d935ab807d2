package com.selrolor.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.selrolor.common.wiget.convention.PlaceHolderView;

/**
 * Fragment基础类. The view is made once and kept (a fragment that is shown again keeps its page),
 * its @BindView fields are bound in initWidget, onFirstInit runs on the first view only and
 * initData every time the view is created. Pages of a ViewPager load lazily: the pager calls
 * triggerLoadData when a page is selected.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity. */
    protected Context mContext;
    protected PlaceHolderView mPlaceHolderView;

    private View mRoot;
    private boolean isFirstInit = true;
    private boolean isFirstTrigger = true;
    /** triggerLoadData came before the view existed; it runs once the view is made. */
    private boolean isTriggerPending = false;
    private boolean isIgnoreAllLoading = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else if (mRoot.getParent() != null) {
            // The kept view is still in its old parent when the fragment is attached again.
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFirstInit) {
            isFirstInit = false;
            onFirstInit();
        }
        initData();
        if (isTriggerPending) {
            isTriggerPending = false;
            triggerLoadData();
        }
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
        ButterKnife.bind(this, root);
    }

    protected void onFirstInit() {
    }

    protected void initData() {
    }

    /**
     * Loads the page's data: onFirstTriggerLoadData the first time, onAgainTriggerLoadData after.
     */
    public void triggerLoadData() {
        if (mRoot == null) {
            isTriggerPending = true;
            return;
        }
        if (isFirstTrigger) {
            isFirstTrigger = false;
            onFirstTriggerLoadData();
        } else {
            onAgainTriggerLoadData();
        }
    }

    protected void onFirstTriggerLoadData() {
    }

    protected void onAgainTriggerLoadData() {
    }

    /**
     * The page became visible again in its pager after it had loaded once.
     */
    protected void onUserVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mRoot != null && !isFirstTrigger) {
            onUserVisible();
        }
    }

    public void setPlaceHolderView(PlaceHolderView placeHolderView) {
        this.mPlaceHolderView = placeHolderView;
    }

    /**
     * 忽略全部的Loading
     */
    public void setIgnoreAllLoading(boolean ignoreAllLoading) {
        this.isIgnoreAllLoading = ignoreAllLoading;
    }

    public boolean isIgnoreAllLoading() {
        return isIgnoreAllLoading;
    }
}
