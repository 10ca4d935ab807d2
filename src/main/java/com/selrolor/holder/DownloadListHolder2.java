/*
 * Fills one row of a download list with the episode title, the story name and a progress value
 * read from the downloader. Each row holder gets the download manager once. Every bind then looks
 * up the item's download record by its id.
 */
package com.selrolor.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.downloader.DownloadManagerImpl;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.view.DownloadProgressView;

public class DownloadListHolder2 extends RecyclerAdapter.ViewHolder<DownLoad> {
    @BindView(R.id.tv_episode_name)
    TextView mTvEpisodeName;

    @BindView(R.id.tv_story_name)
    TextView mTvStoryName;

    @BindView(R.id.iv_down_load_progress)
    DownloadProgressView mIvDownloadProgress;

    private DownloadManager manager;
    private Context mContext;

    public DownloadListHolder2(View view, Context context) {
        super(view);
        mContext = context;
        //初始化下载的管理类
        manager = DownloadManagerImpl.getInstance(mContext, null);
    }

    @Override
    protected void onBind(DownLoad downLoad) {
        mTvEpisodeName.setText(downLoad.getTitle());
        mTvStoryName.setText(downLoad.getStoryName());

        // The record must exist, because its fields are read right after this call.
        DownloadInfo downloadById = manager.getDownloadById(downLoad.getId());

        downloadById.getDownloadListener();

        // Progress is a percentage with the fraction dropped by the cast. For example, 333 of 1000
        // bytes gives 33.3, which is shown as 33.
        mIvDownloadProgress.setProgress((long) (downloadById.getProgress()*100.0/downloadById.getSize()));
    }
}
