/*
 * Drives a profile page: each resume asks the presenter for user info (unless a binding flow has
 * paused that) and for advertisement slot 11, and the presenter's callbacks fill the views and
 * copy server values into the shared App user info. Binding runs down three paths: WeChat
 * authorization, phone login through QuickLoginActivity, and device binding through MainViewModel.
 * Each ends either by refreshing user info, sometimes after switching the stored key and user
 * number, or by opening KeepAccountActivity, whose result can switch the account. The isRefresh
 * flag holds off the resume refresh while a flow is pending. A local broadcast receiver, live from
 * onCreate to onDestroy, delivers the WeChat code.
 */
package com.selrolor.frags.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.selrolor.App;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.KeepAccountActivity;
import com.selrolor.activity.MessageNotifyActivity;
import com.selrolor.activity.PersonalInfoActivity;
import com.selrolor.activity.QuickLoginActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.SettingNewActivity;
import com.selrolor.adapter.mine.MineAdapter;
import com.selrolor.bean.mine.MineModule;
import com.selrolor.common.Constants;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.img.GlideManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementData;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.pop.AdvertisementTotalData;
import com.selrolor.factory.data.bean.pop.JumpData;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserInf;
import com.selrolor.factory.data.bean.user.UserInfoDetailInf;
import com.selrolor.factory.presenter.user.UserInfContract;
import com.selrolor.factory.presenter.user.UserInfPresenter;
import com.selrolor.utils.JumpPageUtils;
import com.selrolor.utils.ShapeUtil;
import com.selrolor.viewmodel.MainViewModel;
import com.selrolor.web.WebActivity;
import com.selrolor.common.data.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The presenter built in initPresenter is reached as mPresenter, and its results come back through
 * the UserInfContract.View callbacks below.
 */
public class MineNewTimeFragment extends BasePresenterFragment<UserInfContract.Presenter> implements UserInfContract.View {
    @BindView(R.id.iv_header_gif)
    ImageView mIvHeaderGif;
    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.iv_is_vip)
    ImageView mIvIsVip;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_nick_name2)
    TextView mTvNickName2;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.iv_advertisement)
    ImageView mIvAdvertisement;
    @BindView(R.id.tv_energy)
    TextView mTvEnergy;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;
    @BindView(R.id.ll_bind_device)
    LinearLayout llBindDevice;
    /**
     * Holds the info from the latest onUserInfoDone and stays null until that first callback. The
     * settings and WeChat-binding clicks read it.
     */
    private UserInfoDetailInf mInfo;
    @BindView(R.id.ll_other_service)
    LinearLayout mLlOtherService;
    @BindView(R.id.ll_bind_wx)
    LinearLayout mLlBindWx;
    @BindView(R.id.tv_bind_wx)
    TextView mTvBindWx;
    @BindView(R.id.iv_bind_wx)
    ImageView mIvBindWx;
    //是否在onResume时刷新用户信息
    private boolean isRefresh = true;
    //广播接收器
    private RefreshWechatCodeReceiver mRefreshReceiver;
    //广告数据
    private AdvertisementData mAdvertisementData;
    /**
     * Phone-binding row. Its visibility is decided together with the WeChat row at the end of
     * onUserInfoDone.
     */
    @BindView(R.id.ll_bind_sj)
    LinearLayout mLlBindSj;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    //适配器
    private MineAdapter mAdapter;
    //列表数据
    private ArrayList<MineModule> mList = new ArrayList<>();

    /**
     * Built straight from the application's AndroidViewModelFactory rather than through a
     * ViewModelProvider, so each onCreate gets a new instance that no ViewModelStore keeps.
     */
    private MainViewModel mainViewModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_new_time;
    }

    @Override
    protected UserInfContract.Presenter initPresenter() {
        return new UserInfPresenter(this);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        Glide.with(mContext).load(R.mipmap.ic_person_center_logo).into(mIvHeaderGif);
        // Tints the existing background drawable with a fixed color rather than replacing it, so
        // its shape stays.
        ShapeUtil.tintDrawable(mTvSignIn.getBackground(), ColorStateList.valueOf(Color.parseColor("#fff3f3f3")));
        initRecyclerview();
    }

    private void initRecyclerview() {
        // Clearing first keeps a second call from adding a duplicate entry. The list then holds
        // exactly one MineModule, built with 1.
        mList.clear();
        mList.add(new MineModule(1));
        mAdapter = new MineAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Declares that item content can change the RecyclerView's own size, so the layout is
        // measured again on updates.
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // False while a bind flow waits for its result, so that flow's handler decides when to
        // refresh. The ad request below runs on every resume regardless.
        if (isRefresh) {
            // 获取用户信息
            mPresenter.getUserInfo();
        }
        //广告
        mPresenter.getAdvertisementInfo(11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微信
        Constants.wx_api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
        //注册广播接收器
        mRefreshReceiver = new RefreshWechatCodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_WX_CODE_2");
        // LocalBroadcastManager delivers only broadcasts sent inside this process, on the main
        // thread. The sender must use exactly this action string.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRefreshReceiver, filter);

        // getActivity() is non-null here because onCreate runs only while the fragment is
        // attached.
        mainViewModel= ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(MainViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        if (mRefreshReceiver != null) {
            // Matches the registration in onCreate. Clearing the field stops a second onDestroy
            // pass from unregistering twice.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    //微信绑定
    private void bindWx(String code) {
        // Stops onResume from refreshing while the bind request is in flight. onBindWxDone turns
        // the flag back on only when isBinding is 0.
        isRefresh = false;
        mPresenter.bindWeChat(code);
    }

    @OnClick(R.id.iv_message)
        //消息
    void messageClick() {
        ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(MessageNotifyActivity.class);
    }

    @OnClick(R.id.ll_find_book_online)
        //在线找书
    void findBook() {
        // Opens the page through the shared WebActivity helper below.
        openWebViewActivity("http://web.example/active666/#/findBook");
    }

    public void openWebViewActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        // If a WebActivity is already on top, it gets this intent instead of a new instance being
        // stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.tv_nick_name, R.id.tv_nick_name2, R.id.tv_sign_in, R.id.iv_touxiang})
        //个人中心
    void touxiangClick() {
        ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(PersonalInfoActivity.class);
    }

    @OnClick({R.id.iv_is_vip, R.id.tv_days})
        //会员中心
    void memberClick() {
        // The member entries pass 0 and the ticket entries below pass 1 as CONTRACT_INFO, so one
        // recharge screen serves both.
        openRechargeActivity(0);
    }

    @OnClick({R.id.iv_ticket, R.id.tv_energy})
        //卡券
    void ticketClick() {
        openRechargeActivity(1);
    }

    @OnClick({R.id.iv_header_gif, R.id.tv_message_num})
    //任务页面
    void headerGifClick() {
        // Built at click time from the current App user key and version code, so an account switch
        // made earlier is reflected.
        String url = "https://web.example/sktsapp/#/task?key=" + App.getUserInfo().getKey() + "&appId=YOUR_WECHAT_APP_ID&appEdition=" + App.getUserInfo().getVersionCode();
        openWebViewActivity(url);
    }

    @OnClick(R.id.iv_setting)
        //设置
    void rightLogoClick() {
        Map<String, Serializable> map = new HashMap<>();
        // Passes whatever onUserInfoDone last stored, under the key "info".
        map.put("info", mInfo);
        ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(SettingNewActivity.class, map);
    }

    @OnClick(R.id.ll_bind_wx)
        //绑定微信
    void bindWxClick() {
        // Authorization is requested only when WeChat is neither bound nor the sign-in type.
        // Otherwise this row has been relabeled "绑定手机" by onUserInfoDone, so it runs the same
        // phone flow as bindSjClick.
        if (mInfo.getIsWx() != 1 && App.getUserInfo().getSignInType() != UserInfo.WE_CHAT_LOGIN_TYPE) {
            if (!Constants.wx_api.isWXAppInstalled()) {
                Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                // The code the WeChat app sends back reaches this fragment as the
                // REFRESH_WX_CODE_2 broadcast handled by RefreshWechatCodeReceiver.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_bind";
                Constants.wx_api.sendReq(req);
            }
        } else {
            Intent intent = new Intent(mContext, QuickLoginActivity.class);
            intent.putExtra("FROM_PAGE", 116);
            startActivityForResult(intent, 886);
            // Stays false until onActivityResult sets it back to true.
            isRefresh = false;
        }
    }

    @OnClick(R.id.ll_bind_sj)
        //绑定手机
    void bindSjClick() {
        Intent intent = new Intent(mContext, QuickLoginActivity.class);
        intent.putExtra("FROM_PAGE", 116);
        startActivityForResult(intent, 886);
        isRefresh = false;
    }

    @OnClick(R.id.ll_bind_device)
        //绑定设备
    void bindDevice() {
        // Sends the Android ID and reacts to the result. isBinding 0 means binding finished, so
        // the page refreshes. isBinding 1 opens KeepAccountActivity with request code 887.
        mainViewModel.bindDevice(DeviceUtils.getAndroidID()).observe(this, new Observer<BindPhoneWxInf>() {
            @Override
            public void onChanged(BindPhoneWxInf bindPhoneWxInf) {
                if (bindPhoneWxInf.getIsBinding() == 0) {
                    if (!TextUtils.isEmpty(bindPhoneWxInf.getNewUserNo())) {
                        // Identity changes only when a non-empty new user number differs from the
                        // stored one. For example, stored "A1" and returned "A2" replaces key and
                        // user number before the refresh, so the request runs as the new user.
                        if (!bindPhoneWxInf.getNewUserNo().equals(App.getUserInfo().getUserNo())) {
                            App.getUserInfo().setKey(bindPhoneWxInf.getNewUserId());
                            App.getUserInfo().setUserNo(bindPhoneWxInf.getNewUserNo());
                        }
                    }
                    // 获取用户信息
                    mPresenter.getUserInfo();
                } else if (bindPhoneWxInf.getIsBinding() == 1) {
                    // Device and WeChat results set bindType 0, and phone results set 1, so
                    // KeepAccountActivity receives a bindType value that differs by source.
                    bindPhoneWxInf.setBindType(0);
                    Intent intent = new Intent(mContext, KeepAccountActivity.class);
                    intent.putExtra("inf", bindPhoneWxInf);
                    startActivityForResult(intent, 887);
                }
            }
        });
    }

    private void openRechargeActivity(int from) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("CONTRACT_INFO", from);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result re-enables the resume refresh, whichever request code it carries.
        isRefresh = true;
        // Request 886 needs result code 110 and a BindPhoneWxInf under "bind_info". Any other
        // result code for 886 does nothing here.
        if (requestCode == 886 && resultCode == 110) {
            if (data != null) {
                BindPhoneWxInf inf = (BindPhoneWxInf) data.getSerializableExtra("bind_info");
                if (inf != null) {
                    if (inf.getIsBinding() == 1) {
                        LogUtil.d("MineFragment", "跳转到选择界面");
                        inf.setBindType(1);
                        Intent intent = new Intent(mContext, KeepAccountActivity.class);
                        intent.putExtra("inf", inf);
                        startActivityForResult(intent, 887);
                    } else if (inf.getIsBinding() == 0) {
                        LogUtil.d("MineFragment", "设置绑定信息");
                        //设置绑定信息
                        if (TextUtils.isEmpty(inf.getNewUserNo())) {
                            mPresenter.getUserInfo();
                        } else {
                            if (inf.getNewUserNo().equals(App.getUserInfo().getUserNo())) {
                                mPresenter.getUserInfo();
                            } else {
                                App.getUserInfo().setKey(inf.getNewUserId());
                                App.getUserInfo().setUserNo(inf.getNewUserNo());
                                mPresenter.getUserInfo();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 887 && resultCode == 111) {
            if (data != null) {
                UserInf inf = (UserInf) data.getSerializableExtra("inf");
                LogUtil.d("MineFragment", "重新设置信息");
                if (inf != null) {
                    LogUtil.d("inf.getKey()", inf.getKey() + ",inf:" + inf.getUserNo());
                    //切换账户
                    if (!TextUtils.isEmpty(inf.getKey())) {
                        App.getUserInfo().setKey(inf.getKey());
                        App.getUserInfo().setTel(inf.getTel());
                        App.getUserInfo().setImg(inf.getImg());
                        App.getUserInfo().setUserNo(inf.getUserNo());
                    }
                }
            }
            // Runs even when data or inf is null, so the page refreshes after every 111 result,
            // 500 ms later on the App handler, and the flag is set true again.
            App.getHandler().postDelayed(() -> {
                // 获取用户信息
                mPresenter.getUserInfo();
                isRefresh = true;
            }, 500L);
        }
    }

    //个人信息
    @Override
    public void onUserInfoDone(int status, UserInfoDetailInf info) {
        // Stored before anything else so that later clicks see the newest info.
        mInfo = info;
        // Zero values show a prompt text instead of "0". Non-zero values show the number itself.
        if (info.getEnergyCount() == 0) {
            mTvEnergy.setText("立即充值");
        } else {
            mTvEnergy.setText(String.valueOf(info.getEnergyCount()));
        }

        if (info.getVipDays() == 0) {
            mTvDays.setText("每天0.2元");
        } else {
            mTvDays.setText(String.valueOf(info.getVipDays()));
        }

        // Caps the badge, so 150 shows "99+" and 99 shows "99".
        if (info.getMessageCount() > 99) {
            mTvMessageNum.setText("99+");
        } else {
            mTvMessageNum.setText(String.valueOf(info.getMessageCount()));
        }

        // The device-binding row shows only while isDevice is 0, so a successful device bind hides
        // it on the next refresh.
        if (info.getIsDevice() == 0) {
            llBindDevice.setVisibility(View.VISIBLE);
        } else {
            llBindDevice.setVisibility(View.GONE);
        }

        // Copies server values into the shared App user info so that other screens and later
        // requests use them.
        App.getUserInfo().setUserNo(info.getUserNo());
        App.getUserInfo().setTel(info.getTel());
        App.getUserInfo().setImg(info.getImgUrl());

        SPStaticUtils.put("key_string_device_id", info.getIdeviceId());

        // 更新用户头像
        GlideManager.Companion.getInstance().loadAvatarFromNet(mIvTouxiang, info.getImgUrl());
        // VIP users get the nickname view with the VIP icon. Others get the second nickname view
        // and no icon.
        if (info.getIsVip() == 1) {
            mTvNickName2.setVisibility(View.GONE);
            mTvNickName.setVisibility(View.VISIBLE);
            mIvIsVip.setVisibility(View.VISIBLE);
            mTvNickName.setText(info.getUserName());
        } else {
            mTvNickName.setVisibility(View.GONE);
            mIvIsVip.setVisibility(View.GONE);
            mTvNickName2.setVisibility(View.VISIBLE);
            mTvNickName2.setText(info.getUserName());
        }
        // The other-service block hides only when both sides are covered: WeChat bound or used to
        // sign in, and phone bound or used to sign in.
        if (info.getIsWx() == 1 || App.getUserInfo().getSignInType() == UserInfo.WE_CHAT_LOGIN_TYPE) {
            if (info.getIsMobile() == 1 || App.getUserInfo().getSignInType() == UserInfo.PHONE_LOGIN_TYPE) {
                mLlOtherService.setVisibility(View.GONE);
            } else {
                mLlOtherService.setVisibility(View.VISIBLE);
            }
        } else {
            mLlOtherService.setVisibility(View.VISIBLE);
        }

        //签名
        if (!TextUtils.isEmpty(info.getSignStr())) {
            mTvSignIn.setVisibility(View.VISIBLE);
            mTvSignIn.setText(info.getSignStr());
        } else {
            mTvSignIn.setVisibility(View.GONE);
        }

        // Neither side covered shows "绑定微信" plus the phone row. WeChat covered and phone not turns
        // the WeChat row into "绑定手机" and hides the phone row. Both covered hides both. bindWxClick
        // follows this same test.
        if (info.getIsWx() == 1 || App.getUserInfo().getSignInType() == UserInfo.WE_CHAT_LOGIN_TYPE) {
            if (info.getIsMobile() == 1 || App.getUserInfo().getSignInType() == UserInfo.PHONE_LOGIN_TYPE) {
                mLlBindWx.setVisibility(View.GONE);
                mLlBindSj.setVisibility(View.GONE);
            } else {
                mLlBindWx.setVisibility(View.VISIBLE);
                mIvBindWx.setImageResource(R.mipmap.bangdingshouji);
                mTvBindWx.setText("绑定手机");
                mLlBindSj.setVisibility(View.GONE);
            }
        } else {
            mLlBindWx.setVisibility(View.VISIBLE);
            mIvBindWx.setImageResource(R.mipmap.bangdingweixin);
            mTvBindWx.setText("绑定微信");
            if (info.getIsMobile() == 1 || App.getUserInfo().getSignInType() == UserInfo.PHONE_LOGIN_TYPE) {
                mLlBindSj.setVisibility(View.GONE);
            } else {
                mLlBindSj.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindWxDone(BindPhoneWxInf info) {
        // Same branching as bindDevice. When isBinding is 1, isRefresh stays false until the 887
        // result comes back.
        hideDialogLoading();
        if (info.getIsBinding() == 0) {
            if (!TextUtils.isEmpty(info.getNewUserNo())) {
                if (!info.getNewUserNo().equals(App.getUserInfo().getUserNo())) {
                    App.getUserInfo().setKey(info.getNewUserId());
                    App.getUserInfo().setUserNo(info.getNewUserNo());
                }
            }
            // 获取用户信息
            mPresenter.getUserInfo();
            isRefresh = true;
        } else if (info.getIsBinding() == 1) {
            info.setBindType(0);
            Intent intent = new Intent(mContext, KeepAccountActivity.class);
            intent.putExtra("inf", info);
            startActivityForResult(intent, 887);
        }
    }

    @Override
    public void onAdvertisementReportDone(BaseBean data) {

    }

    //广告数据
    @Override
    public void onAdvertisementInfoDone(int advertisementId, AdvertisementInf data) {
        hideDialogLoading();
        // Only the first advertisement of the first group is used. A null or empty list at either
        // level hides the image.
        if (data.getArr() != null && data.getArr().size() > 0) {
            AdvertisementTotalData advertisementTotalData = data.getArr().get(0);
            if (advertisementTotalData.getArr() != null && advertisementTotalData.getArr().size() > 0) {
                mAdvertisementData = advertisementTotalData.getArr().get(0);
                mIvAdvertisement.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mAdvertisementData.getImg()).into(mIvAdvertisement);
            } else {
                mIvAdvertisement.setVisibility(View.GONE);
            }
        } else {
            mIvAdvertisement.setVisibility(View.GONE);
        }
    }

    //跳转到广告页面
    @OnClick(R.id.iv_advertisement)
    void advertisementClick() {
        // Does nothing until an advertisement has loaded. Otherwise it jumps using the ad's jump
        // data, then reports the click with the ad's id.
        if (mAdvertisementData != null) {
            JumpData jumpData = mAdvertisementData.getJumpData();
            // 页面跳转
            JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(),jumpData.getJumpId());
            // 广告点击上报
            mPresenter.getAdvertisementReport(mAdvertisementData.getId());
        }
    }

    //微信广播
    private class RefreshWechatCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the code from the REFRESH_WX_VALUE extra and passes it to bindWx, which sends
            // it to the presenter.
            if ("REFRESH_WX_CODE_2".equals(intent.getAction())) {
                // 获取微信code
                String wxCode = intent.getStringExtra("REFRESH_WX_VALUE");
                //进行用户的绑定
                bindWx(wxCode);
            }
        }
    }
}
