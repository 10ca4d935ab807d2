/*
 * Hands out one ClassifyFragment per integer index, built through ARouter's /app/ClassifyFragment
 * route with ctfId passed as the "id" string extra, then cached in a process-wide singleton. A
 * later call for a cached index returns the stored fragment and ignores its new ctfId.
 * removeFragment empties the cache so the next call builds again.
 */
package com.selrolor.factory;

import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrolor.common.app.BaseFragment;

public class FragmentClassifyFactory {
    private SparseArray<BaseFragment> mClassify;

    private FragmentClassifyFactory() {
        mClassify = new SparseArray<>();
    }

    private static final class Holder{
        private static final FragmentClassifyFactory INSTANCE = new FragmentClassifyFactory();
    }


    public static FragmentClassifyFactory getInstance() {
        return Holder.INSTANCE;
    }

    public BaseFragment createFragment(int index, String ctfId) {
        if (mClassify.get(index) != null) {
            return mClassify.get(index);
        } else {
            BaseFragment fragment = (BaseFragment) ARouter.getInstance()
                    .build("/app/ClassifyFragment")
                    .withString("id", ctfId)
                    .navigation();
            mClassify.put(index, fragment);
            return fragment;
        }
    }

    public void removeFragment(){
        mClassify.clear();
    }
}
