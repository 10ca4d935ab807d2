/*
 * Shows a full-width sheet anchored to the bottom that displays one text from the caller and
 * closes from a close icon. The public constructor stores the text. onCreate, which runs on the
 * first show, inflates and binds the views, sizes the window, and only then puts the text into the
 * TextView.
 */
package com.selrolor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolor.R;

/**
 * <br> ClassName:   BottomPromptDialog
 */
public class BottomPromptDialog extends Dialog {


    /**
     * Set after the private constructor returns and read in onCreate; a null value leaves the
     * TextView empty.
     */
    private String content;


    @BindView(R.id.tv_story_introduction)
    TextView mTvStoryIntroduction;

    public BottomPromptDialog(@NonNull Context context,String content) {
        this(context, R.style.BottomFullDialog);
        this.content = content;
    }

    /**
     * Private, so every instance uses the BottomFullDialog style.
     */
    private BottomPromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.iv_close)
    void onClose() {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_prompt);
        ButterKnife.bind(this);
        initBaseView();

        mTvStoryIntroduction.setText(content);

    }

    private void initBaseView() {

        // Pins the window to the bottom edge at full width and content height. Zeroing the decor
        // padding lets the content reach the screen edges instead of being inset by the theme's
        // window padding.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }
    }
}
