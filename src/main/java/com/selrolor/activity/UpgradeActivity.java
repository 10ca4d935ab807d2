/*
 * Shows a version offer passed in the extras and lets the user open the store page or, if allowed,
 * dismiss it. The forced flag comes from needUpdate and decides three things: the cancel button,
 * whether the page closes after the store opens, and what back does.
 */
package com.selrolor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.App;
import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.Utils;
import com.selrolor.factory.data.bean.version.VersionInf;

/**
 * 版本更新: the newer version the server offers (extra "UPGRADE_KEY") and what it brings. Update
 * opens the app's page in the store. A version with needUpdate 1 must be taken: it cannot be put
 * off, and leaving this page leaves the app.
 */
public class UpgradeActivity extends BaseOpenActivity {
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private VersionInf mVersionInf;

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            mVersionInf = (VersionInf) bundle.getSerializable("UPGRADE_KEY");
        }
        // Without a bundle, or without a VersionInf in it, this returns false; super.initArgs runs
        // only when the version is there.
        return mVersionInf != null && super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvVersionName.setText("发现新版本 V" + mVersionInf.getVersionName());
        mTvContent.setText(mVersionInf.getContent());
        mTvCancel.setVisibility(isForced() ? View.GONE : View.VISIBLE);
    }

    private boolean isForced() {
        return mVersionInf.getNeedUpdate() == 1;
    }

    @OnClick(R.id.tv_update)
    void updateClick() {
        // The market scheme with this package's name asks whatever store app handles it to open
        // the app's listing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to take the link the page stays open, even for an optional update.
            Utils.showToast("未找到应用市场");
            return;
        }
        // A forced offer stays open, so it is still shown when the user comes back from the store.
        if (!isForced()) {
            finish();
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With a forced offer, back exits the whole app through App instead of closing only this
        // page.
        if (isForced()) {
            App.getInstance().exit();
        } else {
            super.onBackPressed();
        }
    }
}
