/*
 * Shows downloads in progress: either every episode of one story or a single download, chosen by
 * the DOWN_LOAD_DETAIL_TYPE bundle value. initArgs stores the type and its payload. initWidget
 * builds the list around a DownloadListAdapter and passes the data through setData. After the
 * first layout pass, the adapter's pauseOrResume is called once. The adapter reports back through
 * onState, which relabels the button that starts or pauses all downloads.
 */
package com.selrolor.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.R;
import com.selrolor.adapter.DownloadListAdapter;
import com.selrolor.common.app.BaseActivity;
import com.selrolor.downloader.DownloadService;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.factory.data.bean.download.DownloadInf;

import java.util.List;

/**
 * 下载中
 */
public class DownloadingActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, DownloadListAdapter.OnStateListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_start_all)
    LinearLayout mLlStartAll;
    @BindView(R.id.tv_pause_or_start)
    TextView mTvPauseOrStart;
    @BindView(R.id.ll_clear_all)
    LinearLayout mLlClearAll;
    private DownLoad mDownLoad;
    private DownloadListAdapter mDownloadAdapter;
    private DownloadInf mDownloadInf;
    private DownloadManager downloadManager;

    // 0为story类型，1为单个
    private int type;

    @OnClick(R.id.iv_back)
    void onIvBackClick() {
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mTvTitle.setText("下载中");
        mDownloadAdapter = new DownloadListAdapter(this, this);
        mRecycler.setAdapter(mDownloadAdapter);

        downloadManager = DownloadService.getDownloadManager(this);
        //当 RecyclerView 的布局加载完毕时回调
        mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setData();
    }

    private void setData() {
        // Relies on initArgs having set type and the matching payload; type is 0 unless set.
        if (type == 0) {
            // For a story, each DownLoad gets the story's id, name and image URL before the list
            // goes to the adapter, so every item carries its story's data.
            String id = mDownloadInf.getStoryId();
            String storyName = mDownloadInf.getStoryName();
            String imgUrl = mDownloadInf.getStoryImgUrl();
            List<DownLoad> arr = mDownloadInf.getArr();
            for (DownLoad downLoad : arr) {
                downLoad.setStoryId(id);
                downLoad.setStoryName(storyName);
                downLoad.setStoryIcon(imgUrl);
            }
            mDownloadAdapter.setDownloadingData(arr);
        } else if (type == 1) {
            // A single download is passed as it is.
            mDownloadAdapter.setDownloadingData(mDownLoad);
        }

    }

    @OnClick(R.id.ll_start_all)
    void startOrPauseAll() {
        // The adapter decides whether all tasks start or pause.
        mDownloadAdapter.onStartOrPauseAllTask();
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // getInt gives 0 for a missing key, so a bundle with no type takes the story branch
            // and reads DOWN_LOAD_DETAIL_KEY as a DownloadInf.
            if (bundle.getInt("DOWN_LOAD_DETAIL_TYPE") == 0) {
                type = 0;
                mDownloadInf = (DownloadInf) bundle.get("DOWN_LOAD_DETAIL_KEY");
            } else if (bundle.getInt("DOWN_LOAD_DETAIL_TYPE") == 1) {
                type = 1;
                // Any type other than 0 or 1 sets neither payload, so setData then passes nothing
                // to the adapter.
                mDownLoad = (DownLoad) bundle.getSerializable("DOWN_LOAD_DETAIL_KEY");
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_downloading;
    }


    @Override
    public void onGlobalLayout() {
        // Called only after the RecyclerView has finished a layout pass.
        mDownloadAdapter.pauseOrResume();
        //移除mRecycler的OnGlobalLayoutListener，只回调一次
        mRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onState(boolean hasRuningTask) {
        // While a task runs the button pauses all, else it starts all.
        mTvPauseOrStart.setText(getResources().getString(hasRuningTask ? R.string.s_qbzt_str : R.string.s_qbks_str));
    }

}
