/*
 * Shows the downloaded episodes of one story passed in the launch bundle and lets the user play or
 * delete them. initArgs stores the story, initWidget builds the list and gets the database
 * controller and download manager, and initData fills the list, header and size prompt from the
 * database. EventBus delivers playback and download events on the main thread. The handlers update
 * mCurrentPlayerEpisodeId or reload the data, then redraw every row so the holder can highlight
 * the playing episode. Deletion goes through deleteData, which removes the database row, the
 * download record and the file, and then calls refreshData to update the list.
 */
package com.selrolor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.EpisodeInfLocal;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.bean.StoryInfLocal;
import com.selrolor.common.PlayManager;
import com.selrolor.common.tools.FileUtils;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;
import com.selrolor.common.wiget.dialog.CommonPromptSingleBtnDialog;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.db.DBController;
import com.selrolor.downloader.DownloadService;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.event.DownLoadEvent;
import com.selrolor.event.PlayStateEvent;
import com.selrolor.event.PlayerHistoryInfoEvent;
import com.selrolor.event.PlayerInfoEvent;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载详情
 */
public class DownloadDetailActivity extends BaseOpenActivity implements RecyclerAdapter.AdapterListener<EpisodeInfLocal> {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_story_logo)
    ImageView mIvStoryLogo;
    @BindView(R.id.tv_book_name)
    TextView mTvBookName;
    @BindView(R.id.tv_down_load_prompt)
    TextView mTvDownloadPrompt;
    DownloadDetailAdapter mAdapter;

    /**
     * Story read from the storyInfo key; while it is null, initData fills nothing.
     */
    private StoryInfLocal local;
    /**
     * The same list object is handed to the adapter, and refreshData removes from it and hands it
     * back, so the list and the adapter stay in step.
     */
    private List<EpisodeInfLocal> mEpisodeInfos;
    private DBController mController;
    /**
     * Id of the episode the player reports; the matching row is drawn in the playing color and
     * deleteItem refuses to delete it.
     */
    private String mCurrentPlayerEpisodeId;
    private DownloadManager downloadManager;

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves local null.
            local = (StoryInfLocal) bundle.get("storyInfo");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // If anything in this block throws SQLException, the steps after it are skipped, and
        // mController or downloadManager stays null.
        try {
            mTvTitle.setText("下载详情");
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new DownloadDetailAdapter();
            mRecycler.setAdapter(mAdapter);
            mAdapter.setListener(this);
            mController = DBController.getInstance(DownloadDetailActivity.this.getApplicationContext());
            downloadManager = DownloadService.getDownloadManager(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (null != local) {
            // Reloads from the database on every call, so onDownLoadEvent can call initData again
            // to pick up newly finished downloads.
            mEpisodeInfos = mController.findDownloadedEpisodeInfByStoryId(local.getId());
            mAdapter.replace(mEpisodeInfos);
            Glide.with(this).load(local.getIcon()).into(mIvStoryLogo);
            mTvBookName.setText(local.getStoryName());
            //恢复播放数据
            PlayManager.getPlayerHistory(mContext);
            // Runs after mEpisodeInfos is set, because the prompt uses its size.
            updateDownPrompt();
        }

    }

    private void updateDownPrompt() {
        // Fills s_cache_prompt with the story's total downloaded size, formatted by FileUtils, and
        // the number of episodes in the list; three episodes, for example, give a count of 3 next
        // to their summed size.
        String prompt = StringUtil.format(this,R.string.s_cache_prompt, FileUtils.formatFileSize(mController.findEpisodeAllFileSizeByStoryId(local.getId())),mEpisodeInfos.size());
        mTvDownloadPrompt.setText(prompt);
    }

    /**
     * Every episode uses the item_download_info layout, whose id is returned as the view type.
     */
    private class DownloadDetailAdapter extends RecyclerAdapter<EpisodeInfLocal> {

        @Override
        protected ViewHolder<EpisodeInfLocal> onCreateViewHolder(View root, int viewType) {
            return new DownloadDetailHolder(root);
        }

        @Override
        protected int getItemViewType(int position, EpisodeInfLocal episode) {
            return R.layout.item_download_info;
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, EpisodeInfLocal episode) {
        String path = episode.getPath();
        File downLoadFile = new File(path);
        boolean fileExists = downLoadFile.exists();
        // A file removed outside the app gets a one-button dialog instead of playback. Its button
        // calls deleteData directly, without deleteItem's confirm dialog.
        if (!fileExists) {
            new CommonPromptSingleBtnDialog(DownloadDetailActivity.this, "提示", "音频已被其他软件误删，要避免该问题，请勿清理时刻听书应用数据", "确定", (v) -> deleteData(episode)).show();
            return;
        }
        // Passes the episode's stored currentTime, which onBind may have refreshed from the
        // database for the playing episode.
        openPlayerActivity(episode.getId(),episode.getCurrentTime(), false, -1,true);
    }

    /**
     * 更新item播放状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerSateEvent(PlayStateEvent event) {
        int stateType = event.getStateType();
        setStatus(stateType);
    }

    private void setStatus(int stateType) {
        // Only state types 1, 2, 3, 4, 6 and 7 redraw the list; a type of 0 or 5, for example,
        // leaves the rows as they are.
        if (stateType == 1 || stateType == 2 || stateType == 3
                || stateType == 4 || stateType == 6 || stateType == 7) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, EpisodeInfLocal local) {

    }

    /**
     * 点击删除
     *
     * @param local
     */
    private void deleteItem(final EpisodeInfLocal local) {
        // The playing episode is refused with a toast before any dialog is shown.
        if (!TextUtils.isEmpty(mCurrentPlayerEpisodeId) && mCurrentPlayerEpisodeId.equals(local.getId())) {
            Utils.showToast("正在播放当前集，不能删除");
            return;
        }
        String tips = getResources().getString(R.string.tips);
        String tipsContent = getResources().getString(R.string.tips_content);
        String tipsLeftText = getResources().getString(R.string.tips_left_text);
        String tipsRightText = getResources().getString(R.string.tips_right_text);
        CommonPromptDialog dialog = new CommonPromptDialog(DownloadDetailActivity.this, tips, tipsContent, tipsLeftText, tipsRightText, new CommonPromptDialog.OnButtonClickListener() {
            @Override
            public void onButton1Click(View view) {
            }

            @Override
            public void onButton2Click(View view) {
                // Only the second button deletes; the first does nothing here.
                deleteData(local);
            }
        });
        dialog.show();
    }

    private void deleteData(EpisodeInfLocal local) {
        // The database row is deleted first. The download record and the file are removed only if
        // at least one row was deleted, so a count of zero leaves everything, including the list,
        // unchanged.
        int delete = mController.deleteEpisodeInfo(local.getId());
        if (delete > 0) {
            LogUtil.d("deleteItem", delete);
            LogUtil.d("deleteItem", "删除数据库记录成功");
            DownloadManager downloadManager = this.downloadManager;
            // Looks up the manager's record by the same episode id used for the database row.
            downloadManager.remove(downloadManager.getDownloadById(local.getId()));
            FileUtils.deleteFile(local.getPath());
            refreshData(local);
        }
    }

    private void refreshData(EpisodeInfLocal local) {
        // remove returns false when the object is not in the list, and then the adapter, the
        // prompt and the story state are left alone.
        boolean remove = mEpisodeInfos.remove(local);
        if (remove) {
            mAdapter.replace(mEpisodeInfos);
            updateDownPrompt();
            List<EpisodeInfLocal> downloadedEpisodes = mController.findDownloadedEpisodeInfByStoryId(local.getStoryId());
            // Only a null result marks the story unfinished; any list returned, even an empty one,
            // leaves the story's state as it is.
            if (downloadedEpisodes == null) {
                mController.updateStoryStateUnFinish(local.getStoryId());
            }
        }
    }

    /**
     * Row for one downloaded episode. The generated binding fills its fields, and ivStateClick
     * deletes the row's bound mData.
     */
    class DownloadDetailHolder extends RecyclerAdapter.ViewHolder<EpisodeInfLocal> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_p_num)
        TextView mTvPNum;
        @BindView(R.id.tv_file_size)
        TextView mTvFileSize;
        @BindView(R.id.tv_listened)
        TextView mTvListened;
        @BindView(R.id.iv_play_state)
        ImageView mIvPlayState;
        @BindView(R.id.iv_state)
        ImageView mIvState;

        public DownloadDetailHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(EpisodeInfLocal episode) {
            // 更新播放状态
            if (!TextUtils.isEmpty(mCurrentPlayerEpisodeId) && mCurrentPlayerEpisodeId.equals(episode.getId())) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.item_playing_color));
                // For the playing episode, currentTime is reread from the database and written
                // back into the list object before the listened label is built.
                EpisodeInfLocal curEpisodeInf = mController.findEpisodeInfByEpisodeId(episode.getId());
                if (null != curEpisodeInf) {
                    episode.setCurrentTime(curEpisodeInf.getCurrentTime());
                }
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.common_text_color1));
            }
            mTvName.setText(episode.getName());
            mTvFileSize.setText(FileUtils.formatFileSize(episode.getFileSize()));
            int time = episode.getCurrentTime();
            // Zero seconds shows the not-yet-heard text. Otherwise the time goes through secToTime
            // and follows the listened prefix, so 125 seconds shows secToTime(125).
            if (time == 0) {
                mTvListened.setText("未听");
            } else {
                String secToTime = StringUtil.secToTime(time);
                mTvListened.setText("已听"+secToTime);
            }
        }


        @OnClick(R.id.iv_state)
        void ivStateClick() {
            // Goes through deleteItem, so the playing check and the confirm dialog apply.
            deleteItem(mData);
        }
    }

    /**
     * 播放器服务更新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayInfoEvent(PlayerInfoEvent event) {
        if (event != null) {
            String id = event.getEpisodeId();
            // Stores the reported id and redraws every row so onBind moves the highlight.
            mCurrentPlayerEpisodeId = id;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownLoadEvent(DownLoadEvent event) {
        // Any download event reloads the whole screen, including the play history request and the
        // size prompt.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playHistoryInfoEvent(PlayerHistoryInfoEvent event) {
        if (event != null) {
            String id = event.getEpisodeId();
            // Handled the same way as PlayerInfoEvent.
            mCurrentPlayerEpisodeId = id;
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_download_detail;
    }

    @OnClick(R.id.tv_download_more)
    void downloadMoreClick(){
        Map<String, Serializable> params1 = new HashMap<>();
        PlayerListBeanParams params = new PlayerListBeanParams();
        // Needs local to be set; sends the story id and name to PlayListActivity in a
        // PlayerListBeanParams stored under PLAY_LIST_KEY.
        params.setStoryId(local.getId());
        params.setName(local.getStoryName());
        params1.put("PLAY_LIST_KEY", params);
        turnToActivityWithFromRightToLeftAnim(PlayListActivity.class,params1);
    }
}
