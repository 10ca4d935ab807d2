/*
 * Shows the signed-in user's profile page and drives the flows that bind WeChat, a phone number or
 * the device to the account. On each resume the presenter fetches user info and an advert, then
 * calls back into onUserInfoDone and onAdvertisementInfoDone. Those callbacks fill the views and
 * copy the latest user number, phone and avatar into the app-wide user object. WeChat binding
 * takes two steps: bindWxClick sends an auth request, and the returned code arrives as a local
 * broadcast that RefreshWechatCodeReceiver passes to the presenter. Phone, account-choice and
 * device results come back through onActivityResult, and the isRefresh flag holds back the
 * resume-time reload while a bind is still open.
 */
package com.selrolor.frags.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.selrolor.App;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.ContractInfoActivity;
import com.selrolor.activity.KeepAccountActivity;
import com.selrolor.activity.MessageNotifyActivity;
import com.selrolor.activity.MineCommentActivity;
import com.selrolor.activity.OrderListActivity;
import com.selrolor.activity.PersonalInfoActivity;
import com.selrolor.activity.QuickLoginActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.SettingNewActivity;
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
import com.selrolor.viewmodel.MainViewModel;
import com.selrolor.web.WebActivity;
import com.selrolor.common.data.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view: click handlers start the work, and the presenter reports back
 * through the UserInfContract.View callbacks below.
 */
public class MineNewFragment extends BasePresenterFragment<UserInfContract.Presenter>
        implements UserInfContract.View {

    /**
     * Used both to register the WeChat API in onCreate and as the appId parameter of the
     * task-center web pages.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.ll_bind_wx)
    LinearLayout mLlBindWx;
    @BindView(R.id.ll_bind_sj)
    LinearLayout mLlBindSj;
    @BindView(R.id.ll_wodedingdan)
    LinearLayout mLlWodedingdan;
    @BindView(R.id.iv_header_gif)
    ImageView mIvHeaderGif;
    @BindView(R.id.iv_advertisement)
    ImageView mIvAdvertisement;
    @BindView(R.id.ll_hz)
    LinearLayout mLlHz;
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;
    @BindView(R.id.tv_nick_name2)
    TextView mTvNickName2;
    @BindView(R.id.tv_energy)
    TextView mTvEnergy;
    @BindView(R.id.tv_bind_wx)
    TextView mTvBindWx;
    @BindView(R.id.iv_bind_wx)
    ImageView mIvBindWx;
    @BindView(R.id.ll_other_service)
    LinearLayout mLlOtherService;
    @BindView(R.id.tv_bind_device)
    TextView tvBindDevice;
    @BindView(R.id.tv_find_book)
    TextView tvFindBook;
    @BindView(R.id.iv_touxiang)
    ImageView mIvTouxiang;
    @BindView(R.id.iv_is_vip)
    ImageView mIvIsVip;
    /**
     * Holds the last user info the presenter returned. It stays null until the first
     * onUserInfoDone and is passed as is to the settings screen.
     */
    private UserInfoDetailInf mInfo;
    private RefreshWechatCodeReceiver mRefreshReceiver;
    private MainViewModel mainViewModel;

    /**
     * Holds the first advert of the latest response. advertisementClick reads it to route the tap
     * and to report it.
     */
    private AdvertisementData mAdvertisementData;
    /**
     * When false, onResume skips the user-info fetch. Each bind flow clears it when it starts and
     * sets it again once its result has been handled.
     */
    private boolean isRefresh=true;

    @Override
    protected UserInfContract.Presenter initPresenter() {
        return new UserInfPresenter(this);
    }

    @Override
    protected void onFirstInit(){
        super.onFirstInit();
        // Loaded once on first init rather than on every resume.
        Glide.with(mContext).load(R.mipmap.ic_person_center_logo).into(mIvHeaderGif);
    }

    @Override
    public void onResume() {
       super.onResume();
        // onResume runs after every return from another screen, so this flag keeps user info from
        // being reloaded while a bind is still open.
        if (isRefresh){
            mPresenter.getUserInfo();
        }
        // Fetched on every resume regardless of the flag; the argument goes to the presenter
        // unchanged.
        mPresenter.getAdvertisementInfo(11);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in the shared Constants field so that bindWxClick can check for the installed app
        // and send the auth request through the same object.
        Constants.wx_api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);

        Constants.wx_api.registerApp(WX_APP_ID);

        mRefreshReceiver = new RefreshWechatCodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_WX_CODE_2");
        // Registered from onCreate until onDestroy, so an auth code that is broadcast while this
        // page is in the background still gets bound.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRefreshReceiver, filter);

        // Created straight from the factory, so this fragment gets its own MainViewModel instance
        // rather than one shared through a ViewModelStore.
        mainViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(MainViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after unregistering keeps a repeated onDestroy from
        // unregistering a second time.
        if(mRefreshReceiver!=null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver=null;
        }
    }

    private class RefreshWechatCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the auth code from the REFRESH_WX_VALUE extra and binds it; broadcasts with
            // any other action are ignored.
            if ("REFRESH_WX_CODE_2".equals(intent.getAction())) {
                String wx_code = intent.getStringExtra("REFRESH_WX_VALUE");
                bindWx(wx_code);
            }
        }
    }

    private void bindWx(String wx_code){
        // Blocks the resume-time reload until onBindWxDone refreshes the page and sets the flag
        // back.
        isRefresh=false;
        mPresenter.bindWeChat(wx_code);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @OnClick(2131296636)
    void messageClick(){
        ((MainActivity)mContext).turnToActivityWithFromRightToLeftAnim(MessageNotifyActivity.class);
    }

    @OnClick(2131296790)
    void orderClick() {
        Intent intent = new Intent(mContext, OrderListActivity.class);
        startActivity(intent);
    }

    // 任务中心
    @OnClick(R.id.ll_task)
    void taskCenterClick(){
        // Builds the task-center address from the current user key, the WeChat app id and the app
        // version code. headerGifClick opens the same address.
        openWebViewActivity("https://h5.example/sktsapp/#/task?key="+ App.getUserInfo().getKey()+ "&appId=" + WX_APP_ID + "&appEdition="+App.getUserInfo().getVersionCode());
    }

    // 积分商城
    @OnClick(2131296759)
    void integralShopClick(){
        // Uses the same address as the task center with curIdx=2 appended.
        openWebViewActivity("https://h5.example/sktsapp/#/task?key="+ App.getUserInfo().getKey()+ "&appId=" + WX_APP_ID + "&appEdition="+App.getUserInfo().getVersionCode() + "&curIdx=2");
    }

    @OnClick(R.id.tv_find_book)
    void findBook() {
        openWebViewActivity("http://h5.example/active666/#/findBook");
    }

    public void openWebViewActivity(String url){
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        // SINGLE_TOP reuses a WebActivity that is already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.iv_touxiang,R.id.tv_nick_name,R.id.tv_nick_name2,2131296622})
    void touxiangClick() {
        ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(PersonalInfoActivity.class);
    }

    // 合作伙伴
    @OnClick(R.id.ll_hz)
    void hzClick(){
       openWebViewActivity("http://h5.example/active666/index.html#/businessCooperation");
    }

    /**
     * 我的会员
     */
    @OnClick({2131296757,2131297184,2131297183})
    void memberClick(){
       // Opens the recharge screen with type 0; ticketClick opens it with type 1.
       openRechargeActivity(0);
    }

    /**
     * 抵扣卷
     */
    @OnClick({2131296792,2131297201,2131297200})
    void ticketClick(){
       openRechargeActivity(1);
    }


    @OnClick({R.id.iv_header_gif,R.id.tv_sent_adv})
    void headerGifClick(){
        openWebViewActivity("https://h5.example/sktsapp/#/task?key="+ App.getUserInfo().getKey()+ "&appId=" + WX_APP_ID + "&appEdition="+App.getUserInfo().getVersionCode());
    }

    @OnClick(2131296744)
    void crowsServiceClick(){
        Intent intent2=new Intent(mContext, ContractInfoActivity.class);
        // ContractInfoActivity receives 1 here and 0 from crowsGroupClick, under the same extra.
        intent2.putExtra("CONTRACT_INFO", 1);
        ((MainActivity)mContext).startFromRightToLeftAnimActivity(intent2);
    }

    @OnClick(2131296743)
    void crowsGroupClick(){
        Intent intent2=new Intent(mContext, ContractInfoActivity.class);
        intent2.putExtra("CONTRACT_INFO", 0);
        ((MainActivity)mContext).startFromRightToLeftAnimActivity(intent2);
    }

    /**
     * 设置
     */
    @OnClick(2131296679)
    void rightLogoClick(){
        Map<String,Serializable> map=new HashMap<>();
        // mInfo may still be null here if no user info has arrived yet.
        map.put("info",mInfo);
        ((MainActivity)mContext).turnToActivityWithFromRightToLeftAnim(SettingNewActivity.class,map);
    }

    /**
     * 我的短评
     */
    @OnClick(2131296791)
    void wodeduanpingClick(){
        ((MainActivity)mContext).turnToActivityWithFromRightToLeftAnim(MineCommentActivity.class);
    }

    /**
     * 绑定微信
     */
    @OnClick(R.id.ll_bind_wx)
    void bindWxClick(){

        // A WeChat bind counts as done if the server reports it or the user signed in with WeChat.
        // In that case onUserInfoDone relabels this row as a phone bind, so the tap goes to the
        // phone login screen.
        if ((mInfo!=null && mInfo.getIsWx()==1) || App.getUserInfo().getSignInType()==UserInfo.WE_CHAT_LOGIN_TYPE) {//已经绑定微信
            Intent intent = new Intent(mContext, QuickLoginActivity.class);
            intent.putExtra("FROM_PAGE", 116);
            // Request code 886 is shared with bindSjClick, and onActivityResult handles its
            // result.
            startActivityForResult(intent,886);
            // Stays cleared until onActivityResult handles the returned result and sets the flag
            // again.
            isRefresh=false;
        }
        else {
            // Without the WeChat app installed the auth request cannot be sent, so the user only
            // sees a toast.
            if (!Constants.wx_api.isWXAppInstalled()) {
                Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            } else {
                // WeChat returns the state value unchanged with its response, next to the auth
                // code.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_bind";
                Constants.wx_api.sendReq(req);
            }
        }
    }

    /**
     * 绑定手机号
     */
    @OnClick(R.id.ll_bind_sj)
    void bindSjClick(){

        Intent intent = new Intent(mContext, QuickLoginActivity.class);
        intent.putExtra("FROM_PAGE", 116);
        startActivityForResult(intent,886);
        // Keeps the resume-time reload off until onActivityResult has processed the phone bind
        // result.
        isRefresh=false;
    }

    @OnClick(R.id.tv_bind_device)
    void bindDevice(){
        // The device is identified by its Android ID, and the result is observed with this
        // fragment as the lifecycle owner.
        mainViewModel.bindDevice(DeviceUtils.getAndroidID()).observe(this, new Observer<BindPhoneWxInf>() {
            @Override
            public void onChanged(BindPhoneWxInf inf) {
                // isBinding 0 means the device was bound directly. If the server returned a
                // different user number, the session switches to that account before the page
                // reloads.
                if (inf.getIsBinding()==0){
                    if (!TextUtils.isEmpty(inf.getNewUserNo()) && !inf.getNewUserNo().equals(App.getUserInfo().getUserNo())){
                        App.getUserInfo().setKey(inf.getNewUserId());
                        App.getUserInfo().setUserNo(inf.getNewUserNo());
                    }
                    mPresenter.getUserInfo();
                }else if(inf.getIsBinding()==1){
                    // isBinding 1 opens the account-choice screen with bindType 0, the same value
                    // onBindWxDone uses; the phone path in onActivityResult uses 1.
                    inf.setBindType(0);
                    Intent intent = new Intent(mContext, KeepAccountActivity.class);
                    intent.putExtra("inf", inf);
                    startActivityForResult(intent, 887);
                }
            }
        });
    }

    @OnClick(2131297297)
    void sevenVip(){
        openWebViewActivity("http://h5.example/active666/#/userShare");
    }


    /**
     * The type goes into the CONTRACT_INFO extra of the recharge screen.
     */
    private void openRechargeActivity(int type){
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("CONTRACT_INFO", type);
        startActivity(intent);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before the request code is checked, so any returning screen turns the resume-time
        // reload back on.
        isRefresh=true;

        /**
         * 绑定手机号，微信 返回结果
         */
        if (requestCode==886 && resultCode==110){
            // Request 886 with result 110 carries the bind outcome from the quick login screen,
            // stored under bind_info.
            if (data!=null){
                BindPhoneWxInf inf = (BindPhoneWxInf) data.getSerializableExtra("bind_info");
                if (inf!=null){

                    // A bind that runs into another account goes to the account-choice screen with
                    // bindType 1, and its answer comes back under 887.
                    if (inf.getIsBinding()==1){
                        LogUtil.d("MineFragment","跳转到选择界面");
                        inf.setBindType(1);
                        Intent intent = new Intent(mContext, KeepAccountActivity.class);
                        intent.putExtra("inf", inf);
                        startActivityForResult(intent, 887);
                    }else if(inf.getIsBinding()==0){//直接绑定成功
                        LogUtil.d("MineFragment","设置绑定信息");

                        // For example, an empty new user number, or the same one as now, just
                        // reloads. A different one, say 1002 while signed in as 1001, first
                        // switches the key and user number to 1002 and then reloads.
                        if (TextUtils.isEmpty(inf.getNewUserNo())){
                            mPresenter.getUserInfo();
                        }else {
                            if (inf.getNewUserNo().equals(App.getUserInfo().getUserNo())) {
                                mPresenter.getUserInfo();
                            }else {//转换帐号
                                App.getUserInfo().setKey(inf.getNewUserId());
                                App.getUserInfo().setUserNo(inf.getNewUserNo());
                                mPresenter.getUserInfo();
                            }

                        }
                    }
                }
            }
        }else if (requestCode==887 && resultCode==111){
            // Request 887 with result 111 is the account-choice screen's answer, with the chosen
            // UserInf under inf.
            if (data!=null){
                UserInf inf = (UserInf) data.getSerializableExtra("inf");
                LogUtil.d("MineFragment","重新设置信息");
                if (inf!=null){
                    LogUtil.d("inf.getKey()",inf.getKey() + ",inf:"+inf.getUserNo());
                    // The session is rewritten only when the chosen account has a key; otherwise
                    // the current account stays.
                    if (!TextUtils.isEmpty(inf.getKey())) {
                        App.getUserInfo().setKey(inf.getKey());
                        App.getUserInfo().setTel(inf.getTel());
                        App.getUserInfo().setImg(inf.getImg());
                        App.getUserInfo().setUserNo(inf.getUserNo());
                    }
                }
            }
            // The reload runs after 500 ms on the app handler whether or not any data came back,
            // and the flag is restored inside the posted task.
            App.getHandler().postDelayed(() -> {
                mPresenter.getUserInfo();
                isRefresh=true;
            }, 500L);
        }
    }

    @Override
    public void onUserInfoDone(int code, UserInfoDetailInf inf) {
        this.mInfo=inf;
        // Zero energy shows a recharge prompt instead of the count; in the same way, zero VIP days
        // shows the price text.
        if (inf.getEnergyCount() == 0) {
            mTvEnergy.setText("立即充值");
        } else {
            mTvEnergy.setText(String.valueOf(inf.getEnergyCount()));
        }

        if (inf.getVipDays() == 0) {
            mTvDays.setText("每天0.2元");
        } else {
            mTvDays.setText(String.valueOf(inf.getVipDays()));
        }

        // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
        if (inf.getMessageCount()>99){
            mTvMessageNum.setText("99+");
        }else {
            mTvMessageNum.setText(String.valueOf(inf.getMessageCount()));
        }

        // INVISIBLE keeps the device-bind label's space in the layout, so the views around it do
        // not shift when it hides.
        if (inf.getIsDevice()==0){//未绑定
          tvBindDevice.setVisibility(View.VISIBLE);
        }else {
          tvBindDevice.setVisibility(View.INVISIBLE);
        }

        // On every load this brings the app-wide user object and the stored device id into line
        // with the server.
        App.getUserInfo().setUserNo(inf.getUserNo());
        App.getUserInfo().setTel(inf.getTel());
        App.getUserInfo().setImg(inf.getImgUrl());
        SPStaticUtils.put("key_string_device_id", inf.getIdeviceId());

        GlideManager.Companion.getInstance().loadAvatarFromNet(mIvTouxiang,inf.getImgUrl());

        // VIP and non-VIP users get separate name views, and only the VIP case shows the badge.
        if (inf.getIsVip()==1){
            mTvNickName2.setVisibility(View.GONE);
            mTvNickName.setVisibility(View.VISIBLE);
            mIvIsVip.setVisibility(View.VISIBLE);
            mTvNickName.setText(inf.getUserName());
        }else{
            mTvNickName.setVisibility(View.GONE);
            mIvIsVip.setVisibility(View.GONE);
            mTvNickName2.setVisibility(View.VISIBLE);
            mTvNickName2.setText(inf.getUserName());
        }

        // Each binding counts as done if its server flag is 1 or the user signed in by that
        // method. The other-service block is shown while at least one of the two is missing.
        if ((inf.getIsWx()==1 || App.getUserInfo().getSignInType()==UserInfo.WE_CHAT_LOGIN_TYPE) && (inf.getIsMobile()==1 || App.getUserInfo().getSignInType()==UserInfo.PHONE_LOGIN_TYPE )){//都绑定了
          mLlOtherService.setVisibility(View.GONE);
        }else {//只要其中一个没有绑定
          mLlOtherService.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(inf.getSignStr())) {
           mTvSignIn.setVisibility(View.VISIBLE);
           mTvSignIn.setText(inf.getSignStr());
        } else{
           mTvSignIn.setVisibility(View.GONE);
        }

        // The bind-WeChat row also serves as the bind-phone row. With WeChat bound and the phone
        // missing, it shows the phone icon and text, and bindWxClick sends that tap to phone
        // login. With both bound, both rows are hidden; with neither bound, both are shown.
        if (inf.getIsWx()==1 || App.getUserInfo().getSignInType()==UserInfo.WE_CHAT_LOGIN_TYPE) {//已经绑定微信
            if (inf.getIsMobile()==1 || App.getUserInfo().getSignInType()==UserInfo.PHONE_LOGIN_TYPE ) {//已经绑定手机号
                mLlBindWx.setVisibility(View.INVISIBLE);
                mLlBindSj.setVisibility(View.INVISIBLE);
            }
            else{//手机号没有绑定
                mLlBindWx.setVisibility(View.VISIBLE);
                mIvBindWx.setImageResource(R.mipmap.bangdingshouji);
                mTvBindWx.setText("绑定手机");
                mLlBindSj.setVisibility(View.INVISIBLE);
            }
        } else{//微信没有绑定
            if (inf.getIsMobile()==1 || App.getUserInfo().getSignInType()==UserInfo.PHONE_LOGIN_TYPE ) {//已经绑定手机号
                mLlBindWx.setVisibility(View.VISIBLE);
                mIvBindWx.setImageResource(R.mipmap.bangdingweixin);
                mTvBindWx.setText("绑定微信");
                mLlBindSj.setVisibility(View.INVISIBLE);
            }else{//手机号没有绑定,微信也没有绑定
                mLlBindWx.setVisibility(View.VISIBLE);
                mIvBindWx.setImageResource(R.mipmap.bangdingweixin);
                mTvBindWx.setText("绑定微信");
                mLlBindSj.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindWxDone(BindPhoneWxInf inf) {
        hideDialogLoading();
        // Follows the same direct-bind rule as the 886 result: a new user number that differs from
        // the current one switches the session before the reload, and an empty one leaves the
        // account as it is.
        if (inf.getIsBinding()==0){//直接绑定成功
            if (TextUtils.isEmpty(inf.getNewUserNo())) {
            }else if (!inf.getNewUserNo().equals(App.getUserInfo().getUserNo())){//转换帐号
                App.getUserInfo().setKey(inf.getNewUserId());
                App.getUserInfo().setUserNo(inf.getNewUserNo());
            }
            // The reload and the flag reset close the bind that bindWx started.
            mPresenter.getUserInfo();
            isRefresh=true;
        }else if(inf.getIsBinding()==1){
            // A conflict opens the account-choice screen with bindType 0, and its answer comes
            // back under request code 887.
            inf.setBindType(0);
            Intent intent = new Intent(mContext, KeepAccountActivity.class);
            intent.putExtra("inf", inf);
            startActivityForResult(intent, 887);
        }
    }

    @Override
    public void onAdvertisementInfoDone(int code, AdvertisementInf inf) {
        hideDialogLoading();
        // Only the first advert of the first group is shown; a missing or empty list at either
        // level hides the image.
        if (inf.getArr()!=null && inf.getArr().size()>0){
            AdvertisementTotalData data = inf.getArr().get(0);
            if (data.getArr()!=null && data.getArr().size()>0){
                mAdvertisementData = data.getArr().get(0);
                mIvAdvertisement.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mAdvertisementData.getImg()).into(mIvAdvertisement);
            }else{
                mIvAdvertisement.setVisibility(View.GONE);
            }
        }else{
            mIvAdvertisement.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdvertisementReportDone(BaseBean inf) {}

    @OnClick(R.id.iv_advertisement)
    void advertisementClick(){
        // Nothing happens until an advert has been loaded. After the jump the click is reported by
        // advert id, and the empty onAdvertisementReportDone receives the reply.
        if (mAdvertisementData!=null){
            JumpData data = mAdvertisementData.getJumpData();
            JumpPageUtils.jumpToPage(mContext,data.getJumpType(), data.getJumpLink(), data.getJumpId());
            mPresenter.getAdvertisementReport(mAdvertisementData.getId());
        }
    }
}
