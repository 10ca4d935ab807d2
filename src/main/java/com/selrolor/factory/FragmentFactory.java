/*
 * Lazily creates and caches the fragments of a three-tab screen keyed by index: 0 maps to
 * HistoryFragment, 1 to CollectFragment and 2 to PurchasedFragment. The singleton lives in Holder,
 * which the JVM initialises on the first getInstance call, and the cache lasts until
 * removeFragment clears it.
 */
package com.selrolor.factory;

import android.util.SparseArray;

import com.selrolor.common.app.BaseFragment;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.frags.CollectFragment;
import com.selrolor.frags.HistoryFragment;
import com.selrolor.frags.PurchasedFragment;

public class FragmentFactory {

    private SparseArray<BaseFragment> mFragments;

    private FragmentFactory() {
        mFragments = new SparseArray<>();
    }

    private static final class Holder{
        private static final FragmentFactory INSTANCE = new FragmentFactory();
    }

    public static FragmentFactory getInstance() {
        return Holder.INSTANCE;
    }

    public BaseFragment createFragment(int index) {
        if (mFragments.get(index) != null) {
            return mFragments.get(index);
        } else {
            // Any index other than 0, 1 or 2 leaves this null, so null is stored and returned. The
            // next call with that index runs the switch again.
            BasePresenterFragment fragment = null;
            switch (index) {
                case 0:
                    fragment = new HistoryFragment();
                    break;

                case 1:
                    fragment = new CollectFragment();
                    break;

                case 2:
                    fragment = new PurchasedFragment();
                    break;
            }
            mFragments.put(index, fragment);
            return fragment;
        }
    }

    public void removeFragment(){
        mFragments.clear();
    }
}
