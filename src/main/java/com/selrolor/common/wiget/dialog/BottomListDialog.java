/*
 * onCreate builds one 48 dp TextView row per string and keeps the rows in mRows; refreshRows
 * repaints every row from mSelectedPos and mDownTime, colouring the marked row with the accent
 * and, while the count-down is positive, adding the time left. notifyDataSetChange and setDownTime
 * only change those two fields and repaint. Called before onCreate, they find no rows yet, so
 * their state is kept and applied when onCreate calls refreshRows.
 */
package com.selrolor.common.wiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrolor.R;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * A list at the bottom of the screen to pick one entry from; the current one is marked. Picking
 * an entry closes the list and reports its index.
 */
public class BottomListDialog extends Dialog {

    /**
     * Row i in mRows shows mItems.get(i), so the list must not shrink while the dialog is open.
     */
    private final List<String> mItems;
    private final OnItemSelectListener mListener;
    private final List<TextView> mRows = new ArrayList<>();
    /**
     * Index of the marked row; a value outside the rows marks none.
     */
    private int mSelectedPos;
    /** Seconds left on the count-down of the marked entry; 0 = none. */
    private int mDownTime;

    public BottomListDialog(Context context, List<String> items, int selectedPos, OnItemSelectListener listener) {
        super(context);
        mItems = items;
        mSelectedPos = selectedPos;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout container = findViewById(R.id.ll_bottom_list_items);
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            // Dismisses before calling the listener, which must be non-null by the time a row is
            // tapped.
            row.setOnClickListener(v -> {
                mSelectedPos = position;
                dismiss();
                mListener.onItemSelect(position);
            });
            container.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UiTool.dpToPx(48)));
            mRows.add(row);
        }
        findViewById(R.id.tv_bottom_list_cancel).setOnClickListener(v -> dismiss());
        refreshRows();
    }

    /**
     * Marks another entry while the list is open.
     */
    public void notifyDataSetChange(int selectedPos) {
        mSelectedPos = selectedPos;
        // Changing the mark clears the count-down, so the old seconds don't show beside the new
        // entry.
        mDownTime = 0;
        refreshRows();
    }

    /**
     * Shows the seconds left next to the marked entry (the sleep timer's count-down).
     */
    public void setDownTime(int seconds) {
        mDownTime = seconds;
        refreshRows();
    }

    private void refreshRows() {
        for (int i = 0; i < mRows.size(); i++) {
            TextView row = mRows.get(i);
            boolean selected = i == mSelectedPos;
            String text = mItems.get(i);
            // With mDownTime at 90, the marked row shows its text, two spaces, then
            // StringUtil.secToTime(90).
            if (selected && mDownTime > 0) {
                text = text + "  " + StringUtil.secToTime(mDownTime);
            }
            row.setText(text);
            // Unmarked rows use a fixed opaque dark grey.
            row.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.colorAccent)
                    : 0xFF333333);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
