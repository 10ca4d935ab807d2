/*
 * Reuses the two-button dialog_common_prompt layout: onCreate hides the first button and binds the
 * text and click to the second, which dismisses the prompt and then, if a listener was given,
 * calls it.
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
 * A prompt with a title, a message and one button, which closes it.
 */
public class CommonPromptSingleBtnDialog extends Dialog {

    private final String mTitle;
    private final String mContent;
    private final String mButtonText;
    private final OnButtonClickListener mListener;

    public CommonPromptSingleBtnDialog(Context context, String title, String content, String buttonText,
                                       OnButtonClickListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        mButtonText = buttonText;
        // mListener may be null; the button then only closes the prompt.
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_prompt);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.tv_prompt_dialog_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_prompt_dialog_content)).setText(mContent);
        // GONE rather than INVISIBLE, so the unused first button takes no room in the layout.
        findViewById(R.id.tv_prompt_dialog_button1).setVisibility(View.GONE);
        TextView button = findViewById(R.id.tv_prompt_dialog_button2);
        button.setText(mButtonText);
        button.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onButtonClick(v);
        });
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }
}
