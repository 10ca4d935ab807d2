/*
 * Collects a mobile number and SMS code, then either logs in by phone or binds a phone, depending
 * on the int page code read from the launch bundle in initArgs. initWidget sets the labels for
 * that mode and attaches watchers that restyle the action button. The click handlers validate
 * input and call the presenter. The presenter's View callbacks hide the loading dialog and then do
 * one of three things: update the shared App UserInfo and post ExitLoginEvent, return an activity
 * result, or toast an error. A successful SMS request starts a 60-second resend countdown on a
 * TimeUtils timer, which onDestroy stops.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.ChannelManager;
import com.selrolor.common.tools.TimeUtils;
import com.selrolor.common.tools.Utils;
import com.selrolor.event.ExitLoginEvent;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserBean;
import com.selrolor.factory.presenter.user.MobileLoginContract;
import com.selrolor.factory.presenter.user.MobileLoginPresenter;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginActivity extends BasePresenterOpenActivity<MobileLoginContract.Presenter>
        implements MobileLoginContract.View {

    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;

    @BindView(R.id.tv_verify_code)
    TextView mTvVerifyCode;

    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * img, userNo and key come from the bundle and are copied into the shared UserInfo only when a
     * bind succeeds in page mode 112; key is also sent with the SMS and bind requests in that
     * mode.
     */
    private String img;
    private String userNo;
    /**
     * Stays 0 when the bundle is null or lacks "FROM_PAGE", and 0 falls into the login branch
     * everywhere.
     */
    private int mFromPage;
    private String key;

    private boolean isCanLogin = false;

    private TimeUtils mTimeUtils;
    /**
     * Seconds left before the SMS button re-enables; countDown resets it to 60 and each timer tick
     * subtracts one.
     */
    private int second = 60;
    private boolean isCountDowning = false;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With a null bundle the strings stay null and mFromPage stays 0.
        if (bundle != null) {
            img = bundle.getString("img_info");
            userNo = bundle.getString("user_no_key");
            mFromPage = bundle.getInt("FROM_PAGE");
            key = bundle.getString("key_info");
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Codes 112 and 116 get identical binding labels; only the login branch shows the prompt
        // and the icon.
        if (mFromPage == 112) {
            mTvPrompt.setVisibility(View.GONE);
            mTvTitle.setText("绑定手机号");
            mTvLogin.setText("绑定");
        } else if (mFromPage == 116) {
            mTvPrompt.setVisibility(View.GONE);
            mTvTitle.setText("绑定手机号");
            mTvLogin.setText("绑定");
        } else {
            mTvPrompt.setVisibility(View.VISIBLE);
            mTvTitle.setText("快捷登录");
            mTvLogin.setText("登录");
            ivIcon.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        // Each watcher passes its own new text plus the other field's current text, so the button
        // state always reflects both fields after any edit.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginState(s.toString(), mEtSmsCode.getText().toString());
            }
        });

        mEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginState(mEtMobile.getText().toString(), s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quick_login;
    }

    /**
     * Only non-emptiness is checked: for example "138" with code "1" already gets the enabled
     * style, while the full number format is checked on click.
     */
    private void checkLoginState(String mobile, String pwd) {
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
            mTvLogin.setBackgroundResource(R.drawable.shape_button_common_bg);
            mTvLogin.setTextColor(mContext.getResources().getColor(R.color.white));
            isCanLogin = true;
        } else {
            mTvLogin.setBackgroundResource(R.drawable.shape_button_un_check_bg);
            mTvLogin.setTextColor(mContext.getResources().getColor(R.color.color_ffe8ea));
            isCanLogin = false;
        }
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.tv_verify_code)
    void verifyCode() {
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            Utils.showToast("请输入手机号");
            return;
        }
        // Accepts exactly 11 characters starting with "1", so "13800000000" passes, while a
        // 10-character number or one starting with "2" is rejected.
        if (mEtMobile.getText().toString().length() != 11 || !mEtMobile.getText().toString().startsWith("1")) {
            Utils.showToast("请输入正确的手机号");
            return;
        }

        // Only page mode 112 sends the key with the SMS request; every other mode sends null.
        if (mFromPage == 112) {
            mPresenter.getSmsCode(mEtMobile.getText().toString(), key);
        } else {
            mPresenter.getSmsCode(mEtMobile.getText().toString(), null);
        }
    }

    @OnClick(R.id.tv_login)
    void loginClick() {
        if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
            Utils.showToast("请输入手机号");
            return;
        }
        if (mEtMobile.getText().toString().length() != 11 || !mEtMobile.getText().toString().startsWith("1")) {
            Utils.showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(mEtSmsCode.getText().toString())) {
            Utils.showToast("请输入验证码");
            return;
        }

        // The page code picks the request: 112 binds with the key, 116 uses the separate binding
        // call, and anything else logs in with the channel name.
        if (mFromPage == 112) {
            mPresenter.bindMobilePhone(mEtMobile.getText().toString(), mEtSmsCode.getText().toString(), key);
        } else if (mFromPage == 116){
            mPresenter.bindingMobileFromMine(mEtMobile.getText().toString(), mEtSmsCode.getText().toString());
        } else {
            mPresenter.loginByMobilePhone(mEtMobile.getText().toString(), mEtSmsCode.getText().toString(), ChannelManager.Companion.
                    getInstance().getChannelName(QuickLoginActivity.this));
        }
    }

    @Override
    protected MobileLoginContract.Presenter initPresenter() {
        return new MobileLoginPresenter(this);
    }

    @Override
    public void onSmsCodeDone(int code, BaseBean result) {
        hideDialogLoading();
        countDown();
    }

    /**
     * Disables the SMS button, reuses or creates the timer, and registers a tick callback. For
     * example, after 59 ticks the text reads "1秒后重发", and the 60th tick brings second to 0 and
     * restores the button.
     */
    private void countDown() {
        second = 60;
        mTvVerifyCode.setEnabled(false);
        if (mTimeUtils == null) {
            mTimeUtils = new TimeUtils();
        }
        mTimeUtils.initTimer();
        mTimeUtils.setOnUpdateTime(() -> {
            second -= 1;
            if (second == 0) {
                // The view changes are posted so they run on the view's thread.
                mTvVerifyCode.post(() -> {
                    mTvVerifyCode.setEnabled(true);
                    mTvVerifyCode.setText(getApplicationContext().getResources().getString(R.string.get_sms_code));
                    isCountDowning = false;
                    mTvVerifyCode.setTextColor(getResources().getColor(R.color.item_playing_color));
                });

                // The timer is destroyed and nulled at zero, so the next countDown builds a fresh
                // TimeUtils.
                mTimeUtils.destroyTimer();
                mTimeUtils = null;
            } else {
                mTvVerifyCode.post(() -> {
                    mTvVerifyCode.setText(second + "秒后重发");
                    mTvVerifyCode.setEnabled(false);
                    mTvVerifyCode.setTextColor(getResources().getColor(R.color.sub_title_color));
                    isCountDowning = true;

                });
            }
        });
    }

    @Override
    public void onSmsCodeError(int code, String msg) {
        hideDialogLoading();
        Utils.showToast(msg);
    }

    @Override
    public void onBindMobileDone(int code, BaseBean result) {
        hideDialogLoading();
        // Only mode 112 updates the user info and closes here; other codes just hide the loading
        // dialog.
        if (mFromPage == 112) {
            UserInfo userInfo = App.getUserInfo();
            userInfo.setImg(img);
            // The phone number is taken from the input field, not from the server result.
            userInfo.setTel(mEtMobile.getText().toString());
            userInfo.setKey(key);
            userInfo.setUserNo(userNo);
            userInfo.setSignInType(UserInfo.WE_CHAT_LOGIN_TYPE);
            EventBus.getDefault().post(new ExitLoginEvent(App.getUserInfo()));
            finish();
        }
    }

    @Override
    public void onBindMobileError(int code, String msg) {
        hideDialogLoading();
        Utils.showToast(msg);
    }

    @Override
    public void onLoginSuccess(int code, UserBean user) {
        hideDialogLoading();

        UserInfo userInfo = App.getUserInfo();
        userInfo.setImg(user.getInf().getImg());
        userInfo.setTel(mEtMobile.getText().toString());
        userInfo.setKey(user.getInf().getKey());
        userInfo.setUserNo(user.getInf().getUserNo());
        userInfo.setSignInType(UserInfo.PHONE_LOGIN_TYPE);
        // The event carries the same shared UserInfo instance that was just updated.
        EventBus.getDefault().post(new ExitLoginEvent(App.getUserInfo()));
        finish();
    }

    @Override
    public void onLoginError(int code, String msg) {
        hideDialogLoading();
        Utils.showToast(msg);
    }

    @Override
    public void onBindingMobileFromMineDone(int code, BindPhoneWxInf result) {
        hideDialogLoading();
        Intent intent = new Intent();
        intent.putExtra("bind_info", result);
        // The caller receives result code 110 with the bind result under "bind_info".
        setResult(110, intent);
        finish();
    }

    @Override
    public void showError(int code, Object object) {
        super.showError(code, object);
        hideDialogLoading();
        // object is either a string resource id or a message text; objects of any other type show
        // no toast.
        if (object instanceof Integer) {
            int id = (int) object;
            Utils.showToast(getResources().getString(id));
        } else if (object instanceof String) {
            Utils.showToast(object.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so no further ticks post updates to this
        // activity's views.
        if (mTimeUtils != null) {
            mTimeUtils.destroyTimer();
            mTimeUtils = null;
        }
        super.onDestroy();
    }
}
