/*
 * Shows one story's detail page and drives its actions through a presenter. initData sends storyId
 * for the detail and an advertisement. The presenter answers through the on...Done callbacks, and
 * onDetailStoryInfoDone fills the header, the label and episode lists, and the author and comment
 * sections, storing the response in mStoryInf for later click handlers. Taps lead to the player,
 * play list, ranking, recharge, follow, urge-update and copy-link actions, several of them gated
 * on login. EventBus subscribers, registered in onCreate and removed in onDestroy, keep the
 * inherited quick-control bar and play fields in step with playback and reload the detail when the
 * playing story is this one.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrolor.App;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.PlayHistoryInfo;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.Constants;
import com.selrolor.common.PlayManager;
import com.selrolor.common.tools.AmountUtil;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.event.CloseDetailEvent;
import com.selrolor.event.MessageEvent;
import com.selrolor.event.PlayListItemClickEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;
import com.selrolor.event.TotalTimeEvent;
import com.selrolor.event.WxShareEvent;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.pop.AdvertisementData;
import com.selrolor.factory.data.bean.pop.AdvertisementInf;
import com.selrolor.factory.data.bean.pop.AdvertisementTotalData;
import com.selrolor.factory.data.bean.pop.JumpData;
import com.selrolor.factory.data.bean.story.AuthorNew;
import com.selrolor.factory.data.bean.story.Comment;
import com.selrolor.factory.data.bean.story.CommentAddInf;
import com.selrolor.factory.data.bean.story.EpisodeNew;
import com.selrolor.factory.data.bean.story.Label;
import com.selrolor.factory.data.bean.story.Ranking;
import com.selrolor.factory.data.bean.story.StoryEpisodeInf;
import com.selrolor.factory.data.bean.story.StoryNew;
import com.selrolor.factory.data.bean.story.StoryNewInf;
import com.selrolor.factory.data.bean.story.StoryPlayRecord;
import com.selrolor.factory.data.bean.story.UrgeUpdateInf;
import com.selrolor.factory.presenter.detail.StoryDetailNewContract;
import com.selrolor.factory.presenter.detail.StoryDetailNewPresenter;
import com.selrolor.holder.AuthorDetailViewHolder;
import com.selrolor.holder.StoryDetailCommentHolder;
import com.selrolor.utils.GlideUtil;
import com.selrolor.utils.JumpPageUtils;
import com.selrolor.view.dialog.BottomPromptDialog;
import com.selrolor.view.dialog.PurchaseGuideDialog;
import com.selrolor.view.dialog.ReminderDialog;
import com.selrolor.view.dialog.SelectShareDialog;
import com.selrolor.view.dialog.WelfareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the author holder's listener for story clicks, and as the
 * comment holder's listener for praise or tread clicks.
 */
public class StoryDetailNewActivity extends BasePresenterOpenActivity<StoryDetailNewContract.Presenter>
        implements StoryDetailNewContract.View, AuthorDetailViewHolder.OnAuthorDetailClickListener, StoryDetailCommentHolder.OnPraiseOrTreadClickListener {
    /**
     * These view fields are filled by the ButterKnife binding, which is why they are not private;
     * they are usable only once the layout has been bound.
     */
    @BindView(R.id.rcy_story_type)
    RecyclerView mRcyStoryType;
    @BindView(R.id.rcy_episode_list)
    RecyclerView mRcyEpisodeList;
    @BindView(R.id.fr_author_container)
    FrameLayout mFrAuthorContainer;
    @BindView(R.id.fr_comment_container)
    FrameLayout mFrCommentContainer;
    @BindView(R.id.ll_follow_status)
    LinearLayout mLlFollowStatus;
    @BindView(R.id.tv_line_rank)
    TextView mTvLineRank;
    @BindView(R.id.ll_ranking)
    LinearLayout mLlRanking;
    @BindView(R.id.tv_rank_name)
    TextView mTvRankName;
    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.iv_story_logo)
    ImageView mIvStoryLogo;
    @BindView(R.id.iv_play_status)
    ImageView mIvPlayStatus;
    @BindView(R.id.iv_follow_status)
    ImageView mIvFollowStatus;
    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;
    @BindView(R.id.tv_follow_status)
    TextView mTvFollowStatus;
    @BindView(R.id.tv_ticket_member_info)
    TextView mTvTicketMemberInfo;
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.tv_follow_unit)
    TextView mTvFollowUnit;
    @BindView(R.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R.id.tv_play_unit)
    TextView mTvPlayUnit;
    @BindView(R.id.tv_update_info)
    TextView mTvUpdateInfo;
    @BindView(R.id.tv_total_episodes)
    TextView mTvTotalEpisodes;
    @BindView(R.id.tv_free_time)
    TextView mTvFreeTime;
    @BindView(R.id.ll_cuigeng)
    LinearLayout mLlCuiGeng;
    @BindView(R.id.tv_copyright_content)
    TextView mTvCopyrightContent;
    @BindView(R.id.iv_advertisement)
    ImageView mIvAdvertisement;
    @BindView(R.id.tv_episode_sort)
    TextView mTvEpisodeSort;
    @BindView(R.id.iv_episode_sort)
    ImageView mIvEpisodeSort;
    @BindView(R.id.ll_episode_sort)
    LinearLayout mLlEpisodeSort;
    @BindView(R.id.tv_episode_name)
    TextView mTvEpisodeName;
    @BindView(R.id.tv_story_type)
    TextView mTvStoryType;
    @BindView(R.id.tv_story_content)
    TextView mTvStoryContent;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;

    /**
     * Countdown for the limited-free period. setStoryInfo cancels any running one before starting
     * another, and onDestroy cancels and drops it, so at most one ticks at a time.
     */
    private CountDownTimer mTimer;
    private String storyId;
    /**
     * Starts at -1. initArgs overwrites it from FROM_PAGE, and Bundle.getInt yields 0 when that
     * key is absent. A VIEW-intent launch sets 113, which makes onDestroy open MainActivity. The
     * value 103 changes how openPlayer and the play-list tap navigate.
     */
    private int mFromPage = -1;
    /**
     * Remaining free time. setStoryInfo stores it in milliseconds and hands it to the timer as its
     * total. Each onTick then replaces it with whole seconds, the unit DateUtil.toDhmsStyle
     * receives in both places.
     */
    private long mCurrentMillis;
    /**
     * Latest detail response, null until the first onDetailStoryInfoDone. Many click handlers
     * return early or skip their work while it is null.
     */
    private StoryNewInf mStoryInf;
    /**
     * Source image for share thumbnails, filled asynchronously by the Glide target in
     * setStoryInfo. It stays null until that load completes.
     */
    private Bitmap mShareBitmap;
    /**
     * Episode order flag sent with getEpisodeListInfo. setSortPrompt shows the forward label for 0
     * and the reverse label for 1. The sort tap flips it locally, and each detail load replaces it
     * with the server's value.
     */
    private int orderType = 1;
    /**
     * Episode id from the user's play record, handed to the comment holder. A detail response
     * without a record keeps the previous value.
     */
    private String episodeId;
    private StoryDetailCommentHolder mCommentHolder;
    private String mTempStoryId;    //临时的storyId，切换同作者作品时使用
    /**
     * First advertisement of the first group. It stays null when none is configured, which makes
     * advertisementClick do nothing.
     */
    private AdvertisementData mAdvertisementData;
    /**
     * Created anew by every detail load. Episode-list responses that arrive before the first load
     * are dropped.
     */
    private EpisodeAdapter mEpisodeAdapter;
    /**
     * Rebuilt by setStoryInfo from the cleaned anchor text and read by copyLink, so it stays null
     * until a story has been shown.
     */
    private StringBuilder authorName;   //主播

    @Override
    protected StoryDetailNewContract.Presenter initPresenter() {
        return new StoryDetailNewPresenter(this);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            storyId = bundle.getString("STORY_DETAIL_KEY");
            mFromPage = bundle.getInt("FROM_PAGE");

        }
        LogUtil.d("storyId", storyId);

        return super.initArgs(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation binds the play service and registers with EventBus. onDestroy unregisters
        // from EventBus, and every subscriber below is delivered on the main thread.
        PlayManager.getInstance().bindPlayService();

        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The play history is requested again on every resume, not only once at creation.
        PlayManager.getPlayerHistory(mContext);
    }


    /**
     * Puts 0 or 1 under CONTRACT_INFO for the recharge page; any other type starts the page
     * without that extra. onViewClicked passes 0 for privileges 1 and 3, and 1 for privilege 2.
     */
    private void startRechargePage(int type) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        if (type == 0) {
            intent.putExtra("CONTRACT_INFO", 0);
        } else if (type == 1) {

            intent.putExtra("CONTRACT_INFO", 1);
        }
        startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_story_new_detail_old;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        showQuickControl(true);//设置是否显示快捷布局


        // The label list and the episode list both scroll horizontally in a single row.
        mRcyStoryType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRcyEpisodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setSwipeBackEnable(true);
        //判断是否为从浏览器中过来的请求
        if (TextUtils.isEmpty(storyId)) {
            // Deep-link fallback, used only when the bundle gave no story id. For a VIEW intent
            // whose data query is storyId=42, storyId becomes "42" and mFromPage becomes 113. A
            // link without that parameter yields a null storyId.
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {
                    //得到传过的参数
                    storyId = data.getQueryParameter("storyId");
                    mFromPage = 113;
                }
            }
        }
        // The WeChat API handle lives in the static Constants.wx_api, which both share methods
        // send through. Each initWidget recreates it and registers the app id again.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initData() {
        super.initData();
        // Both answers come back asynchronously, through onDetailStoryInfoDone and
        // onAdvertisementInfoDone. This request is why storyId must already be set, either by
        // initArgs or by the deep-link fallback.
        mPresenter.getDetailStoryInfo(storyId);
        mPresenter.getAdvertisementInfo(3);//请求广告接口
    }

    /**
     * One handler covers all nine ids in the annotation and switches on the clicked view's id. The
     * map is reused by the branches that open another page with extras.
     */
    @OnClick({R.id.iv_share_logo, R.id.iv_back, R.id.tv_story_content, R.id.ll_episode_sort, R.id.ll_cuigeng, R.id.ll_episode_name, R.id.ll_total_num, R.id.ll_ranking, R.id.tv_ticket_member_info})
    public void onViewClicked(View view) {
        Map<String, Serializable> map;
        switch (view.getId()) {
            case R.id.iv_share_logo:
                //分享
                SelectShareDialog shareDialog = new SelectShareDialog(StoryDetailNewActivity.this);
                // The chosen row index goes to startShared, which acts only on row 0.
                shareDialog.setOnDialogItemClickListener(position -> {
                    startShared(position);
                });
                shareDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_story_content:
                //剧情简介
                if (mStoryInf == null || mStoryInf.getStory() == null) return;
                // The intro dialog needs the loaded story's full content, so a tap before the
                // detail arrives does nothing.
                BottomPromptDialog promptDialog = new BottomPromptDialog(mContext, mStoryInf.getStory().getContent());
                promptDialog.setCanceledOnTouchOutside(true);
                promptDialog.show();
                break;
            case R.id.ll_cuigeng:
                // The answer, including whether this user has already urged an update, arrives in
                // onUrgeUpdateStoryDone.
                mPresenter.getUrgeUpdateStory(storyId);
                break;
            case R.id.ll_episode_name:
                // Signed-out users are sent to the login page and the tap ends there; nothing here
                // resumes the action after login.
                if (!isLogin()) {
                    startWeChatLogin();
                } else {
                    if (mStoryInf == null) return;
                    // Continues from the user's play record. Without a loaded detail or a record,
                    // the tap is ignored.
                    StoryPlayRecord playRecord = mStoryInf.getUserStoryPlayRecord();
                    if (playRecord == null) return;
                    openPlayer(playRecord.geteId());//继续播放按钮（获取列表详情接口中的userStoryPlayRecord对象）
                }
                break;
            case R.id.ll_total_num:
                //列表
                //如果需要登录
                if (!isLogin()) {
                    startWeChatLogin();
                } else {
                    map = new HashMap<>();
                    PlayerListBeanParams paramsBean = new PlayerListBeanParams();
                    paramsBean.setStoryId(storyId);
                    // The story name is added only once the detail is loaded. mFromPage is
                    // forwarded to the play list only when it is 103.
                    if (mStoryInf != null)
                        paramsBean.setName(mStoryInf.getStory().getName());
                    map.put("PLAY_LIST_KEY", paramsBean);
                    if (mFromPage == 103) {
                        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, map, mFromPage);
                    } else {
                        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, map);
                    }
                }
                break;
            case R.id.ll_episode_sort:
                //排序
                //获取正序倒序数据
                if (orderType == 1) {
                    // Flips 1 to 0, or 0 to 1, before asking for the list. For example, 1 becomes
                    // 0, and the response then makes setSortPrompt show the forward label. Any
                    // other value is sent unchanged.
                    orderType = 0;
                } else if (orderType == 0) {
                    orderType = 1;
                }
                mPresenter.getEpisodeListInfo(storyId, orderType);
                break;
            case R.id.ll_ranking:
                //排行榜
                if (mStoryInf != null) {
                    map = new HashMap<>();
                    // RANKING_ID_KEY is added only for a non-empty id, but the ranking page opens
                    // either way.
                    String rankingId = mStoryInf.getRanking().getRankingId();
                    if (!TextUtils.isEmpty(rankingId))
                        map.put("RANKING_ID_KEY", rankingId);
                    turnToActivityWithFromRightToLeftAnim(RankingDetailActivity.class, map);
                }
                break;
            case R.id.tv_ticket_member_info:
                //跳转计费页面
                if (mStoryInf != null) {
                    StoryNew story = mStoryInf.getStory();
                    //限免时不能点击
                    if (story.getIslimitFree() == 0) {
                        // Acts only when the story is not limited-free. Privileges 1 and 3 open
                        // recharge with contract 0, privilege 2 opens it with contract 1, and 0 or
                        // any other value does nothing.
                        if (story.getPlayPrivilege() == 1 || story.getPlayPrivilege() == 3) {
                            startRechargePage(0);
                        } else if (story.getPlayPrivilege() == 2) {
                            startRechargePage(1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * If this page arrived with mFromPage 103, the play list is told of the item click and the
     * player opens with 113; otherwise the player gets -1. Called by the continue button, the
     * episode rows and the quick-control bar.
     */
    private void openPlayer(String playEpisodeId) {
        if (mFromPage == 103) { //从播放列表过来时通知播放列表
            EventBus.getDefault().post(new PlayListItemClickEvent(true));
            openPlayerActivity(playEpisodeId, 0, false, 113);
        } else {
            openPlayerActivity(playEpisodeId, 0, false, -1);
        }

    }


    public void startWeChatLogin() {
        Intent intent = new Intent(this, WechatLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Ignored until the detail is loaded, and only position 0, copy link, has an action.
     */
    private void startShared(int position) {
        if (mStoryInf == null) return;
        if (position == 0) {
            //复制链接
            copyLink();
        }
    }

    /**
     * A result with request code 886 and result code 887 that carries a content extra is posted as
     * a new comment; the base class sees every result first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 886 && resultCode == 887) {
            //添加评论
            if (data != null) {
                String content = data.getStringExtra("content");
                addComment(content);
            }
        }
    }

    private void addComment(String content) {
        // The comment is attached to the episode in the user's play record, so this needs both a
        // loaded detail and a record.
        StoryPlayRecord playRecord = mStoryInf.getUserStoryPlayRecord();
        mPresenter.getAddCommentInfo(playRecord.geteId(), content);
    }

    /**
     * Handles every detail load: the first one from initData, and the reloads after a new comment,
     * an author-story switch, a new intent or a matching play event. Each run rebuilds the header,
     * ranking, episode list, order label, authors and comments from detailInf.
     */
    @Override
    public void onDetailStoryInfoDone(StoryNewInf detailInf) {
        hideDialogLoading();
        mStoryInf = detailInf;

        // A pending story id becomes current only once its detail arrives, so storyId and the
        // shown data change together.
        if (!TextUtils.isEmpty(mTempStoryId)) {
            storyId = mTempStoryId;
        }

        StoryNew story = detailInf.getStory();
        if (story != null) {
            setStoryInfo(story);
        }
        //排名
        if (detailInf.getRanking() == null || TextUtils.isEmpty(detailInf.getRanking().getRankingId())) {
            // The ranking row and its divider appear only for a ranking that has an id. A rank of
            // 5 is shown as No.5.
            mLlRanking.setVisibility(View.GONE);
            mTvLineRank.setVisibility(View.GONE);
        } else {
            mLlRanking.setVisibility(View.VISIBLE);
            mTvLineRank.setVisibility(View.VISIBLE);
            Ranking ranking = detailInf.getRanking();
            mTvRankNum.setText("No." + ranking.getRankingNum());
            mTvRankName.setText(ranking.getRankingName());
        }

        // Sets the continue-listening title from the record's order number and keeps the record's
        // episode id for the comment holder. Without a record, both keep their previous values.
        StoryPlayRecord playRecord = detailInf.getUserStoryPlayRecord();
        if (playRecord != null) {
            //设置标题
            mTvEpisodeName.setText(StringUtil.format(mContext, R.string.s_listen_prompt, playRecord.getOrderNum()));
            episodeId = playRecord.geteId();
        }
        //设置集列表
        List<EpisodeNew> arr = detailInf.getEpisodeArr();
        // A fresh adapter on each load drops the previous story's episodes before the new list is
        // filled.
        mEpisodeAdapter = new EpisodeAdapter();
        mRcyEpisodeList.setAdapter(mEpisodeAdapter);
        mEpisodeAdapter.replace(arr);

        // The server's order replaces any local toggle, and the sort label follows it.
        orderType = detailInf.getOrderType();
        setSortPrompt();

        List<AuthorNew> authorArr = detailInf.getAuthorArr();
        if (authorArr != null && authorArr.size() > 0) {
            mFrAuthorContainer.setVisibility(View.VISIBLE);
            AuthorDetailViewHolder authorHolder = new AuthorDetailViewHolder(mContext);
            // Old author views are removed first, so reloads do not stack holders in the
            // container.
            mFrAuthorContainer.removeAllViews();
            mFrAuthorContainer.addView(authorHolder.getHolderView());
            authorHolder.setOnAuthorDetailClickListener(this);
            authorHolder.refreshHolderView(authorArr);
        } else {
            mFrAuthorContainer.setVisibility(View.GONE);
        }

        List<Comment> commentArr = detailInf.getCommentArr();
        setCommentArrInfo(commentArr);
    }

    /**
     * Flips the locally held follow flag instead of reading the reply: 1 becomes 0, 0 becomes 1,
     * and any other value stays. The follow row is then redrawn from the result.
     */
    @Override
    public void onFollowDone(int type, int followType) {
        hideDialogLoading();
        if (mStoryInf != null) {
            //设置关注状态
            StoryNew story = mStoryInf.getStory();
            int isF = story.getIsF();
            if (isF == 1) {
                story.setIsF(0);
            } else if (isF == 0) {
                story.setIsF(1);
            }
            setFollowState(story.getIsF());
        }
    }


    @Override
    public void showError(int type, Object detailInf) {
        // The base class handles every error type first. Type 60 then shows its payload as a toast
        // and closes the page.
        super.showError(type, detailInf);
        if (type == 60) {
            String msg = String.valueOf(detailInf);
            ToastUtils.showShort(msg);
            finish();
        }
    }

    /**
     * Only 0 and 1 change the label and icon; any other order value leaves the previous ones in
     * place.
     */
    private void setSortPrompt() {
        //根据当前状态获取页面显示
        if (orderType == 0) {
            //正序
            mTvEpisodeSort.setText("正序");
            mIvEpisodeSort.setImageResource(R.mipmap.xqy_zehngxu);
        } else if (orderType == 1) {
            //倒序
            mTvEpisodeSort.setText("倒序");
            mIvEpisodeSort.setImageResource(R.mipmap.xqy_daoxu);
        }
    }

    @Override
    public void onEpisodeListInfoDone(int type, StoryEpisodeInf detailInf) {
        // Replaces the current adapter's episodes with the list in the new order. The label is
        // refreshed from orderType as the tap toggled it.
        if (mEpisodeAdapter != null) {
            List<EpisodeNew> arr = detailInf.getArr();
            mEpisodeAdapter.replace(arr);

            setSortPrompt();
        }
    }

    @Override
    public void onAdvertisementInfoDone(int type, AdvertisementInf detailInf) {
        // Only the first group and its first advertisement are used. An empty response or an empty
        // group hides the image.
        if (detailInf.getArr() != null && detailInf.getArr().size() > 0) {
            List<AdvertisementTotalData> list = detailInf.getArr();
            AdvertisementTotalData data = list.get(0);
            if (data.getArr() == null || data.getArr().size() <= 0) {
                //未配置广告
                mIvAdvertisement.setVisibility(View.GONE);
                return;
            }

            //已配置广告
            mAdvertisementData = data.getArr().get(0);
            mIvAdvertisement.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext())
                    .load(mAdvertisementData.getImg())
                    .into(mIvAdvertisement);
        } else {
            mIvAdvertisement.setVisibility(View.GONE);
        }
    }

    /**
     * Re-entry with a STORY_DETAIL_KEY extra loads that story into this same page, and storyId
     * switches in onDetailStoryInfoDone. An intent without the extra changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTempStoryId = intent.getStringExtra("STORY_DETAIL_KEY");
        //跳转到其他详情页
        if (!TextUtils.isEmpty(mTempStoryId)) {
            mPresenter.getDetailStoryInfo(mTempStoryId);
        }
    }

    /**
     * Opens the target described by the ad's jump data, then reports the ad id. The reply to the
     * report is not used.
     */
    @OnClick(R.id.iv_advertisement)
    void advertisementClick() {
        LogUtil.d("advertisementClick", "----------");
        if (mAdvertisementData == null) return;
        //获取跳转数据地址
        JumpData jumpData = mAdvertisementData.getJumpData();
        JumpPageUtils.jumpToPage(mContext, jumpData.getJumpType(), jumpData.getJumpLink(), jumpData.getJumpId());
        mPresenter.getAdvertisementReport(mAdvertisementData.getId());
    }

    @Override
    public void onAdvertisementReportDone(BaseBean baseBean) {
    }

    @Override
    public void onShareReport(int code, BaseBean baseBean) {
    }

    @Override
    public void onPraiseOrTreadInfoDone(BaseBean baseBean) {
        LogUtil.d("onPraiseOrTreadInfoDone", "status:" + baseBean.getRes().getStatus());
        if (mCommentHolder != null)
            mCommentHolder.refreshItemData();
    }

    /**
     * Reloads the whole detail with the current storyId, so the comment list and the total include
     * the new comment.
     */
    @Override
    public void onAddCommentInfoDone(CommentAddInf commentAddInf) {
        hideDialogLoading();
        //访问列表更新评论数据
        mPresenter.getDetailStoryInfo(storyId);
    }

    /**
     * isUrge 0 shows the compensation notice and 1 shows the already-urged notice; other values
     * show nothing.
     */
    @Override
    public void onUrgeUpdateStoryDone(UrgeUpdateInf inf) {
        hideDialogLoading();
        if (inf.getIsUrge() == 0) {
            new ReminderDialog()
                    .setMsg("故事在48小时内还没有更新，你将至少获得5张听书券作为补偿。")
                    .show(getSupportFragmentManager(), "");
        } else if (inf.getIsUrge() == 1) {//已经催更过了
            new ReminderDialog()
                    .setMsg("亲，你已经催更过啦～")
                    .show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Shown on every detail load, even with an empty list. Needs the story present; the header
     * title adds the play record's episode name only when the user has a play record.
     */
    private void setCommentArrInfo(List<Comment> arr) {
        mFrCommentContainer.setVisibility(View.VISIBLE);
        mFrCommentContainer.removeAllViews();
        StoryPlayRecord playRecord = mStoryInf.getUserStoryPlayRecord();
        // The title is the story name, followed by a full-width colon and the record's episode
        // name when a record exists; for example, A and B give A：B.
        String title = mStoryInf.getStory().getName() + (playRecord != null ? "：" + playRecord.geteName() : "");
        // Each load replaces the holder with a new one built from the current storyId, episodeId,
        // total and cover, so mCommentHolder always refers to the one on screen.
        mCommentHolder = new StoryDetailCommentHolder(mContext, storyId, episodeId, mStoryInf.getCommentTotal(), mStoryInf.getStory().getImgUrl(), title);
        mFrCommentContainer.addView(mCommentHolder.getHolderView());
        mCommentHolder.refreshHolderView(arr);
        mCommentHolder.setOnPraiseOrTreadClickListener(this);
    }

    /**
     * Fills the header from one story on every detail load. Branches keyed on values outside those
     * handled leave their views as the previous load set them.
     */
    private void setStoryInfo(StoryNew story) {
        mTvStoryName.setText(story.getName());

        GlideUtil.glide(mIvStoryLogo, story.getImgUrl());
        //不限免
        if (story.getIslimitFree() == 0) {
            // Both the paid branch and the limited-free branch cancel the old timer first. A free
            // flag other than 0 or 1 leaves the timer and the price line untouched.
            if (mTimer != null)
                mTimer.cancel();
            mTvFreeTime.setVisibility(View.GONE);
            //VIP用户 付费用户
            if (story.getPlayPrivilege() == 0) {
                // Privilege 0 hides the price line and 1 or 3 shows the member string. Privilege 2
                // shows a per-episode ticket count for sellType 0, or a whole-book count for
                // sellType 1.
                mTvTicketMemberInfo.setVisibility(View.GONE);
            } else if (story.getPlayPrivilege() == 3 || story.getPlayPrivilege() == 1) {
                mTvTicketMemberInfo.setVisibility(View.VISIBLE);
                mTvTicketMemberInfo.setText(mContext.getString(R.string.s_member_free_listen));
            } else if (story.getPlayPrivilege() == 2) {
                if (story.getSellType() == 0) {
                    int ticketNum = story.getEnergyNum();

                    mTvTicketMemberInfo.setVisibility(View.VISIBLE);
                    mTvTicketMemberInfo.setText(StringUtil.format(mContext, R.string.s_ticket_num_per_episode, ticketNum));
                } else if (story.getSellType() == 1) {
                    mTvTicketMemberInfo.setVisibility(View.VISIBLE);
                    int storyEnergyNum = story.getStoryEnergyNum();
                    mTvTicketMemberInfo.setText(StringUtil.format(mContext, R.string.s_total_book_num, storyEnergyNum));
                }
            }
        } else if (story.getIslimitFree() == 1) { //限免
            if (mTimer != null)
                mTimer.cancel();
            long limitFreeTime = story.getLimitFreeTime();
            long serviceTime = story.getServiceTime();
            LogUtil.d("limitFreeTime,serviceTime:", limitFreeTime + "," + serviceTime);
            // Remaining time is the server's end time minus the server's current time, so the
            // start value does not depend on the device clock. For example, 7200000 minus 3600000
            // gives 3600000 ms, shown as toDhmsStyle(3600) until the first tick.
            mCurrentMillis = limitFreeTime - serviceTime;
            mTvTicketMemberInfo.setVisibility(View.VISIBLE);
            String freePrompt = mContext.getResources().getString(R.string.s_time_free_prompt);
            mTvTicketMemberInfo.setText(freePrompt);
            String freeTimeText = DateUtil.toDhmsStyle(mCurrentMillis / 1000);
            mTvFreeTime.setVisibility(View.VISIBLE);
            mTvFreeTime.setText(freeTimeText);
            countDown2();
        }
        //标签
        List<Label> labelList = story.getLabels();
        // Labels get a new adapter on each load, so a tap always searches the current story's
        // labels.
        LabelAdapter labelAdapter = new LabelAdapter();
        mRcyStoryType.setAdapter(labelAdapter);
        labelAdapter.replace(labelList);

        //分享图
        Glide.with(getBaseContext())
                .asBitmap()
                .load(story.getShareImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is loaded only to have a thumbnail ready for sharing; nothing
                        // is drawn with it.
                        mShareBitmap = bitmap;
                    }
                });
        //角标
        int tag = story.getPlayPrivilege();
        // Corner badge: 1 and 3 share the member image, 2 uses the paid image, and 0 or any other
        // value hides the badge.
        if (tag == 0) {
            mIvPlayStatus.setVisibility(View.GONE);
        } else if (tag == 1) {
            mIvPlayStatus.setVisibility(View.VISIBLE);
            mIvPlayStatus.setImageResource(R.mipmap.xqy_jiaobiao_vip_left);
        } else if (tag == 2) {
            mIvPlayStatus.setVisibility(View.VISIBLE);
            mIvPlayStatus.setImageResource(R.mipmap.xqy_jiaobiao_fufei_left);
        } else if (tag == 3) {
            mIvPlayStatus.setVisibility(View.VISIBLE);
            mIvPlayStatus.setImageResource(R.mipmap.xqy_jiaobiao_vip_left);
        } else {
            mIvPlayStatus.setVisibility(View.GONE);
        }
        //图片
        GlideUtil.glide(mIvStoryLogo, story.getImgUrl());
        //连载状态
        int status = story.getStatus();
        // Status 0 and status 1 both format the type text with the episode count and a state word,
        // but only 1 shows the urge-update button. Other statuses leave both views as they were.
        int episodeNum = story.getEpisodeNum();
        String storyTypeText = story.getStoryType();
        if (status == 0) {
            //完结
            storyTypeText = StringUtil.verticalLineReplaceDon(StringUtil.removeEndVerticalLine(storyTypeText));
            storyTypeText = StringUtil.format(mContext, R.string.s_type_status, "已完结", episodeNum, storyTypeText);
            mTvStoryType.setText(storyTypeText);
            mLlCuiGeng.setVisibility(View.GONE);
        } else if (status == 1) {
            //连载中
            storyTypeText = StringUtil.verticalLineReplaceDon(StringUtil.removeEndVerticalLine(storyTypeText));
            storyTypeText = StringUtil.format(mContext, R.string.s_type_status, "连载中", episodeNum, storyTypeText);
            mTvStoryType.setText(storyTypeText);
            mLlCuiGeng.setVisibility(View.VISIBLE);
        }
        //简介
        mTvStoryContent.setText(story.getContent());
        //作者，主播
        String author = story.getAuthor();
        String anchor = story.getAnchor();
        // The anchor text gets the same vertical-line cleanup as the type text, and only the
        // cleaned anchor feeds authorName for copyLink.
        anchor = StringUtil.verticalLineReplaceDon(StringUtil.removeEndVerticalLine(anchor));
        mTvAuthor.setText(StringUtil.format(mContext, R.string.s_author_or_anchor, "著 " + author, "播 " + anchor));
        authorName = new StringBuilder();

        authorName.append(anchor);

        //播放数目
        long playNum = story.getShowPlayNum();
        // Play and follow counts of 10000 or more switch to MathUtil's ten-thousand form and show
        // the unit label.
        setPlayerNum(playNum);
        //关注人数设置
        int followNum = story.getfNum();
        setFollowNum(followNum);
        //总集数
        mTvTotalEpisodes.setText(StringUtil.format(mContext, R.string.s_total_episodes, story.getEpisodeNum()));
        //更新状态
        if (story.getIsAutoUpdate() == 1) {
            // With auto update on, an empty update string keeps the previous text; with it off,
            // the line is hidden.
            mTvUpdateInfo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(story.getUpdateStr())) {
                mTvUpdateInfo.setText(story.getUpdateStr());
            }
        } else {
            mTvUpdateInfo.setVisibility(View.GONE);
        }
        //版权
        if (!TextUtils.isEmpty(story.getCopyright())) {
            mTvCopyrightContent.setText(story.getCopyright());
        } else {
            mTvCopyrightContent.setText("");
        }
        //关注状态
        setFollowState(story.getIsF());
    }


    /**
     * 1 shows the subscribed state and 0 the subscribe prompt; other values leave the row
     * unchanged.
     */
    private void setFollowState(int isF) {
        if (isF == 1) {
            //已订阅
            mIvFollowStatus.setImageResource(R.mipmap.xqy_dibu_yidingyue);
            mTvFollowStatus.setText("已订阅");
            mTvFollowStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        } else if (isF == 0) {
            //加入订阅
            mIvFollowStatus.setImageResource(R.mipmap.xqy_dibu_dingyue);
            mTvFollowStatus.setText("加入订阅");
            mTvFollowStatus.setTextColor(mContext.getResources().getColor(R.color.color_fddd9a));
        }
    }

    /**
     * Requires login. The toggled state is applied later, in onFollowDone.
     */
    @OnClick(R.id.ll_follow_status)
    void onFollowStatusClick() {
        if (!isLogin()) {
            startWeChatLogin();
        } else {
            mPresenter.getFollow(storyId);
        }
    }

    private void setFollowNum(int followNum) {
        // Below 10000 the raw number shows without a unit; for example, 9999 shows as 9999. From
        // 10000, MathUtil.getNumber2TenThousand formats the number and the unit view appears.
        if (followNum >= 10000) {
            String followString = MathUtil.getNumber2TenThousand(followNum);
            mTvFollowNum.setText(followString);
            mTvFollowUnit.setVisibility(View.VISIBLE);
        } else {
            mTvFollowNum.setText(String.valueOf(followNum));
            mTvFollowUnit.setVisibility(View.GONE);
        }

    }

    /**
     * 设置播放数目
     *
     * @param playNum
     */
    private void setPlayerNum(long playNum) {
        // Uses the same 10000 threshold as setFollowNum, for the long play count.
        if (playNum >= 10000) {
            String playNumStr = MathUtil.getNumber2TenThousand(playNum);
            mTvPlayNum.setText(playNumStr);
            mTvPlayUnit.setVisibility(View.VISIBLE);
        } else {
            mTvPlayNum.setText(String.valueOf(playNum));
            mTvPlayUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows another story by this author on the same page. storyId follows once
     * onDetailStoryInfoDone adopts the pending id.
     */
    @Override
    public void onAuthorDetailClick(String storyId) {
        mTempStoryId = storyId;
        mPresenter.getDetailStoryInfo(storyId);
    }

    /**
     * Passes the holder's code and the comment id straight to the presenter.
     */
    @Override
    public void onPraiseOrTreadClick(int code, Comment data) {
        mPresenter.getPraiseOrTreadInfo(code, data.getId());
    }

    /**
     * 跳转到搜索
     *
     * @param label
     */
    private void turnToSearchActivity(Label label) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The label's name becomes the search keyword.
        intent.putExtra("searchKeyWord", label.getLabelName());
        startActivity(intent);
    }

    /**
     * Counts mCurrentMillis down in 1000 ms steps, and a total of zero or less makes
     * CountDownTimer finish at once. Each tick shows the whole seconds left; for example, 3599400
     * ms becomes 3599. Finishing hides the price line and the free time.
     */
    private void countDown2() {
        //第一个参数表示总时间，第二个参数表示间隔时间。
        mTimer = new CountDownTimer(mCurrentMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                mCurrentMillis = time;
                String freeTimeText = DateUtil.toDhmsStyle(mCurrentMillis);
                mTvFreeTime.setText(freeTimeText);
            }

            @Override
            public void onFinish() {
                mTvTicketMemberInfo.setVisibility(View.GONE);
                mTvFreeTime.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        // Builds the share link from storyId, adding userNo when the user has one, formats it with
        // the anchor and the story name, copies it and shows a toast. It needs a story already
        // shown, because it reads authorName and mStoryInf.
        String userNo = App.getUserInfo().getUserNo();
        String storyIdText;
        if (TextUtils.isEmpty(userNo)) {
            storyIdText = "http://story.example/app/#/book?id=" + storyId;
        } else {
            storyIdText = "http://story.example/app/#/book?id=" + storyId + "&userNo=" + userNo;
        }
        String format = StringUtil.format(this, R.string.copy_detail_link, authorName.toString(), mStoryInf.getStory().getName(),
                storyIdText);
        StringUtil.copy(this, format);
        Utils.showToast("复制成功");
    }

    /**
     * 分享到朋友
     */
    private void shareSendToFriend() {
        // Shares the story to a WeChat chat as a mini program card. The path carries the story id
        // and an optional userNo, and the thumbnail comes from bitmap2Bytes with a 120-byte
        // target.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //    兼容低版本的网页链接  若手机 微信版本不支持跳到小程序，就跳转到webpageUrl
        miniProgramObj.webpageUrl = " ";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

        String userNo = App.getUserInfo().getUserNo();
        if (TextUtils.isEmpty(userNo)) {
            miniProgramObj.path = "pages/detail/book?id=" + storyId;
        } else {
            miniProgramObj.path = "pages/detail/book?id=" + storyId + "&userNo=" + userNo;
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mStoryInf.getStory().getShareTitle();

        byte[] buffer = bitmap2Bytes(mShareBitmap, 120);
        msg.thumbData = buffer;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        Constants.wx_api.sendReq(req);
    }

    /**
     * Encodes as PNG first. While the bytes exceed needWidth, it re-encodes as JPEG at quality
     * 100, then 90, and so on down to 20, and then stops even if the result is still too large.
     * needWidth is compared with a byte count, not a pixel width.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int needWidth) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;
        // Keep lowering the JPEG quality while the output is still larger than needWidth bytes
        while (baos.toByteArray().length > needWidth && options != 10) {
            // Empty the baos to prepare for the next compression
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 分享到朋友圈
     */
    private void shareWebPageToTimeline() {
        // Shares a web link to the WeChat timeline, with a 40 by 40 thumbnail scaled from the
        // share bitmap.
        WXWebpageObject webpage = new WXWebpageObject();
        String userNo = App.getUserInfo().getUserNo();
        if (TextUtils.isEmpty(userNo)) {
            webpage.webpageUrl = "http://story.example/app/#/book?id=" + storyId;
        } else {
            webpage.webpageUrl = "http://story.example/app/#/book?id=" + storyId + "&userNo=" + userNo;
        }
        LogUtil.d("shareWebPageToTimeline", webpage.webpageUrl);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mStoryInf.getStory().getShareTitle();

        Bitmap bitmap = Bitmap.createScaledBitmap(mShareBitmap, 40, 40, true);

        byte[] thumbData = Utils.bmpToByteArray(bitmap, true);
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        Constants.wx_api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so each request gets a fresh tag;
        // a null type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDetailEvent(CloseDetailEvent event) {
        // Another screen can close this page by posting a CloseDetailEvent with close set.
        if (event.isClose()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        // Only a successful WeChat share is reported.
        if (event.isSuccess()) {
            mPresenter.shareToReport();
        }

    }


    /**
     * Built lazily by showInfoDifferent and kept for the page's life, so their callbacks keep
     * reading the event that built them. onDestroy drops both.
     */
    private PurchaseGuideDialog dialogVip;
    private PurchaseGuideDialog dialogTicket;

    /**
     * Type 1 or 3 builds the member guide dialog and type 2 builds the ticket guide, each only
     * once; other types build nothing.
     */
    private void showInfoDifferent(PlayerInfoEvent event) {

        int type = event.getType();
        LogUtil.d("showInfoDifferent", type);
        //VIP 付费
        if (type == 1 || type == 3) {
            if (dialogVip == null) {
                dialogVip = new PurchaseGuideDialog.Builder(this)
                        .setLayout(R.layout.dialog_purchase_guide)
                        .onCallBack(new PurchaseGuideDialog.CallBack() {

                            @Override
                            public void onLoadImage(ImageView imageView) {
                                Glide.with(imageView.getContext())
                                        .load(event.getCurrentStoryImg())
                                        .into(imageView);
                            }

                            @Override
                            public void onLoadText(TextView valueView, TextView nameView) {
                                nameView.setText("整本：");
                                // The whole-book price is episodePrice times tNum, passed as a
                                // string to AmountUtil.changeF2Y and prefixed with ￥. For example,
                                // 100 and 5 pass "500".
                                valueView.setText("￥" + AmountUtil.changeF2Y("" + (event.getEpisodePrice() * event.gettNum())));

                            }

                            @Override
                            public void onBottomView(BottomSheetDialog dialog, Button bottomView) {
                                bottomView.setText("成为会员免费畅听");
                                bottomView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // The sheet is dismissed before the purchase page opens
                                        // with contract 0.
                                        enterPurchasePage(0);
                                    }
                                });
                            }

                            @Override
                            public void onClose() {
                                // Closing the guide offers a welfare dialog whose button also
                                // leads to the contract 0 purchase page.
                                new WelfareDialog()
                                        .setText("恭喜你\n开通会员可赢全额返现")
                                        .setButtonClick(new WelfareDialog.Click() {
                                            @Override
                                            public void onClose(@NonNull WelfareDialog dialog) {
                                                dialog.dismiss();
                                                enterPurchasePage(0);
                                            }

                                        }).show(getSupportFragmentManager(), "");

                            }

                        })
                        .build();
            }
        } else if (type == 2) {
            if (dialogTicket == null) {
                dialogTicket = new PurchaseGuideDialog.Builder(this)
                        .setLayout(R.layout.dialog_purchase_guide)
                        .onCallBack(new PurchaseGuideDialog.CallBack() {

                            @Override
                            public void onLoadImage(ImageView imageView) {
                                Glide.with(imageView.getContext())
                                        .load(event.getCurrentStoryImg())
                                        .into(imageView);
                            }

                            @Override
                            public void onLoadText(TextView valueView, TextView nameView) {
                                int sellType = event.getSellType();
                                // sellType 0 shows the per-episode ticket count and 1 the
                                // whole-book count; other values leave both views unset.
                                if (sellType == 0) {
                                    nameView.setText("每集：");
                                    valueView.setText(event.getEnergyNum() + "听书券");
                                } else if (sellType == 1) {
                                    nameView.setText("整本：");
                                    valueView.setText(event.getStoryEnergyNum() + "听书券");
                                }
                            }

                            @Override
                            public void onBottomView(BottomSheetDialog dialog, Button bottomView) {
                                bottomView.setText("购买听书券");
                                bottomView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        enterPurchasePage(1);
                                    }
                                });
                            }

                            @Override
                            public void onClose() {
                                new WelfareDialog()
                                        .setText("恭喜你\n购买听书券可赢全额返现")
                                        .setButtonClick(new WelfareDialog.Click() {
                                            @Override
                                            public void onClose(@NonNull WelfareDialog dialog) {
                                                dialog.dismiss();
                                                enterPurchasePage(1);

                                            }

                                        }).show(getSupportFragmentManager(), "");
                            }
                        })
                        .build();


            }
        }


    }

    /**
     * 进入购买界面
     *
     * @param contractInfo
     */
    private void enterPurchasePage(int contractInfo) {

        // Uses the same CONTRACT_INFO key as startRechargePage, passed as a bundle through
        // ActivityUtils.
        Bundle bundle = new Bundle();
        bundle.putInt("CONTRACT_INFO", contractInfo);
        ActivityUtils.startActivity(bundle, RechargeActivity.class);
    }

    /**
     * A play event for this page's story schedules a detail reload 500 ms later on App's handler.
     * Then the guide dialogs are prepared. When the event names an episode, the inherited play
     * fields and the quick-control bar take its values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        //收到播放数据
        if (!TextUtils.isEmpty(storyId) && storyId.equals(event.getStoryId())) {
            //只有是相同的时候才进行刷新
            App.getHandler().postDelayed(() -> mPresenter.getDetailStoryInfo(storyId), 500);
        }
        if (event == null) {
            return;
        }
        showInfoDifferent(event);
        if (!TextUtils.isEmpty(event.getEpisodeId())) {

            // mEpisodeId drives the row highlight in EpisodeHolder and the quick-control
            // navigation, while mStoryId and mStoryName feed onPlayerListClick.
            mEpisodeId = event.getEpisodeId();
            mStoryId = event.getStoryId();
            mCurrentTime = event.getCurrentTime();
            mStoryName = event.getStoryName();
            if (mQuickControlsFragment != null) {
                mQuickControlsFragment.setStoryName(event.getStoryName());
                mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                //设置最大值
                mQuickControlsFragment.setPlayMax(event.getTotalTime());
                mQuickControlsFragment.setPlayProgress(mCurrentTime);
            }

        }
    }

    /**
     * An event with an episode id updates the play fields, the play state and the quick-control
     * bar. An event without one falls back to the stored play history, which is applied only when
     * the bar exists and the record names an episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getEpisodeId())) {
                mEpisodeId = event.getEpisodeId();
                mStoryId = event.getStoryId();
                mCurrentTime = event.getCurrentTime();
                mStoryName = event.getStoryName();
                setStatus(event.getStateType());
                if (mQuickControlsFragment != null) {
                    mQuickControlsFragment.setStoryName(event.getStoryName());
                    mQuickControlsFragment.setEpisodeName(event.getEpisodeName());
                    mQuickControlsFragment.setImageUrl(event.getCurrentStoryImg());
                    //设置最大值
                    mQuickControlsFragment.setPlayMax(event.getTotalTime());
                    mQuickControlsFragment.setPlayProgress(event.getCurrentTime());
                }

            } else {
                PlayHistoryInfo temp_info = getPlayHistoryRecord();
                if (mQuickControlsFragment != null && !TextUtils.isEmpty(temp_info.getPlayEpisodeId())) {
                    mEpisodeId = temp_info.getPlayEpisodeId();
                    mStoryId = temp_info.getPlayStoryId();
                    mCurrentTime = temp_info.getPlayCurrentTime();
                    mStoryName = temp_info.getPlayStoryName();
                    //设置进度条
                    mQuickControlsFragment.setPlayMax(temp_info.getTotalTime());
                    mQuickControlsFragment.setPlayProgress(mCurrentTime);

                    mQuickControlsFragment.setImageUrl(temp_info.getPlayShowImg());
                    mQuickControlsFragment.setStoryName(temp_info.getPlayStoryName());
                    mQuickControlsFragment.setEpisodeName(temp_info.getPlayEpisodeName());
                }
            }
        }
    }

    /**
     * Opens the player on the last known episode, and does nothing before any episode is known.
     */
    @Override
    public void onNavigationClick() {
        if (TextUtils.isEmpty(mEpisodeId)) {
            return;
        }
        openPlayer(mEpisodeId);
    }

    /**
     * Opens the play list of the playing story, mStoryId, which can differ from this page's
     * storyId.
     */
    @Override
    public void onPlayerListClick() {
        if (TextUtils.isEmpty(mEpisodeId)) {
            return;
        }
        Map<String, Serializable> map = new HashMap<>();
        PlayerListBeanParams paramsBean = new PlayerListBeanParams();
        paramsBean.setStoryId(mStoryId);
        paramsBean.setName(mStoryName);
        map.put("PLAY_LIST_KEY", paramsBean);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent sateEvent) {
        int stateType = sateEvent.getStateType();
        LogUtil.d("mainactivity:", "onPlayerSateEvent:" + stateType);
        // Forwards the state to the inherited setStatus.
        setStatus(stateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The bar always takes the new position, but mCurrentTime keeps its last value when the
        // position is 0 or negative.
        int currentPosition = event.getCurrentPosition();
        LogUtil.d("onMessageEvent:", currentPosition);
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayProgress(currentPosition);
        }
        if (currentPosition > 0) {
            mCurrentTime = currentPosition;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalEvent(TotalTimeEvent event) {
        LogUtil.d("totalEvent:", event.getTotal());
        if (mQuickControlsFragment != null) {
            mQuickControlsFragment.setPlayMax(event.getTotal());
        }
    }

    /**
     * Unregisters from EventBus. A page opened from a VIEW link then starts MainActivity on the
     * way out, and the timer is stopped and the cached dialogs released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mFromPage == 113) {
            turnToActivity(MainActivity.class);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        dialogTicket = null;
        dialogVip = null;
    }


    /**
     * Uses one layout for every label, and LabelHolder binds each row.
     */
    class LabelAdapter extends RecyclerAdapter<Label> {

        @Override
        protected int getItemViewType(int position, Label labelText) {
            return R.layout.item_story_label;
        }

        @Override
        protected ViewHolder<Label> onCreateViewHolder(View root, int viewType) {
            return new LabelHolder(root);
        }
    }

    /**
     * Uses one layout for every episode, and EpisodeHolder binds each row.
     */
    class EpisodeAdapter extends RecyclerAdapter<EpisodeNew> {

        @Override
        protected int getItemViewType(int position, EpisodeNew episode) {
            return R.layout.item_episode_story;
        }

        @Override
        protected ViewHolder<EpisodeNew> onCreateViewHolder(View root, int viewType) {
            return new EpisodeHolder(root);
        }
    }

    class EpisodeHolder extends RecyclerAdapter.ViewHolder<EpisodeNew> {
        @BindView(R.id.tv_episode_prompt)
        TextView mTvEpisodePrompt;
        @BindView(R.id.tv_episode_content)
        TextView mTvEpisodeContent;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;

        public EpisodeHolder(View itemView) {
            super(itemView);
        }

        /**
         * Badge priority: a new episode shows the new image. Otherwise a bought episode hides the
         * badge, and an unbought one follows its privilege as the header does, but with the
         * right-side images. Other privilege values leave the badge as it was.
         */
        @Override
        protected void onBind(EpisodeNew data) {
            //状态
            if (data.getIsNew() == 1) {
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.xqy_jiaobiao_new);
            } else {
                if (data.getIsBuy() == 1) {
                    mIvStatus.setVisibility(View.GONE);
                } else {
                    //没有购买
                    if (data.getPlayPrivilege() == 0) {
                        mIvStatus.setVisibility(View.GONE);
                    } else if (data.getPlayPrivilege() == 1 || data.getPlayPrivilege() == 3) {
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.xqy_jiaobiao_vip_right);
                    } else if (data.getPlayPrivilege() == 2) {
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.xqy_jiaobiao_fufei_right);
                    }
                }
            }
            // Highlights the row whose id equals the playing mEpisodeId. For example, order number
            // 3 is shown as 第3集.
            if (!TextUtils.isEmpty(mEpisodeId) && mEpisodeId.equals(data.getId())) {
                mTvEpisodePrompt.setTextColor(mContext.getResources().getColor(R.color.item_playing_color));
                mTvEpisodeContent.setTextColor(mContext.getResources().getColor(R.color.item_playing_color));
            } else {
                mTvEpisodePrompt.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                mTvEpisodeContent.setTextColor(mContext.getResources().getColor(R.color.color_888888));
            }
            mTvEpisodePrompt.setText("第" + data.getOrderNum() + "集");
            mTvEpisodeContent.setText(data.getName());

        }

        @OnClick(R.id.ll_item_root_view)
        void rootViewClick() {
            // Opens the player on the row's bound episode.
            openPlayer(mData.getId());
        }

    }

    class LabelHolder extends RecyclerAdapter.ViewHolder<Label> {
        @BindView(R.id.tv_label_name)
        TextView mTvLabelName;

        public LabelHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Label data) {
            mTvLabelName.setText(data.getLabelName());
        }

        @OnClick(R.id.fr_label)
        void labelClick() {
            // Tapping a label starts a search on that label.
            turnToSearchActivity(mData);
        }
    }
}
