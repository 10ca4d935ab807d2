/*
 * Hosts a tabbed player screen: a ViewPager whose pages come from FragmentPlayerFactory, a blurred
 * cover background, and sharing of the current story. Launch arguments supply the episode id and
 * start position. The adapter and the page listener copy these in initData and pass them to the
 * factory for each page. Player fragments push story details back through setPlayerInfo and
 * refreshCommentEpisodeIdAndStoryId, which fill the fields that the share and copy paths read. The
 * factory is a process-wide singleton, and onDestroy asks it to drop its fragments.
 */
package com.selrolor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrolor.App;
import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.Constants;
import com.selrolor.common.app.BaseFragment;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.view.SlidingTabLayout;
import com.selrolor.factory.FragmentPlayerFactory;
import com.selrolor.frags.PlayerShortCommentFragment;
import com.selrolor.view.dialog.SelectShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PlayNewActivity extends BaseOpenActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_player_bg)
    ImageView mIvPlayerBg;
    private MyPageAdapter mAdapter;
    /**
     * mStoryId stays null until setPlayerInfo or refreshCommentEpisodeIdAndStoryId runs, and
     * sharing returns early before then.
     */
    private String mStoryId, mEpisodeId, mStoryName, mEpisodeName;
    private String mStoryImg;
    private String mShareTitle;
    private String mAuthorName;
    /**
     * Filled asynchronously once Glide finishes decoding the story image; it is null until then.
     */
    private Bitmap mShareBitmap;
    /**
     * Playback start position from the launch bundle; it is 0 when the key is absent.
     */
    private int currentPosition;
    private int mFromPage;
    private String[] mTitles;
    private boolean isEnd;
    private MyOnPageChangeListener mOnPageChangeListener;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Keys missing from the bundle leave the defaults: a null id, 0 for position and page, and
        // false for the end flag.
        if (bundle != null) {
            mEpisodeId = bundle.getString("play_story_id");
            currentPosition = bundle.getInt("play_story_time");
            mFromPage = bundle.getInt("FROM_PAGE");
            isEnd = bundle.getBoolean("play_is_end");
        }

        // Returns the parent's verdict unchanged; the fields above are filled first either way.
        return super.initArgs(bundle);
    }

    @OnClick(R.id.iv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.iv_share_logo)
    void shareLogoClick() {
        SelectShareDialog dialog = new SelectShareDialog(this);
        // The dialog reports the chosen item index, which startShared maps to an action.
        dialog.setOnDialogItemClickListener(type -> {
            startShared(type);
        });
        dialog.show();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The tab titles also fix the page count, since the adapter's getCount returns their
        // number.
        mTitles = mContext.getResources().getStringArray(R.array.play_tab_content);
        // Stores the WXAPI handle in a shared static field, so share requests made elsewhere use
        // this registered instance.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter and the listener each copy mEpisodeId and currentPosition now, so later
        // changes to the activity fields do not reach them.
        mAdapter = new MyPageAdapter(getSupportFragmentManager(), mEpisodeId, currentPosition);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager, mTitles);

        mOnPageChangeListener = new MyOnPageChangeListener(mEpisodeId, currentPosition);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);
        // The pager does not report a selection for its initial page, so this callback selects
        // page 0 by hand.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //界面加载完毕时手动加载第一个界面的数据
                PlayNewActivity.this.mOnPageChangeListener.onPageSelected(0);
                // Removed on the first call; otherwise every later layout pass would reload page
                // 0.
                PlayNewActivity.this.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_play_new;
    }

    /**
     * Blurs the picture with radius 20 and sampling 8 before showing it as the background. A
     * larger sampling shrinks the image first, which makes the blur cheaper and coarser.
     */
    public void setPlayerBg(String pic) {
        Glide.with(mContext).load(pic).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8))).into(mIvPlayerBg);
    }

    public int getFromPage() {
        return mFromPage;
    }

    /**
     * Pages are created on demand by the factory. As a state adapter, it may destroy off-screen
     * fragments and keep only their saved state.
     */
    private class MyPageAdapter extends FragmentStatePagerAdapter {

        private String mEpisodeId;
        private int currentPosition;

        public MyPageAdapter(FragmentManager fragmentManager, String episodeId, int currentPos) {
            super(fragmentManager);
            mEpisodeId = episodeId;
            currentPosition = currentPos;
        }

        @Override
        public int getCount() {
            // Page count equals the number of tab titles, so getItem is asked for indexes 0 up to
            // mTitles.length - 1.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public BaseFragment getItem(int position) {
            return FragmentPlayerFactory.getInstance().createFragment(position, mEpisodeId, currentPosition);
        }

        /**
         * Requires the factory to hold a PlayerShortCommentFragment at index 1; otherwise the cast
         * or the call throws.
         */
        private void refreshCommentData(String storyId, String episodeId) {
            PlayerShortCommentFragment playerShortCommentFragment = (PlayerShortCommentFragment) FragmentPlayerFactory.getInstance().getFragment(1);
            playerShortCommentFragment.refreshId(storyId, episodeId);
        }

    }

    /**
     * 分享点击
     *
     * @param positon 0为复制分享链接
     */
    private void startShared(int positon) {
        // An empty or null story id means no story info has arrived yet, so the tap does nothing.
        // Only index 0, copy link, has an action.
        if (TextUtils.isEmpty(mStoryId)) return;
        switch (positon) {
            case 0:
                //复制链接
                copyLink();
                break;
        }
    }

    private void copyLink() {

        // Signed-in users get their user number appended to the link, and guests get only the book
        // id. For example, id 42 and user 7 end in ?id=42&userNo=7.
        String userNo = App.getUserInfo().getUserNo();

        String url = TextUtils.isEmpty(userNo) ?
                "http://books.example/app/#/book?id=" + mStoryId :
                "http://books.example/app/#/book?id=" + mStoryId + "&userNo=" + userNo;

        // The copied text fills the copy_detail_link template with the author, the story name and
        // the url, in that order.
        StringUtil.copy(this, StringUtil.format(this, R.string.copy_detail_link, mAuthorName, mStoryName, url));
        Utils.showToast("复制成功");
    }

    /**
     * 分享给好友
     */
    private void shareSendToFriend() {
        // Builds a mini program card whose path carries the book id, plus the user number when
        // signed in, in the same way as copyLink.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = " ";
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        String userNo = App.getUserInfo().getUserNo();
        if (TextUtils.isEmpty(userNo)) {//游客
            miniProgramObj.path = "pages/detail/book?id=" + mStoryId;
        } else {
            miniProgramObj.path = "pages/detail/book?id=" + mStoryId + "&userNo=" + userNo;
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mShareTitle;
        // Requires mShareBitmap to have loaded already. bitmap2Bytes cannot go below its lowest
        // JPEG quality, so the result may still exceed 120 bytes.
        msg.thumbData = bitmap2Bytes(mShareBitmap, 120); // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the current millisecond count, so requests sent in
        // different milliseconds get different tags.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        Constants.wx_api.sendReq(req);
    }

    /**
     * bitmap转字节数组
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int length) {
        // Encodes as PNG first; the quality argument is ignored for that lossless format. While
        // the output exceeds length, it re-encodes as JPEG at quality 100, 90 and so on down to
        // 20, stopping at the first fit. Once options reaches 10 the loop ends with no further
        // attempt, so an image still too large at quality 20 is returned over length. A null
        // bitmap throws at the first compress.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > length) {  //压缩后的数据大于指定长度时继续降低质量压缩
            if (options != 10) {
                output.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);  //按options质量压缩，把压缩后的数据存放到output中
                options -= 10;
            } else {
                break;
            }
        }
        return output.toByteArray();
    }

    private void shareWebPageToTimeline() {
        WXWebpageObject webpage = new WXWebpageObject();
        String userNo = App.getUserInfo().getUserNo();
        if (TextUtils.isEmpty(userNo)) {//游客
            webpage.webpageUrl = "http://books.example/app/#/book?id=" + mStoryId;
        } else {
            webpage.webpageUrl = "http://books.example/app/#/book?id=" + mStoryId + "&userNo=" + userNo;
        }
        LogUtil.d("shareWebPageToTimeline", webpage.webpageUrl);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareTitle;
        // Scales the cover to 40 by 40 pixels with filtering for the thumbnail; mShareBitmap must
        // already be loaded.
        Bitmap bs = Bitmap.createScaledBitmap(mShareBitmap, 40, 40, true);
        msg.thumbData = Utils.bmpToByteArray(bs, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The timeline scene posts to moments rather than to a chat, unlike the session scene used
        // by shareSendToFriend.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        Constants.wx_api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type falls back to the bare timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 刷新评论ID
     *
     * @param storyId
     * @param episodeId
     */
    public void refreshCommentEpisodeIdAndStoryId(String storyId, String episodeId) {
        // The ids are stored first, so sharing and the getters see them even before the adapter
        // exists.
        mStoryId = storyId;
        mEpisodeId = episodeId;
        // mAdapter is null until initData has run, so an early call only updates the fields.
        if (mAdapter != null) {
            mAdapter.refreshCommentData(storyId, episodeId);
        }

    }

    /**
     * 设置播放控制栏信息
     *
     * @param id         短剧ID
     * @param episodeId  剧集ID
     * @param name       短剧名称
     * @param img        分享使用的图片
     * @param episodeStr 剧集名称
     * @param shareTitle 分享标题
     * @param authorName 作者名称
     */
    public void setPlayerInfo(String id, String episodeId, String name, String img, String episodeStr, String shareTitle, String authorName) {
        mStoryId = id;
        mEpisodeId = episodeId;
        mStoryName = name;
        mEpisodeName = episodeStr;
        mStoryImg = img;
        mShareTitle = shareTitle;
        mAuthorName = authorName;

        // Glide delivers the bitmap later on the main thread. Until onResourceReady runs,
        // mShareBitmap keeps the previous story's bitmap or null.
        Glide.with(getBaseContext()).asBitmap().load(mStoryImg).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                mShareBitmap = bitmap;
            }
        });
    }

    public String getStoryId() {
        return mStoryId;
    }

    public String getEpisodeId() {
        return mEpisodeId;
    }

    public String getStoryName() {
        return mStoryName;
    }

    public String getStoryImg() {
        return mStoryImg;
    }

    /**
     * Keeps its own copies of the episode id and start position from initData, so every page
     * selection is resolved with those launch values.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private String mEpisodeId;
        private int currentPos;

        public MyOnPageChangeListener(String episodeId, int currentPos) {
            this.mEpisodeId = episodeId;
            this.currentPos = currentPos;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Runs on each selection and on the manual page 0 call after the first layout. It asks
            // the factory for that position's fragment and starts its data load.
            FragmentPlayerFactory.getInstance().createFragment(position, mEpisodeId, currentPos).triggerLoadData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public String getEpisodeName() {
        return mEpisodeName;
    }

    public void closePlayPage() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent teardown and asks the singleton factory to remove its fragments,
        // since the factory outlives this activity.
        FragmentPlayerFactory.getInstance().removeFragment();
    }
}
