package com.selrolor.frags;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.PlayManager;
import com.selrolor.common.app.BaseFragment;
import com.selrolor.view.PlayProgressView;

/**
 * The mini player bar under the screens: cover, story and episode, play/pause with the progress
 * around it, and the play list button. A tap on the bar opens the player. The host screen feeds it
 * through the setters; values that come before the view exists are shown once it does.
 */
public class QuickControlsFragment extends BaseFragment {

    @BindView(R.id.iv_quick_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_quick_story_name)
    TextView mTvStoryName;
    @BindView(R.id.tv_quick_episode_name)
    TextView mTvEpisodeName;
    @BindView(R.id.pv_quick_play)
    PlayProgressView mPvPlay;

    private String mStoryName, mEpisodeName, mImageUrl;
    private int mPlayMax, mPlayProgress;
    private boolean isPlaying;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_quick_controls;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mPvPlay.setMax(1);
    }

    @Override
    protected void initData() {
        super.initData();
        showAll();
    }

    public void setStoryName(String storyName) {
        mStoryName = storyName;
        if (mTvStoryName != null) mTvStoryName.setText(storyName);
    }

    public void setEpisodeName(String episodeName) {
        mEpisodeName = episodeName;
        if (mTvEpisodeName != null) mTvEpisodeName.setText(episodeName);
    }

    /**
     * @param imageUrl the story's cover
     */
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        if (mIvCover != null && !TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvCover);
        }
    }

    /**
     * @param max the episode's length, in seconds
     */
    public void setPlayMax(int max) {
        mPlayMax = max;
        if (mPvPlay != null && max > 0) {
            mPvPlay.setMax(max);
            mPvPlay.setProgress(mPlayProgress);
        }
    }

    /**
     * @param progress the position, in seconds
     */
    public void setPlayProgress(int progress) {
        mPlayProgress = progress;
        if (mPvPlay != null) mPvPlay.setProgress(progress);
    }

    /**
     * The player's state: 0 playing, 1 paused, 2 finished, 3 error; others (buffering, loading)
     * leave playing/paused as it was.
     */
    public void setStatus(int stateType) {
        if (stateType == 0) {
            isPlaying = true;
        } else if (stateType == 1 || stateType == 2 || stateType == 3) {
            isPlaying = false;
        } else {
            return;
        }
        showPlaying();
    }

    private void showAll() {
        setStoryName(mStoryName);
        setEpisodeName(mEpisodeName);
        setImageUrl(mImageUrl);
        setPlayMax(mPlayMax);
        setPlayProgress(mPlayProgress);
        showPlaying();
    }

    private void showPlaying() {
        if (mPvPlay == null) return;
        if (isPlaying) {
            mPvPlay.start();
        } else {
            mPvPlay.pause();
        }
    }

    /**
     * Pauses while playing, else plays (the player picks up the last record when nothing is
     * loaded yet).
     */
    @OnClick(R.id.pv_quick_play)
    void playClick() {
        if (isPlaying) {
            PlayManager.pause(mContext);
        } else {
            PlayManager.play(mContext);
        }
    }

    @OnClick(R.id.ll_quick_controls)
    void barClick() {
        if (getActivity() instanceof BasePresenterOpenActivity) {
            ((BasePresenterOpenActivity<?>) getActivity()).onNavigationClick();
        }
    }

    @OnClick(R.id.tv_quick_list)
    void listClick() {
        if (getActivity() instanceof BasePresenterOpenActivity) {
            ((BasePresenterOpenActivity<?>) getActivity()).onPlayerListClick();
        }
    }
}
