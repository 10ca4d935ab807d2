/*
 * Shows a four-column grid of range labels in a popup. onCreateView must run before setData,
 * because setData notifies the adapter that onCreateView attaches to mRecycler. setData copies the
 * labels into mData and records which index to highlight. The inner adapter binds each label and
 * colours the selected one; a tap passes the tapped position to the listener, then dismisses.
 */
package com.selrolor.view.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The play list's range picker: the ranges of episodes ("1~20", "21~40", ...) in a grid, the one
 * shown marked; a tap picks a range (its 0-based index) and closes.
 */
public class SelectPopupWindow extends PopupWindow {
    private final Activity mActivity;
    /**
     * Kept as its own list, so clearing and refilling it in setData leaves the caller's list
     * untouched.
     */
    private final List<String> mData = new ArrayList<>();
    private int mSelectedPos;
    private RecyclerView mRecycler;
    private OnSelectedListener mListener;

    public SelectPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void onCreateView() {
        mRecycler = (RecyclerView) LayoutInflater.from(mActivity).inflate(R.layout.popup_select, null, false);
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecycler.setAdapter(new RangeAdapter());
        setContentView(mRecycler);
    }

    public void setData(List<String> data, int selectedPos) {
        mData.clear();
        mData.addAll(data);
        mSelectedPos = selectedPos;
        // A full refresh is needed because both the labels and the highlighted row may change at
        // once.
        mRecycler.getAdapter().notifyDataSetChanged();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }

    private class RangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(mActivity);
            view.setGravity(Gravity.CENTER);
            // This padding is in raw pixels, not dp.
            view.setPadding(0, 24, 0, 24);
            view.setTextSize(14);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(mData.get(position));
            view.setTextColor(mActivity.getResources().getColor(position == mSelectedPos
                    ? R.color.tab_check_color : R.color.color_333333));
            view.setOnClickListener(v -> {
                // The position is read at click time instead of using the bound position, which
                // can be stale after the data changes. NO_POSITION occurs while the row is being
                // removed or the adapter is refreshing, and then only the dismiss happens.
                int index = holder.getAdapterPosition();
                if (mListener != null && index != RecyclerView.NO_POSITION) {
                    mListener.onSelected(index);
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
