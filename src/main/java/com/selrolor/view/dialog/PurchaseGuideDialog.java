/*
 * A bottom-sheet dialog assembled through Builder. The constructor creates the dialog, setLayout
 * inflates and installs a layout, onCallBack attaches the close action and hands the layout's
 * image, price texts and confirm button to a CallBack, and build shows the dialog. The calls must
 * follow that order, because onCallBack reads the view that setLayout creates.
 */
package com.selrolor.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrolor.R;

public class PurchaseGuideDialog extends BottomSheetDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public PurchaseGuideDialog(Context context) {
        super(context);
    }

    /**
     * Turns the sheet into a centered, non-cancelable panel of the given height, with a
     * transparent sheet background and a 0.85 dim behind it.
     */
    private void setMaxHeight(int maxHeight) {
        getBehavior().setPeekHeight(maxHeight);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.85f;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static class Builder {
        private Context ctx;
        private PurchaseGuideDialog dialog;
        private View dialogView;

        public Builder(Context context) {
            ctx = context;
            dialog = new PurchaseGuideDialog(ctx);
        }

        public Builder setLayout(int layoutId) {
            // With no parent, layout-root attributes that depend on a parent are not applied.
            dialogView = LayoutInflater.from(ctx).inflate(layoutId, null, false);
            dialog.setContentView(dialogView);
            return this;
        }

        public Builder onCallBack(CallBack callBack) {
            // The layout must contain iv_close, iv_story_bg, tv_price, tv_price_desc and btn_sure,
            // because findViewById returns null for a missing id.
            dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before onClose runs.
                    dialog.dismiss();
                    callBack.onClose();
                }
            });
            callBack.onLoadImage((ImageView) dialogView.findViewById(R.id.iv_story_bg));
            callBack.onLoadText((TextView) dialogView.findViewById(R.id.tv_price), (TextView) dialogView.findViewById(R.id.tv_price_desc));
            // The callback receives the dialog itself along with the confirm button, and the
            // button's behavior is left to the callback.
            callBack.onBottomView(dialog, (Button) dialogView.findViewById(R.id.btn_sure));
            return this;
        }

        /**
         * The dialog is shown before it is returned, so callers get an instance that is already
         * visible.
         */
        public PurchaseGuideDialog build() {
            dialog.show();
            return dialog;
        }
    }

    public interface CallBack {
        void onLoadImage(ImageView imageView);

        void onLoadText(TextView tvPrice, TextView tvPriceDesc);

        void onClose();

        void onBottomView(BottomSheetDialog dialog, Button button);
    }
}
