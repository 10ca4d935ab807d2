package com.selrolor.common.factory;

import com.selrolor.common.wiget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter that fills its view's list: it replaces the items, or adds a page after or before
 * them, and then tells the view that the list changed.
 */
public abstract class BaseRecyclerPresenter<ViewMode, V extends BaseContract.SmartRefreshLayoutRecyclerView>
        extends BasePresenter<V> {

    public BaseRecyclerPresenter(V view) {
        super(view);
    }

    /**
     * Replaces all items with the list.
     */
    protected void refreshData(List<ViewMode> dataList) {
        V view = getView();
        if (view == null) {
            return;
        }
        RecyclerAdapter<ViewMode> adapter = getAdapter(view);
        adapter.replace(dataList == null ? new ArrayList<ViewMode>() : dataList);
        view.onAdapterDataChanged();
    }

    /**
     * Adds a page after the items the list holds.
     */
    protected void refreshAddCollectionData(List<ViewMode> dataList) {
        V view = getView();
        if (view == null) {
            return;
        }
        RecyclerAdapter<ViewMode> adapter = getAdapter(view);
        List<ViewMode> items = new ArrayList<>(adapter.getItems());
        if (dataList != null) {
            items.addAll(dataList);
        }
        adapter.replace(items);
        view.onAdapterDataChanged();
    }

    /**
     * Adds a page before the items the list holds (paging upward).
     */
    protected void refreshAddFirstCollectionData(List<ViewMode> dataList) {
        V view = getView();
        if (view == null) {
            return;
        }
        RecyclerAdapter<ViewMode> adapter = getAdapter(view);
        List<ViewMode> items = new ArrayList<>();
        if (dataList != null) {
            items.addAll(dataList);
        }
        items.addAll(adapter.getItems());
        adapter.replace(items);
        view.onAdapterDataChanged();
    }

    @SuppressWarnings("unchecked")
    private RecyclerAdapter<ViewMode> getAdapter(V view) {
        return view.getRecyclerAdapter();
    }
}
