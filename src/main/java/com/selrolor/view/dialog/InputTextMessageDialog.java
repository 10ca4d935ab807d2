/*
 * Collects a line of text in a dialog anchored to the bottom, with a send and a cancel action. It
 * shows the soft keyboard on start and hides it when the dialog closes, and an optional nick name
 * becomes a reply hint. Send trims the input, rejects empty text with a toast, passes the text to
 * onTextSend, clears the field and dismisses. The dialog is its own cancel listener, so a system
 * cancel such as the back key reports onCancel. The cancel button only hides the keyboard and
 * dismisses, without calling onCancel.
 */
package com.selrolor.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.Utils;

/**
 * <br> ClassName:   InputTextMessageDialog
 */
public class InputTextMessageDialog extends AppCompatDialog implements DialogInterface.OnCancelListener {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_send_msg)
    TextView mTvSendMsg;
    @BindView(R.id.et_input_content)
    EditText mEtInputContent;

    /**
     * Fetched in initView during onCreate; hideKeyboard and the task posted in onStart use it, so
     * they must not run before onCreate.
     */
    private InputMethodManager methodManager;
    /**
     * The context given at construction, used for the input method service and for colour lookups.
     */
    private Context mContext;

    private OnTextSendListener mTextSendListener;
    /**
     * Null for the one-argument constructor; a null or empty value leaves the layout's hint.
     */
    private String nickName;

    public InputTextMessageDialog(@NonNull Context context) {
        this(context, R.style.dialog_center);
    }

    public InputTextMessageDialog(@NonNull Context context,String nickName) {
        this(context, R.style.dialog_center);
        this.nickName = nickName;
    }

    /**
     * The window animation is set here, before onCreate, using main_menu_animstyle.
     */
    private InputTextMessageDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        }
    }


    /**
     * Runs when the dialog is cancelled (the back key or cancel()), not on dismiss(). It notifies
     * the listener, then hides the keyboard.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mTextSendListener != null) {
            mTextSendListener.onCancel();
        }
        hideKeyboard();
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        mTextSendListener = listener;
    }

    /**
     * Uses the input field's window token; flag 0 hides the keyboard however it was shown.
     */
    private void hideKeyboard() {
        methodManager.hideSoftInputFromWindow(mEtInputContent.getWindowToken(), 0);
    }

    public interface OnTextSendListener {
        void onCancel();

        void onTextSend(String msg);
    }

    /**
     * The empty check runs on the trimmed text, so input of only spaces shows the toast and keeps
     * the dialog open. Valid text is passed on trimmed, and the field is cleared before dismiss so
     * a reused dialog opens empty.
     */
    @OnClick(R.id.tv_send_msg)
    void sendMsgClick() {
        String content = mEtInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Utils.showToast("请输入内容");
            return;
        }
        methodManager.showSoftInput(mEtInputContent, InputMethodManager.SHOW_FORCED);
        hideKeyboard();
        if (mTextSendListener != null) {
            mTextSendListener.onTextSend(content);
        }
        mEtInputContent.setText("");
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        hideKeyboard();
        dismiss();
    }

    /**
     * Focus is requested at once, but the keyboard is requested 200 ms later from a posted task,
     * giving the dialog window time to take focus. SHOW_FORCED asks for the keyboard even without
     * an explicit user request.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mEtInputContent.requestFocus();
        mEtInputContent.postDelayed(() -> {
            LogUtil.d("InputTextMessageDialog","强制弹出键盘");
            methodManager.showSoftInput(mEtInputContent, InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_message);
        ButterKnife.bind(this);
        initView();
        setLayout();
        // Registered after binding and initView, so onCancel can use both the input field and
        // methodManager.
        setOnCancelListener(this);

    }

    /**
     * Sets bottom gravity with full width and content height. setCancelable(true) lets the back
     * key cancel the dialog and so reach onCancel.
     */
    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            setCancelable(true);
        }
    }

    private void initView() {
        methodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(!TextUtils.isEmpty(nickName)){
            mEtInputContent.setHint("回复@"+nickName);
        }

        mEtInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The colour tracks the raw, untrimmed text. Input of only spaces turns the send label
            // to color_111111 even though sendMsgClick will reject it; emptying the field switches
            // it back to color_999999.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    mTvSendMsg.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                } else {
                    mTvSendMsg.setTextColor(mContext.getResources().getColor(R.color.color_111111));
                }
            }
        });
    }
}
