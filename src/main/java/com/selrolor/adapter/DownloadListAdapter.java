package com.selrolor.adapter;

import android.content.Context;
import android.view.View;

import com.selrolor.R;
import com.selrolor.bean.EpisodeInfLocal;
import com.selrolor.bean.StoryInfLocal;
import com.selrolor.common.FileManager;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.db.DBController;
import com.selrolor.downloader.DownloadService;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.event.DownLoadEvent;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.holder.DownloadListHolder2;
import com.selrolor.listener.MyDownloadListener;

import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The tasks of DownloadingActivity, one DownloadListHolder2 row each, downloaded by the app's
 * downloader. A tap pauses or resumes one task; start/pause all acts on every one. A finished
 * episode goes into the local database as downloaded, and DownLoadEvent tells the lists that show
 * downloads.
 */
public class DownloadListAdapter extends RecyclerAdapter<DownLoad> {

    private final Context mContext;
    private final OnStateListener mStateListener;
    private final DownloadManager mManager;

    public DownloadListAdapter(Context context, OnStateListener listener) {
        mContext = context;
        mStateListener = listener;
        mManager = DownloadService.getDownloadManager(context);
        setListener(new AdapterListenerImpl<DownLoad>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, DownLoad downLoad) {
                startOrPause(mManager.getDownloadById(downLoad.getId()));
            }
        });
    }

    @Override
    protected int getItemViewType(int position, DownLoad downLoad) {
        return R.layout.item_download_list;
    }

    @Override
    protected ViewHolder<DownLoad> onCreateViewHolder(View root, int viewType) {
        return new DownloadListHolder2(root, mContext);
    }

    /**
     * Shows the tasks; a new one starts downloading, one the downloader already has keeps its
     * state until pauseOrResume.
     */
    public void setDownloadingData(List<DownLoad> downLoads) {
        for (DownLoad downLoad : downLoads) {
            DownloadInfo info = mManager.getDownloadById(downLoad.getId());
            if (info == null) {
                info = FileManager.createDownloadInfo(mContext, downLoad);
                info.setDownloadListener(new TaskListener(info, downLoad));
                mManager.download(info);
            } else {
                info.setDownloadListener(new TaskListener(info, downLoad));
            }
        }
        replace(downLoads);
    }

    public void setDownloadingData(DownLoad downLoad) {
        setDownloadingData(Collections.singletonList(downLoad));
    }

    /**
     * Once the rows are shown: the tasks that stand paused or failed go on.
     */
    public void pauseOrResume() {
        for (DownLoad downLoad : getItems()) {
            mManager.resume(mManager.getDownloadById(downLoad.getId()));
        }
        notifyState();
    }

    /**
     * While a task runs, pauses all; else resumes all.
     */
    public void onStartOrPauseAllTask() {
        boolean pause = hasRunningTask();
        for (DownLoad downLoad : getItems()) {
            DownloadInfo info = mManager.getDownloadById(downLoad.getId());
            if (pause) {
                mManager.pause(info);
            } else {
                mManager.resume(info);
            }
        }
        notifyState();
    }

    /**
     * A tap on a row: pauses its task while it runs, else resumes it.
     */
    private void startOrPause(DownloadInfo info) {
        if (isRunning(info)) {
            mManager.pause(info);
        } else {
            mManager.resume(info);
        }
        notifyState();
    }

    private static boolean isRunning(DownloadInfo info) {
        return info != null && (info.getStatus() == DownloadInfo.STATUS_WAIT || info.getStatus() == DownloadInfo.STATUS_DOWNLOADING);
    }

    private boolean hasRunningTask() {
        for (DownLoad downLoad : getItems()) {
            if (isRunning(mManager.getDownloadById(downLoad.getId()))) {
                return true;
            }
        }
        return false;
    }

    private void notifyState() {
        if (mStateListener != null) {
            mStateListener.onState(hasRunningTask());
        }
    }

    /**
     * Keeps the downloaded episode and its story in the local database.
     */
    private void saveDownloaded(DownloadInfo info, DownLoad downLoad) {
        try {
            DBController controller = DBController.getInstance(mContext);
            EpisodeInfLocal episode = new EpisodeInfLocal();
            episode.setId(downLoad.getId());
            episode.setName(downLoad.getTitle());
            episode.setOrderNo(downLoad.getOrderNo());
            episode.setStoryId(downLoad.getStoryId());
            episode.setStoryName(downLoad.getStoryName());
            episode.setIcon(downLoad.getStoryIcon());
            episode.setPath(info.getPath());
            episode.setFileSize(info.getSize());
            episode.setIsFinish(1);
            controller.createOrUpdateEpisodeInf(episode);
            StoryInfLocal story = new StoryInfLocal();
            story.setId(downLoad.getStoryId());
            story.setStoryName(downLoad.getStoryName());
            story.setIcon(downLoad.getStoryIcon());
            story.setIsFinish(1);
            controller.createOrUpdateStoryInf(story);
        } catch (SQLException e) {
            LogUtil.d("DownloadListAdapter", e.getMessage());
        }
    }

    /**
     * Each state change of a task redraws its row and tells the screen whether any task runs.
     */
    private class TaskListener extends MyDownloadListener {
        private final DownloadInfo info;
        private final DownLoad downLoad;

        TaskListener(DownloadInfo info, DownLoad downLoad) {
            super(info, new SoftReference<Object>(downLoad));
            this.info = info;
            this.downLoad = downLoad;
        }

        @Override
        public void onDownloadSuccess() {
            saveDownloaded(info, downLoad);
            EventBus.getDefault().post(new DownLoadEvent());
            super.onDownloadSuccess();
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            int position = getItems().indexOf(downLoad);
            if (position >= 0) {
                notifyItemChanged(position);
            }
            notifyState();
        }
    }

    public interface OnStateListener {
        void onState(boolean hasRunningTask);
    }
}
