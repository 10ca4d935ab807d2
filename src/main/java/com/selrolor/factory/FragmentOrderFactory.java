/*
 * Caches one OrderListFragment per index, each obtained from ARouter's /app/OrderListFragment
 * route with an int extra "index" equal to the key; for example, index 1 yields a fragment built
 * with index 1. The instance sits in a lazily initialised Holder singleton, and removeFragment
 * drops every cached entry.
 */
package com.selrolor.factory;

import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrolor.common.app.BaseFragment;

public class FragmentOrderFactory {
    private SparseArray<BaseFragment> mOrder;

    private FragmentOrderFactory() {
        mOrder = new SparseArray<>();
    }

    private static final class Holder{
        private static final FragmentOrderFactory INSTANCE = new FragmentOrderFactory();
    }

    public static FragmentOrderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public BaseFragment createFragment(int index) {
        if (mOrder.get(index) != null) {
            return mOrder.get(index);
        } else {
            // Indexes outside 0 to 2 match no case, so null is put and returned. Because the
            // lookup tests for non-null, such an index never counts as cached.
            BaseFragment fragment = null;
            switch (index) {
                case 0:
                    fragment = (BaseFragment) ARouter.getInstance().build("/app/OrderListFragment")
                            .withInt("index", 0).navigation();
                    break;

                case 1:
                    fragment = (BaseFragment) ARouter.getInstance().build("/app/OrderListFragment")
                            .withInt("index", 1).navigation();
                    break;

                case 2:
                    fragment = (BaseFragment) ARouter.getInstance().build("/app/OrderListFragment")
                            .withInt("index", 2).navigation();
                    break;
            }
            mOrder.put(index, fragment);
            return fragment;
        }
    }

    public void removeFragment(){
        mOrder.clear();
    }
}
