/*
 * Builds and caches the two fragments of a player screen: index 0 routes to /app/PlayerFragment
 * with the episode id and clicked position, and index 1 routes to /app/PlayerShortCommentFragment
 * with the episode id alone. getFragment reads the cache without creating anything, returning null
 * for an index not yet made.
 */
package com.selrolor.factory;

import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrolor.common.app.BaseFragment;

public class FragmentPlayerFactory {
    private SparseArray<BaseFragment> mFragments;

    private FragmentPlayerFactory() {
        mFragments = new SparseArray<>();
    }

    private static final class Holder {
        private static final FragmentPlayerFactory INSTANCE = new FragmentPlayerFactory();
    }

    public static FragmentPlayerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public BaseFragment getFragment(int index) {
        return mFragments.get(index);
    }

    public BaseFragment createFragment(int index, String epId, int clickPosition) {
        // Once an index is cached, a new epId or clickPosition is ignored. Switching episodes
        // needs removeFragment first, so that the route is navigated again with the new extras.
        if (mFragments.get(index) != null) {
            return mFragments.get(index);
        } else {
            BaseFragment fragment = null;
            switch (index) {
                case 0:
                    fragment = (BaseFragment) ARouter.getInstance().build("/app/PlayerFragment")
                            .withString("episodeId", epId)
                            .withInt("position", clickPosition)
                            .navigation();
                    break;

                case 1:
                    fragment = (BaseFragment) ARouter.getInstance().build("/app/PlayerShortCommentFragment")
                            .withString("episodeId", epId).navigation();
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
