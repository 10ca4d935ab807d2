package com.selrolor.common.holder;

import android.content.Context;
import android.view.View;

/**
 * A block of a page that is not a RecyclerView row: it makes its view once and fills it with data.
 */
public abstract class BaseHolder<T> {

    protected Context mContext;
    private View mHolderView;

    public BaseHolder(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the block (and binds its views); called once, by getHolderView.
     */
    public abstract View initHolderView();

    public abstract void refreshHolderView(T data);

    /**
     * The block's view, made on the first call, after the subclass's constructor has run.
     */
    public View getHolderView() {
        if (mHolderView == null) {
            mHolderView = initHolderView();
        }
        return mHolderView;
    }
}
