/*
 * Runs the settings screen. It shows the profile header, the app version and a multiple-voices
 * toggle, and it opens the sub-setting screens. It also switches login between WeChat, quick login
 * and device ID. WeChat login is asynchronous: the auth code arrives as a local "REFRESH_WX_CODE"
 * broadcast, the receiver passes it to the presenter, and onUserInfoDone gets the result. The
 * device-ID path returns through onDeviceIdLoginDone. Both paths overwrite the shared App user
 * info, post an ExitLoginEvent carrying it, and close the screen.
 */
package com.selrolor.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.bean.ShareItemBean;
import com.selrolor.common.Constants;
import com.selrolor.common.DeviceUtils;
import com.selrolor.common.data.UserInfo;
import com.selrolor.common.tools.ChannelManager;
import com.selrolor.common.tools.NetWorkUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.view.ToggleButton;
import com.selrolor.event.ExitLoginEvent;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.Inf;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.factory.data.bean.version.VersionInf;
import com.selrolor.factory.presenter.version.SettingContract;
import com.selrolor.factory.presenter.version.SettingPresenter;
import com.selrolor.view.dialog.SwitchAccountDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingNewActivity extends BasePresenterOpenActivity<SettingContract.Presenter> implements SettingContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toggle_1_btn)
    ToggleButton mToggle1Btn;
    @BindView(R.id.cl_05)
    ConstraintLayout mCl05;
    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_id_info)
    TextView mTvIdInfo;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    /**
     * Profile shown in the header. It is read from the "info" argument and replaced by the result
     * returned from PersonalInfoActivity.
     */
    private UserInfoDetailInf mInfo;
    /**
     * Registered in initWidget and unregistered in onDestroy.
     */
    private RefreshWechatCodeReceiver mRefreshReceiver;
    /**
     * Set only in the cl04Click fallback, so onVersionDone compares the server version against the
     * code read there.
     */
    private int versionCode;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            mInfo = (UserInfoDetailInf) bundle.getSerializable("info");
        }
        return super.initArgs(bundle);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Stores the WeChat API handle in the shared Constants field. switchLogin later uses it to
        // check that WeChat is installed and to send the auth request.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");

        //注冊刷新code广播接收
        mRefreshReceiver = new RefreshWechatCodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_WX_CODE");
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mRefreshReceiver, intentFilter);


        setSwipeBackEnable(true);
        mTvTitle.setText("设置");
        setSwipeBackEnable(true);
        String prompt = StringUtil.format(this, R.string.s_current_info_prompt, DeviceUtils.getVersionCodeName(this));
        mTvVersionName.setText(prompt);

        // Each flip writes straight to the shared user info, with no save step on this screen.
        mToggle1Btn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                App.getUserInfo().setMultipleVoicesStatus(on);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (App.getUserInfo().getMultipleVoicesStatus()) {
            mToggle1Btn.setToggleOn();
        } else {
            mToggle1Btn.setToggleOff();
        }

        refreshInfo();


    }

    /**
     * Does nothing when mInfo is null. The header then keeps its layout defaults, without a
     * picture, name or ID.
     */
    private void refreshInfo() {
        if (mInfo != null) {
            Glide.with(mContext)
                    .load(mInfo.getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvTouxiang);
            mTvNickname.setText(mInfo.getUserName());
            mTvIdInfo.setText("ID:" + mInfo.getUserNo());
        }

    }

    @Override
    protected SettingContract.Presenter initPresenter() {
        return new SettingPresenter(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_new;
    }

    @OnClick(R.id.cl_05)
    void cl05Click() {
        turnToActivityWithFromRightToLeftAnim(AboutCrowsBookActivity.class);
    }

    @OnClick(R.id.cl_01)
    void cl01Click() {
        turnToActivity(AudioQualityActivity.class);
    }

    @OnClick(R.id.cl_02)
    void cl02Click() {
        turnToActivityWithFromRightToLeftAnim(MessageNotificationActivity.class);

    }

    @OnClick(R.id.cl_03)
    void cl03Click() {
        turnToActivityWithFromRightToLeftAnim(VersionHistoryListActivity.class);
    }

    @OnClick(R.id.cl_04)
    void cl04Click() {
        // Opens the app's store page. If no installed app handles the market URI, it falls back to
        // asking the presenter for version info, and the answer comes back in onVersionDone.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try{
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            versionCode = DeviceUtils.getVersionCode(this);
            mPresenter.getVersionInfo(versionCode, ChannelManager.Companion.getInstance().getChannelName(this));
        }
    }

    @OnClick(R.id.csl_person_info)
    void personInfoClick() {
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        // The request code 886 must match the case in onActivityResult.
        startActivityForResult(intent, 886);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 886:
                // Only a result of 887 with data replaces the profile. Other results keep the
                // header as it was.
                if (resultCode == 887) {
                    if (data != null) {
                        mInfo = (UserInfoDetailInf) data.getSerializableExtra("info");
                        refreshInfo();
                    }
                }
                break;
        }

    }

    @Override
    public void onVersionDone(VersionInf inf) {
        int version_num = inf.getVersionNum();
        inf.getNeedUpdate();
        // For example, an installed version code of 12 against a server value of 13 opens
        // UpgradeActivity with the VersionInf. A value of 12 or lower shows the "already latest"
        // toast instead.
        if (versionCode < version_num){
            Intent intent1 = new Intent(this, UpgradeActivity.class);
            intent1.putExtra("UPGRADE_KEY", inf);
            startActivity(intent1);
        }else {
            Utils.showToast("当前是最新的版本");
        }

    }

    @Override
    public void onDeviceIdLoginDone(Inf info) {
        hideDialogLoading();
        // A null info leaves the user on this screen with only the loading dialog hidden.
        if (info != null) {
            App.getUserInfo().setKey(info.getKey());
            App.getUserInfo().setTel(info.getTel());
            App.getUserInfo().setUserNo(info.getUserNo());
            App.getUserInfo().setImg(info.getImg());
            // Marking the session as device login matters because showSwitchDialog reads this type
            // to decide which options to offer.
            App.getUserInfo().setSignInType(UserInfo.DEVICE_LOGIN_TYPE);
            EventBus.getDefault().post(new ExitLoginEvent(App.getUserInfo()));
            finish();

        }
    }

    @Override
    public void onPushIdentityDone(BaseBean bean) {

    }

    @Override
    public void onUserInfoDone(int type, Inf info) {
        // Dereferences info without a null check, so this callback needs a non-null result. It
        // copies the same fields as the device path but marks the session as WeChat login.
        UserInfo userInfo = App.getUserInfo();
        userInfo.setKey(info.getKey());
        userInfo.setImg(info.getImg());
        userInfo.setTel(info.getTel());
        userInfo.setUserNo(info.getUserNo());
        userInfo.setSignInType(UserInfo.WE_CHAT_LOGIN_TYPE);
        EventBus.getDefault().post(new ExitLoginEvent(App.getUserInfo()));
        finish();
    }

    private void getInfo(String code) {
        // Sends the WeChat code together with the device model, network type, version code as a
        // string and channel name. The presenter answers in onUserInfoDone.
        mPresenter.getUserInfo(
                code,
                DeviceUtils.getSystemModel(),
                NetWorkUtil.getNetType(this),
                DeviceUtils.getVersionCode(this) + "",
                ChannelManager.Companion.getInstance().getChannelName(this));
    }

    @OnClick(R.id.tv_exit_login)
    void exitLoginClick() {
        App.getUserInfo().getSignInType();
        showSwitchDialog();
    }

    private void showSwitchDialog() {

        List<ShareItemBean> datas = new ArrayList<>();
        ShareItemBean deviceLoginItem = new ShareItemBean("设备号登录", R.mipmap.ic_login_by_device, UserInfo.DEVICE_LOGIN_TYPE);
        ShareItemBean weChatLoginItem = new ShareItemBean("微信登录", R.mipmap.ic_weixin_logo, UserInfo.WE_CHAT_LOGIN_TYPE);
        ShareItemBean quickLoginItem = new ShareItemBean("快捷登录", R.mipmap.ic_kuaijie_logo, UserInfo.PHONE_LOGIN_TYPE);

        datas.add(deviceLoginItem);
        datas.add(weChatLoginItem);
        datas.add(quickLoginItem);

        // Index 0 is always the device-login item. It is removed when the session is already a
        // device login. After a WeChat or quick login, it is removed only if the current Android
        // ID equals the stored "key_string_device_id".
        if (App.getUserInfo().getSignInType() == UserInfo.DEVICE_LOGIN_TYPE) {
            //设备i登录
            datas.remove(0);
        } else if (App.getUserInfo().getSignInType() == UserInfo.WE_CHAT_LOGIN_TYPE) {
            //微信登录
            if (com.blankj.utilcode.util.DeviceUtils.getAndroidID().equals(SPStaticUtils.getString("key_string_device_id"))) {
                datas.remove(0);
            }
        } else if (App.getUserInfo().getSignInType() == UserInfo.PHONE_LOGIN_TYPE) {
            //快捷登录
            if (com.blankj.utilcode.util.DeviceUtils.getAndroidID().equals(SPStaticUtils.getString("key_string_device_id"))) {
                datas.remove(0);
            }
        }

        SwitchAccountDialog dialog = new SwitchAccountDialog(mContext, datas);
        // The dialog passes back the type of the tapped item, and switchLogin acts on it.
        dialog.setOnSwitchClickListener(type -> switchLogin(type));
        dialog.show();
    }

    private void switchLogin(int type) {
        // Type 3 starts the WeChat auth request, type 2 opens quick login, and type 4 logs in with
        // the Android ID. Any other value does nothing.
        if (type == 3) {
            //微信登录
            if (!Constants.wx_api.isWXAppInstalled()) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                Constants.wx_api.sendReq(req);
            }
        } else if (type == 2) {
            //快捷登录
            turnToActivity(QuickLoginActivity.class);
        } else if (type == 4) {
            //设备登录
            mPresenter.getDeviceIdLoginInfo(com.blankj.utilcode.util.DeviceUtils.getAndroidID());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on the same application-context manager used to register, then drops the
        // reference so a second call skips the work.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    /**
     * Inner class, so it can reach the presenter through getInfo.
     */
    private class RefreshWechatCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REFRESH_WX_CODE".equals(intent.getAction())) {
                //取出广播中的信息
                String value = intent.getStringExtra("REFRESH_WX_VALUE");
                // Stores the code in the shared user info before the network request starts.
                App.getUserInfo().setCode(value);
                getInfo(value);
            }
        }
    }
}
