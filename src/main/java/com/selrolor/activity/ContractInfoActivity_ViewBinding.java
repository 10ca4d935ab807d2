/*
 * Binds ContractInfoActivity's views and its two click handlers, save-image and back, and undoes
 * that in unbind. The constructor finds each required view under a root and throws if one is
 * absent or of the wrong type. unbind may run only once; it nulls the activity's fields and
 * removes both listeners.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolor.R;

public class ContractInfoActivity_ViewBinding implements Unbinder {
    private ContractInfoActivity target;

    /**
     * Kept only so unbind can remove the listeners; the back view has no activity field.
     */
    private View viewTvSaveImg;
    private View viewIvBack;

    public ContractInfoActivity_ViewBinding(ContractInfoActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ContractInfoActivity_ViewBinding(final ContractInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAddContentPrompt = Utils.findRequiredViewAsType(source, R.id.tv_add_content_prompt, "field 'mTvAddContentPrompt'", TextView.class);
        // Found once and reused for both the mTvSaveImg field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'mTvSaveImg' and method 'onSaveImg'");
        target.mTvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'mTvSaveImg'", TextView.class);
        viewTvSaveImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveImg();
            }
        });
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        ContractInfoActivity target = this.target;
        // A second unbind throws here, since the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvAddContentPrompt = null;
        target.mTvSaveImg = null;
        target.mIvQrCode = null;

        viewTvSaveImg.setOnClickListener(null);
        viewTvSaveImg = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
