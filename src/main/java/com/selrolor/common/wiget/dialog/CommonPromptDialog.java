/*
 * The constructor stores the four strings and the listener; onCreate then fills the
 * dialog_common_prompt layout on a transparent window so the layout's own background shows. Each
 * button dismisses the prompt first, then forwards the click and the clicked view to the matching
 * listener method.
 */
package com.selrolor.common.wiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrolor.R;

/**
 * A prompt with a title, a message and two buttons; either button closes it.
 */
public class CommonPromptDialog extends Dialog {

    /**
     * Texts are applied only in onCreate, so the prompt always shows what it was built with.
     */
    private final String mTitle;
    private final String mContent;
    private final String mButton1Text;
    private final String mButton2Text;
    private final OnButtonClickListener mListener;

    /**
     * @param listener may be null: the buttons then only close the prompt
     */
    public CommonPromptDialog(Context context, String title, String content, String button1Text,
                              String button2Text, OnButtonClickListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        mButton1Text = button1Text;
        mButton2Text = button2Text;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_prompt);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_prompt_dialog_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_prompt_dialog_content)).setText(mContent);
        TextView button1 = findViewById(R.id.tv_prompt_dialog_button1);
        TextView button2 = findViewById(R.id.tv_prompt_dialog_button2);
        button1.setText(mButton1Text);
        button2.setText(mButton2Text);
        // dismiss() runs before the callback, so the prompt is already closing when the listener
        // runs and the listener can open another dialog.
        button1.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onButton1Click(v);
        });
        button2.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onButton2Click(v);
        });
    }

    public interface OnButtonClickListener {
        void onButton1Click(View v);

        void onButton2Click(View v);
    }
}
