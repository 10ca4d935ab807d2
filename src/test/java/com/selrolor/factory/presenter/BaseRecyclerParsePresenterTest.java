/*
 * Pages through story 101's episodes with the presenter and checks the adapter the test hands it
 * through getRecyclerAdapter. load clears the last page, runs one request and waits for
 * onEpisodeInfoDone to store the new page. That way each assertion sees the result of its own
 * request. Per the asserts, page 1 fills 20 rows, pages 2 and 3 bring the total to 45 with isEnd
 * 1, and a reset back to page 1 returns the list to 20 rows from 101001.
 */
package com.selrolor.factory.presenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrolor.ServerTestBase;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.download.DownloadInf;
import com.selrolor.factory.data.bean.story.Episode;
import com.selrolor.factory.data.bean.story.EpisodeInfo;
import com.selrolor.factory.presenter.detail.StoryEpisodeRecyclerContract;
import com.selrolor.factory.presenter.detail.StoryEpisodeRecyclerPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paging by firstIndex: the first page replaces the list, the next pages add to it, and the last
 * one says isEnd.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerParsePresenterTest extends ServerTestBase implements StoryEpisodeRecyclerContract.View {

    /**
     * Only the adapter's item list is read. Rows are never bound here, so the view type is fixed
     * and no holder is built.
     */
    private final RecyclerAdapter<Episode> adapter = new RecyclerAdapter<Episode>() {
        @Override
        protected int getItemViewType(int position, Episode episode) {
            return 0;
        }

        @Override
        protected ViewHolder<Episode> onCreateViewHolder(View root, int viewType) {
            return null;
        }
    };
    /**
     * Built on the Robolectric application context so getRefreshLayout can return a real view.
     */
    private final SmartRefreshLayout refreshLayout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
    private EpisodeInfo page;

    @Test
    public void firstPageReplacesNextPagesAddUntilIsEnd() throws Exception {
        MyApplication.getUserInfo().clearAllInfo();
        StoryEpisodeRecyclerPresenter presenter = new StoryEpisodeRecyclerPresenter(this);
        // A reset to page 1 gives 20 episodes with isEnd 0.
        load(() -> presenter.resetEpisodeInfo("101", 1, 0));
        assertEquals(20, adapter.getItems().size());
        assertEquals(0, page.getIsEnd());
        load(() -> presenter.getEpisodeInfo("101", 2, 0));
        load(() -> presenter.getEpisodeInfo("101", 3, 0));
        // Pages 2 and 3 are appended in order: 45 rows in all, with the last one 101045, and page
        // 3 reports isEnd 1.
        assertEquals(45, adapter.getItems().size());
        assertEquals("101045", adapter.getItems().get(44).getId());
        assertEquals(1, page.getIsEnd());
        // Resetting after paging replaces the list rather than adding to it: back to 20 rows,
        // starting at 101001.
        load(() -> presenter.resetEpisodeInfo("101", 1, 0));
        assertEquals("101001", adapter.getItems().get(0).getId());
        assertEquals(20, adapter.getItems().size());
    }

    private void load(Runnable request) throws Exception {
        // Clearing page first keeps the await from returning on the previous request's page.
        page = null;
        request.run();
        await(() -> page != null);
    }

    @Override
    public void onEpisodeInfoDone(EpisodeInfo episodeInfo) {
        page = episodeInfo;
    }

    @Override
    public boolean isDown() {
        return true;
    }

    @Override
    public RecyclerAdapter<Episode> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onAdapterDataChanged() {
    }

    @Override
    public void onDownloadInfoDone(DownloadInf info) {
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public void onLoadFailure() {
    }

    @Override
    public void showError(int code, Object msg) {
    }

    @Override
    public void showLoginTimeoutError(int code, Object msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setPresenter(StoryEpisodeRecyclerContract.Presenter presenter) {
    }
}
