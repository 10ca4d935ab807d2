/*
 * Shows a swipe-back screen with a fixed title and a version line, and maps three taps to actions:
 * closing the screen, or passing one of two fixed agreement pages to openWebViewActivity.
 */
package com.selrolor.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.tools.StringUtil;

/**
 * 关于: the app's name and version, and its user agreement and privacy policy (web pages).
 */
public class AboutCrowsBookActivity extends BaseOpenActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("关于");
        // The version name from DeviceUtils is formatted into the prompt string resource rather
        // than shown bare.
        mTvVersionName.setText(StringUtil.format(this, R.string.s_current_info_prompt, DeviceUtils.getVersionCodeName(this)));
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_user_agreement)
    void userAgreementClick() {
        openWebViewActivity("http://agreement.example/user_service_agreement.html");
    }

    @OnClick(R.id.tv_privacy_policy)
    void privacyPolicyClick() {
        openWebViewActivity("http://agreement.example/privacy_policy.html");
    }
}
