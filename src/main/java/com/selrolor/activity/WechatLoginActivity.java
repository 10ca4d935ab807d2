/*
 * Connects the WeChat login screen's views to behaviour and runs the login flow. Both login
 * buttons act only when the agreement checkbox is ticked. The WeChat button sends an authorization
 * request through the shared Constants.wx_api handle. A local broadcast carrying the authorization
 * code then reaches the inner receiver, which saves the code on the app-wide UserInfo and asks the
 * presenter for the account. The presenter calls back onUserInfoDone, which either opens
 * QuickLoginActivity to bind a phone number or fills in UserInfo and closes the screen, or
 * onErrorUserInfo.
 */
package com.selrolor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.Constants;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.ChannelManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.event.ExitLoginEvent;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.presenter.user.UserInfoContract;
import com.selrolor.factory.presenter.user.UserInfoPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatLoginActivity extends BasePresenterOpenActivity<UserInfoContract.Presenter> implements UserInfoContract.View {

    private static final String TAG = WechatLoginActivity.class.getSimpleName();

    @BindView(R.id.cb_select)
    CheckBox mCbSelect;

    @BindView(R.id.tv_user_info_proto)
    TextView mTvUserInfo;

    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacy;

    /**
     * Created in initWidows and released and nulled in onDestroy, so it exists only between those
     * two calls.
     */
    private RefreshWechatCodeReceiver mRefreshReceiver;

    @Override
    protected void initWidows() {
        super.initWidows();
        mRefreshReceiver = new RefreshWechatCodeReceiver();
        IntentFilter intentFilter = new IntentFilter();

        // Must match the action the receiver checks in onReceive and the action the sender of the
        // code uses, or the code never arrives.
        intentFilter.addAction("REFRESH_WX_CODE");

        // LocalBroadcastManager delivers only broadcasts sent inside this app's process, and
        // onDestroy unregisters through the same application-context instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mRefreshReceiver, intentFilter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        EventBus.getDefault().register(this);

        // The handle is kept in the static Constants.wx_api, which onWechatLoginClick reads, so
        // the click handler relies on this having run first.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check and the nulling below keep the receiver from being unregistered a second
        // time.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    @OnClick(R.id.tv_user_info_proto)
    void protoClick() {
        openWebViewActivity("http://agreement.example/user_service_agreement.html");
    }

    @OnClick(R.id.tv_privacy_policy)
    void privacyPolicyClick() {
        openWebViewActivity("http://agreement.example/privacy_policy.html");
    }

    @Override
    protected UserInfoContract.Presenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * The branch depends only on the phone number: TextUtils.isEmpty is true for both null and "",
     * so either value sends the user to bind a number, and any non-empty value counts as already
     * bound.
     */
    @Override
    public void onUserInfoDone(int errorCode, Inf info) {
        UserInfo userInfo = App.getUserInfo();
        // Logs only whether a key was present, never the key itself.
        LogUtil.d(TAG, "key received:" + !TextUtils.isEmpty(info.getKey()));
        LogUtil.d(TAG, "img:" + info.getImg());
        String tel = info.getTel();
        LogUtil.d(TAG, "tel:" + tel);
        //未绑定需要去绑定
        if (TextUtils.isEmpty(tel)) {
            Map<String ,Serializable> map = new HashMap<>();
            map.put("key_info", info.getKey());
            map.put("img_info", info.getImg());
            map.put("user_no_key",info.getUserNo());
            // The key, image and user number go along as extras, and this screen stays open in
            // this branch.
            turnToActivityByFromRightToLeftAnim(map, QuickLoginActivity.class, 0x70);
        } else {//已绑定直接进入程序
            // userInfo is the same object App.getUserInfo() returns, so these setters change the
            // record that the event below carries.
            userInfo.setKey(info.getKey());
            userInfo.setImg(info.getImg());
            userInfo.setTel(info.getTel());
            userInfo.setUserNo(info.getUserNo());
            userInfo.setSignInType(UserInfo.WE_CHAT_LOGIN_TYPE);
            // Posted only after every setter has run, so subscribers see the complete record
            // before the screen closes.
            EventBus.getDefault().post(new ExitLoginEvent(App.getUserInfo()));
            finish();
        }
    }

    /**
     * Any UserInfo posted on the default EventBus closes this screen, and delivery on the main
     * thread lets finish run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(UserInfo userInfo) {
        LogUtil.d(TAG, userInfo);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    public void onErrorUserInfo(int result, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the code together with the device model, the network type, the version code turned
     * into text by adding "" (for example 12 becomes "12") and the channel name; the result comes
     * back in onUserInfoDone or onErrorUserInfo.
     */
    private void getInfo(String code) {
        mPresenter.getUserInfo(code,
                DeviceUtils.getSystemModel(),
                NetWorkUtil.getNetType(this),
                DeviceUtils.getVersionCode(this) + "",
                ChannelManager.Companion.getInstance().getChannelName(this));
    }

    @OnClick(R.id.ll_wechat_login)
    void onWechatLoginClick() {
        // Until the agreement box is ticked, the only effect of a click is a toast.
        if (mCbSelect.isChecked()) {
            if (!Constants.wx_api.isWXAppInstalled()) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            } else {
                // 向微信发起授权登录请求
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // Returns right away; this screen acts on a code only when the REFRESH_WX_CODE
                // broadcast reaches RefreshWechatCodeReceiver.
                Constants.wx_api.sendReq(req);
            }
        } else {
            Utils.showToast("请勾选并同意协议");
        }
    }

    /**
     * Opens QuickLoginActivity with no extras, under the same checkbox rule as the WeChat button.
     */
    @OnClick(R.id.ll_fast_login)
    void onFastLoginClick() {
        if (mCbSelect.isChecked()) {
            turnToActivity(QuickLoginActivity.class);
        } else {
            Utils.showToast("请勾选并同意协议");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wechat_login;
    }

    /**
     * 刷新微信code
     */
    private class RefreshWechatCodeReceiver extends BroadcastReceiver {
        /**
         * Being a non-static inner class, it can call getInfo on the enclosing activity and use
         * its presenter.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REFRESH_WX_CODE".equals(intent.getAction())) {
                // If the extra is missing the code is null, and that null is still stored and
                // passed on to the presenter.
                String code = intent.getStringExtra("REFRESH_WX_VALUE");
                LogUtil.d(TAG, "code received:" + !TextUtils.isEmpty(code));
                App.getUserInfo().setCode(code);
                getInfo(code);
            }
        }
    }
}
