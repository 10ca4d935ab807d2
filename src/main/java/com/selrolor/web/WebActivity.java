/*
 * Shows a web page in a WebView and acts on events it receives through EventBus: hiding or showing
 * the title bar, going back, routing to native screens, opening WeChat, and sharing a page or mini
 * program to WeChat. initWidget sets the app-wide WeChat handle in Constants, subscribes to
 * EventBus and puts the WebViewManager's view into the container. initData then loads the "url"
 * intent extra. The lifecycle methods forward pause, resume and destroy to the manager, and each
 * resume also calls the page's "onShow" handler. Back presses step through the WebView history
 * before the activity is closed.
 */
package com.selrolor.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.selrolor.App;
import com.selrolor.BaseOpenActivity;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.WechatLoginActivity;
import com.selrolor.bean.ShareJsBeanEvent;
import com.selrolor.common.Constants;
import com.selrolor.common.tools.JumpManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.PageInfo;
import com.selrolor.common.tools.UiTool;
import com.selrolor.common.tools.Utils;
import com.selrolor.event.OpenAppEvent;
import com.selrolor.event.RouterEvent;
import com.selrolor.event.ShareAppletEvent;
import com.selrolor.event.ShowBarEvent;
import com.selrolor.event.WebGobackEvent;
import com.selrolor.event.WebTitleBarEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseOpenActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Back arrow: steps back in the page history when there is one, otherwise closes the activity;
     * onWebGobackEvent and onKeyDown follow the same rule.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick(){
        if (mWebManager != null && mWebManager.getWebView().canGoBack()) {
            mWebManager.getWebView().goBack();
        } else {
            finish();
        }
    }

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;

    /**
     * Created in initWidget; the null checks below guard calls that could run before it is set.
     */
    private WebViewManager mWebManager;
    /**
     * Page address read from the "url" intent extra in initData; it is null when the extra is
     * absent.
     */
    private String url;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebTitleBarEvent(WebTitleBarEvent event) {
        // Only a true flag acts; false leaves the bar as it is, and onShowBarEvent is what shows
        // it again.
        if (event.isHideBar()) {
            hideTitleBar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareJsBeanEvent(ShareJsBeanEvent event) {
        // Shares to a WeChat chat or to the timeline, depending on the event's shareFor value.
        shareWebPage(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAppEvent(OpenAppEvent event) {
        if (event.isOpen()) {
            // Uses the handle created in initWidget; when WeChat is not installed, a toast is
            // shown and nothing is opened.
            if (!Constants.wx_api.isWXAppInstalled()) {
                Utils.showToast("请先安装微信");
                return;
            }
            Constants.wx_api.openWXApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharingApplet(ShareAppletEvent event){
        // Sends a mini program card to a WeChat chat once its cover image has loaded.
        shareSendToApplet(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBarEvent(ShowBarEvent event){
        // Restores only the app bar; the progress bar that hideTitleBar hid stays gone.
        if (event.isClose()) {
            mAppBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs a marker and asks the page to run its "onShow" handler, the same call onResume makes.
     */
    public void click1(View view){
        LogUtil.d("WebActivity","------------");
        mWebManager.callJsMethod();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebGobackEvent(WebGobackEvent event){
        // Uses the same history-or-finish rule as the back arrow, and runs only when the event
        // asks to go back.
        if (event.isBack()) {
            if (mWebManager != null && mWebManager.getWebView().canGoBack()) {
                mWebManager.getWebView().goBack();
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouterEvent(RouterEvent event){
        // JumpManager turns the event's link into a PageInfo; only PAGE links are handled, and any
        // page name other than the four below is ignored.
        PageInfo pageInfo = JumpManager.getLinkInfo(event.getPageInfo());
        if (null!=pageInfo && pageInfo.getType()== PageInfo.PageInfoEnum.PAGE ){
            if ("/index".equals(pageInfo.getPageName())) {
                LogUtil.d("onRouterEvent", pageInfo.getPageName());
                // A value of "replace" starts the target and then finishes this activity, so back
                // does not return to the web page; any other value keeps it in the back stack.
                if("replace".equals(pageInfo.getValue())){
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }else if ("/login".equals(pageInfo.getPageName())) {
                if("replace".equals(pageInfo.getValue())){
                    startActivity(new Intent(this, WechatLoginActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(this, WechatLoginActivity.class));
                }
            }else if ("/storyDetail".equals(pageInfo.getPageName())) {
                if("replace".equals(pageInfo.getValue())){
                    // The PageInfo value is passed straight to openStoryDetailActivity.
                    openStoryDetailActivity(pageInfo.getValue());
                    finish();
                }else {
                    openStoryDetailActivity(pageInfo.getValue());
                }
            }else if ("/recharge".equals(pageInfo.getPageName())) {
                if("replace".equals(pageInfo.getValue())){
                    if ("0".equals(pageInfo.getValue())) {
                        Intent intent = new Intent(mContext, RechargeActivity.class);
                        intent.putExtra("CONTRACT_INFO", 1);
                        startActivity(intent);
                    }  else if ("1".equals(pageInfo.getValue())) {
                        Intent intent = new Intent(mContext, RechargeActivity.class);
                        intent.putExtra("CONTRACT_INFO", 0);
                        startActivity(intent);
                    }
                    finish();
                }else {
                    // The mapping is inverted: value "0" opens RechargeActivity with CONTRACT_INFO
                    // 1, "1" opens it with 0, and any other value starts nothing.
                    if ("0".equals(pageInfo.getValue())) {
                        Intent intent = new Intent(mContext, RechargeActivity.class);
                        intent.putExtra("CONTRACT_INFO", 1);
                        startActivity(intent);
                    }  else if ("1".equals(pageInfo.getValue())) {
                        Intent intent = new Intent(mContext, RechargeActivity.class);
                        intent.putExtra("CONTRACT_INFO", 0);
                        startActivity(intent);
                    }
                }
            }
            }

    }

    /**
     * Both views are set to GONE rather than INVISIBLE, so the web content takes over their space.
     */
    private void hideTitleBar() {
        mAppBar.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.GONE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Overwrites the app-wide static handle each time this activity is built, so later WeChat
        // calls anywhere go through this instance; registerApp sends the same app id to WeChat
        // before any sendReq.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
        // Pairs with the unregister in onDestroy; without it none of the @Subscribe handlers here
        // would run.
        EventBus.getDefault().register(this);
        mWebManager = new WebViewManager(this,mTvTitle,mProgressbar);
        // Clears whatever the layout placed in the container, so the manager's WebView becomes its
        // only child.
        mFlContainer.removeAllViews();
        mFlContainer.addView(mWebManager.getWebView());
    }

    @Override
    protected void initData() {
        super.initData();
        // Despite the name, this holds the status bar size in pixels from the dimension resource;
        // it is converted to dp and stored in App.
        float density = getResources().getDimensionPixelSize(R.dimen.statusBarSize);
        int i = UiTool.pxToDp((int) density);
        App.setStatusBarHeight(i);
        LogUtil.d("WebActivity", "dimension:" + i);
        // loadUrl also records the address, so the manager's getUrl works afterwards.
        url = getIntent().getStringExtra("url");
        if (mWebManager != null) {
            mWebManager.loadUrl(url);
        }
    }

    private void shareWebPage(ShareJsBeanEvent shareJsBean) {
        // The try covers only the synchronous setup; the Glide callback runs later, outside it.
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            String userNo = App.getUserInfo().getUserNo();
            // Example: link "/share" with user number "42" becomes "/share?userNo=42"; an empty or
            // null user number leaves the link unchanged.
            if (TextUtils.isEmpty(userNo)) {
                webpage.webpageUrl = shareJsBean.getLink();

            } else {
                webpage.webpageUrl = shareJsBean.getLink() + "?userNo=" + userNo;
            }
            LogUtil.d("shareWebPageToTimeline",webpage.webpageUrl);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareJsBean.getTitle();
            msg.description = shareJsBean.getDesc();
            // The image loads asynchronously and the message is sent only from onResourceReady, so
            // nothing is shared if the load fails.
            Glide.with(getBaseContext()).asBitmap()
                    .load(shareJsBean.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Scales the cover to 40 by 40 pixels before turning it into thumbnail
                            // bytes.
                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 40, 40, true);
                            msg.thumbData = Utils.bmpToByteArray(thumb, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // The check ignores case, so "FriendsCircle" also posts to the
                            // timeline; any other value, including null, sends to a chat.
                            if ("friendsCircle".equalsIgnoreCase(shareJsBean.getShareFor())) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            }
                            Constants.wx_api.sendReq(req);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: type "webpage" at time 12345 ms gives "webpage12345"; a null type gives just the
     * time, so two calls in the same millisecond produce the same id.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareSendToApplet(ShareAppletEvent event) {
        //初始化 WXMiniProgramObject 对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // When the event has no web page URL, a single space is stored instead of leaving the
        // field unset.
        if (!TextUtils.isEmpty(event.getWebpageUrl())) {
            //适配低版本某小程序对象
            miniProgramObj.webpageUrl = event.getWebpageUrl();
        } else {
            miniProgramObj.webpageUrl = " ";
        }
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        // userName is set only when the event supplies one; otherwise it keeps the object's
        // default.
        if (!TextUtils.isEmpty(event.getUserName())) {
            miniProgramObj.userName = event.getUserName(); // 小程序原始 ID
        }
        miniProgramObj.path = event.getPath(); //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

        miniProgramObj.withShareTicket = event.isWithShareTicket();
        // As in shareWebPage, nothing is sent unless the cover image loads.
        Glide.with(getBaseContext()).asBitmap()
                .load(event.getImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
                        //小程序消息封面图片，小于128k
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        // The cover bytes are shrunk toward 120 * 1024 = 122880 bytes by
                        // bitmap2Bytes.
                        msg.thumbData = bitmap2Bytes(resource, 120 * 1024);
                        msg.title = event.getTitle(); // 小程序消息title
                        //构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  //目前支持会话
                        //调用api接口，发送数据到微信
                        Constants.wx_api.sendReq(req);
                    }
                });
    }

    /**
     * Encodes as PNG first, and while the result is larger than needSize, re-encodes as JPEG at
     * quality 100, 90 and so on down to 20, stopping at the first that fits. That means at most
     * nine JPEG passes, and the bytes returned can still exceed needSize. Example: a 300000-byte
     * PNG with needSize 122880 tries JPEG 100, then 90, and returns the first result under the
     * limit.
     */
    public static byte[] bitmap2Bytes(Bitmap bmp, int needSize) {


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 here does not affect the size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;

        // options reaches 10 just after the quality-20 pass, and that ends the loop.
        while (baos.toByteArray().length > needSize && options != 10) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 每次都减少10
            options -= 10;
        }
        return baos.toByteArray();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mWebManager != null) {
            mWebManager.onResume();
        }
        if (mWebManager != null) {
            // Runs on every return to this screen, the first one included, so the page is told
            // through its "onShow" handler each time.
            mWebManager.callJsMethod();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebManager != null) {
            mWebManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery before the WebView is torn down.
        EventBus.getDefault().unregister(this);
        if (mWebManager != null) {
            // Must come before onDestroy, which nulls the manager's WebView that clearCache uses.
            mWebManager.clearCache();
            mWebManager.onDestroy();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here; repeats, other keys and back with
        // no page history go to the default handling, which for back closes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (mWebManager != null && mWebManager.getWebView().canGoBack()) {
                mWebManager.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
