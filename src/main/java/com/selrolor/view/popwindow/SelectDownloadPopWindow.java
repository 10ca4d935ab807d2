/*
 * A PopupWindow with two number fields for the first and last episode. The owner constructs it,
 * calls onCreateView to inflate popup_select_download and wire the confirm button, sets a listener
 * and then shows it. confirm() parses both fields and, on a bad range, shows a toast and keeps the
 * window open; otherwise it reports the range to the listener and dismisses.
 */
package com.selrolor.view.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selrolor.R;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;

/**
 * The play list's download picker: from which episode to which (the same number twice for one
 * episode). Download hands the range on and closes.
 */
public class SelectDownloadPopWindow extends PopupWindow {
    private final Activity mActivity;
    private EditText mEtStart;
    private EditText mEtEnd;
    private OnSelectedListener mListener;

    public SelectDownloadPopWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void onCreateView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_select_download, null, false);
        mEtStart = view.findViewById(R.id.et_start);
        mEtEnd = view.findViewById(R.id.et_end);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        setContentView(view);
    }

    private void confirm() {
        int start = StringUtil.str2Int(mEtStart.getText().toString().trim());
        int end = StringUtil.str2Int(mEtEnd.getText().toString().trim());
        // With a start of 3 and an end of 5 the range passes; 5 then 3, or a start of 0, shows the
        // toast and leaves the window open.
        if (start < 1 || end < start) {
            Utils.showToast("请输入正确的集数");
            return;
        }
        if (mListener != null) {
            mListener.onSelected(start, end);
        }
        dismiss();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int start, int end);
    }
}
