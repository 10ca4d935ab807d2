/*
 * Shows an advertisement image in a cancelable dialog, with an optional countdown that dismisses
 * it once the show time ends. onCreate binds the views, then loads the image and starts the timer.
 * Tapping the image navigates using the jump data, reports the advertisement id to the listener
 * and dismisses. Every dismissal reaches onDismiss, which cancels the timer.
 */
package com.selrolor.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.factory.data.bean.pop.AdvertisementData;
import com.selrolor.factory.data.bean.pop.JumpData;
import com.selrolor.utils.JumpPageUtils;

public class PlayerAdvertisementDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.iv_advertisement)
    ImageView mIvAdvertisement;
    @BindView(R.id.tv_advertisement_count_down)
    TextView mTvAdvertisementCountDown;

    private CountDownTimer mTimer;
    private AdvertisementData mAdvertisement;
    private OnAdvertisementClickListener mAdvertisementListener;
    private Context mContext;

    /**
     * The data must be non-null when the dialog is first shown, because setView reads it without a
     * check. The context is kept for navigation on click.
     */
    public PlayerAdvertisementDialog(Context context, AdvertisementData data) {
        this(context, 0);
        mAdvertisement = data;
        mContext = context;
    }

    private PlayerAdvertisementDialog(Context context, int themeResId) {
        super(context, R.style.LoadingDialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setOnAdvertisementClickListener(OnAdvertisementClickListener listener) {
        mAdvertisementListener = listener;
    }

    @OnClick(R.id.iv_close)
    void closeClick() {
        dismiss();
    }

    /**
     * If the advertisement or its jump data is null, the tap does nothing and the dialog stays
     * open. Otherwise navigation runs first, then the listener gets the id, then the dialog
     * closes.
     */
    @OnClick(R.id.iv_advertisement)
    void advertisementClick() {
        if (mAdvertisement != null) {
            JumpData data = mAdvertisement.getJumpData();
            if (data == null) {
                return;
            }
            JumpPageUtils.jumpToPage(mContext, data.getJumpType(), data.getJumpLink(), data.getJumpId());
            if (mAdvertisementListener != null)
                mAdvertisementListener.onAdvertisementClick(mAdvertisement.getId());
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_advertisement);
        // Binding must come before setView, which writes to the bound image and countdown views.
        ButterKnife.bind(this);
        setView();
        // Registering the dialog as its own dismiss listener is what stops the countdown when the
        // user closes early.
        setOnDismissListener(this);
    }

    private void setView() {
        Glide.with(getContext())
                .load(mAdvertisement.getImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(UiTool.dpToPx(10))))
                .into(mIvAdvertisement);
        if (mAdvertisement.getShowTime() > 0) {
            // Show time is in seconds, so 5 becomes a 5000 ms countdown that ticks every second.
            // With zero or less, no timer is created and the dialog stays until closed.
            mTimer = new CountDownTimer(mAdvertisement.getShowTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms remaining displays 4.
                    long second = millisUntilFinished / 1000;
                    mTvAdvertisementCountDown.setText(StringUtil.format(getContext(), R.string.s_advertisement_count_down, second));
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            }.start();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The null check covers dialogs that had no countdown and repeated dismissals.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnAdvertisementClickListener {
        void onAdvertisementClick(String id);
    }
}
