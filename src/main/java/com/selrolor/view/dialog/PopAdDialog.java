/*
 * Shows a popup image loaded from a link and sized to the screen width at the image's aspect
 * ratio, with a close button. Tapping the image notifies the optional listener and dismisses,
 * while the close button only dismisses.
 */
package com.selrolor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrolor.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class PopAdDialog extends Dialog {

    private String imgLink;

    @BindView(R.id.iv_pop_content)
    ImageView mIvPopContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private OnDialogClickListener mClickListener;

    /**
     * The link is only stored here and is loaded when onCreate runs on first show.
     */
    public PopAdDialog(Context context, String imgLink) {
        super(context, R.style.MyDialog);
        this.imgLink = imgLink;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop_ad);
        ButterKnife.bind(this);
        // A custom target lets the view be resized from the decoded bitmap's dimensions.
        BitmapImageViewTarget bitmapImageViewTarget = new BitmapImageViewTarget(mIvPopContent) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The super call places the bitmap in the view before its layout parameters
                // change.
                super.onResourceReady(resource, transition);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int resW = resource.getWidth();
                int resH = resource.getHeight();
                params.width = ScreenUtils.getScreenSize(getContext())[0];
                // The height keeps the aspect ratio. On a 1080 px wide screen, a 600 by 400 image
                // gets 1080 * 400 / 600 = 720 px.
                params.height = (params.width * resH) / resW;
                view.setLayoutParams(params);
            }
        };
        Glide.with(getContext()).asBitmap().load(imgLink).into(bitmapImageViewTarget);
    }

    @OnClick(R.id.iv_close)
    void closeClick() {
        dismiss();
    }

    @OnClick(R.id.iv_pop_content)
    void popContentClick() {
        // The listener is optional, and the dialog closes whether or not one is set.
        if (mClickListener != null)
            mClickListener.OnDialogClick();
        dismiss();
    }

    public interface OnDialogClickListener {
        void OnDialogClick();
    }
}
