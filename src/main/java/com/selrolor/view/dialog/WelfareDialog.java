/*
 * Shows a non-cancelable, full-screen DialogFragment with a message, a close icon that dismisses
 * it, and an action button that passes the dialog to a caller-supplied Click callback. setText and
 * setButtonClick return this for chaining. They must be called before the view is created, because
 * the message is written into the title only in onViewCreated. onResume sizes the window to the
 * screen and dims whatever lies behind it.
 */
package com.selrolor.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.selrolor.R;

import java.util.Objects;

public class WelfareDialog extends DialogFragment {
    private String msg;
    private Click listener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's context; passing false uses container only for layout
        // params and does not attach the view.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_welfare, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not dismiss the dialog; only the close icon does,
        // unless the Click callback dismisses it.
        setCancelable(false);
        // A transparent window background replaces the default one, so only the layout's own
        // drawing shows.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = view.findViewById(R.id.btn_use);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing when no Click is set, and it never dismisses on its own;
                // dismissing is left to the callback.
                if(listener != null){
                    listener.onClose(WelfareDialog.this);
                }
            }
        });
        closeDialog(view);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(msg);
    }

    @Override
    public void onResume() {
        // 设置宽高为屏幕宽高
        Objects.requireNonNull(getDialog()).getWindow().setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // lp is read after setLayout, so it already holds the screen size. dimAmount 0.85 takes
        // effect only once FLAG_DIM_BEHIND is added below.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // 设置窗口外的背景昏暗度
        lp.dimAmount = 0.85f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        super.onResume();
    }

    /**
     * Only stores the text; calling it after onViewCreated does not change the title already
     * shown.
     */
    public WelfareDialog setText(String text){
        this.msg = text;
        return this;
    }
    public interface Click{

        void onClose(WelfareDialog dialog);
    }
    public WelfareDialog setButtonClick(Click click){
        listener = click;
        return this;
    }

    private void closeDialog(View view){
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareDialog.this.dismiss();
            }
        });

    }
}
