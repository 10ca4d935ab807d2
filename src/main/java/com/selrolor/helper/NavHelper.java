package com.selrolor.helper;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragments of bottom tabs in one container: each tab's fragment is made once, on
 * its first click, and is then shown or hidden, so a tab keeps its page.
 *
 * @param <T> what a tab carries besides its fragment (e.g. its title's string id)
 */
public class NavHelper<T> {

    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;
    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId, FragmentManager fragmentManager,
                     OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * Shows the tab of this menu id.
     *
     * @return false when no tab has this id
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) return false;
        Tab<T> oldTab = currentTab;
        if (oldTab == tab) return true;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.hide(oldTab.fragment);
        }
        for (int i = 0; i < tabs.size(); i++) {
            Tab<T> other = tabs.valueAt(i);
            if (other.fragment == null) {
                other.fragment = fragmentManager.findFragmentByTag(other.clx.getName());
            }
            if (other != tab && other.fragment != null) {
                ft.hide(other.fragment);
            }
        }
        if (tab.fragment == null) {
            tab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), tab.clx.getName());
            ft.add(containerId, tab.fragment, tab.clx.getName());
        } else {
            ft.show(tab.fragment);
        }
        ft.commit();
        currentTab = tab;
        if (listener != null) listener.onTabChanged(tab, oldTab);
        return true;
    }

    public static class Tab<T> {
        public final Class<?> clx;
        public final T extra;
        Fragment fragment;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> newTab, Tab<T> oldTab);
    }
}
