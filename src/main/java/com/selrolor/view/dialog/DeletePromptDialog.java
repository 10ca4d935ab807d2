/*
 * Presents a delete confirmation anchored to the bottom, with a delete and a cancel action.
 * Callers may supply prompt text for the delete view and register a listener. Delete calls the
 * listener and then dismisses; cancel only dismisses. onCreate inflates and binds the views,
 * applies the prompt if it is not empty, then sizes the window and makes the dialog cancellable by
 * the back key and by an outside touch.
 */
package com.selrolor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
 * <br> ClassName:   DeletePromptDialog
 */
public class DeletePromptDialog extends Dialog {

    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    private OnDeleteClickListener mClickListener;

    /**
     * Null when the one-argument constructor is used, in which case onCreate keeps the layout's
     * own text.
     */
    private String txtPrompt;

    public DeletePromptDialog(@NonNull Context context) {
        this(context, R.style.BottomFullDialog);
    }


    /**
     * Private, so both public constructors share the BottomFullDialog style.
     */
    private DeletePromptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    public DeletePromptDialog(Context context,String txtPrompt) {
        this(context, R.style.BottomFullDialog);
        this.txtPrompt = txtPrompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_prompt);
        ButterKnife.bind(this);

        // A null or empty prompt skips setText, so the layout's default label stays.
        if(!TextUtils.isEmpty(txtPrompt)){
            mTvDelete.setText(txtPrompt);
        }
        initBaseView();
    }

    /**
     * Gives a full-width, content-height window at the bottom edge with the decor padding removed.
     * Cancelling by the back key or an outside touch only closes the dialog; the delete listener
     * is not called.
     */
    private void initBaseView() {

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        mClickListener = listener;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick();
    }

    /**
     * The listener runs before dismiss; with no listener set, the tap still closes the dialog.
     */
    @OnClick(R.id.tv_delete)
    void deleteClick(){
        if(mClickListener!=null){
            mClickListener.onDeleteClick();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick(){
        dismiss();
    }

}
