/*
 * Loads playback history pages through StoryHelper and, before the items reach the list, decides
 * which ones show their time and which drop their bottom divider. A request tagged 8 or 10 comes
 * back through onDataLoaded and is parsed as HistoryEpisodeBean, and one of the two refresh
 * overrides passes the episode list to filterHideTime. filterHideTime compares adjacent items with
 * checkItem. On later pages it also compares the first new item with the last item in the view's
 * adapter, so the flags stay consistent across page boundaries. Failures end the matching refresh
 * layout action and show an error.
 */
package com.selrolor.factory.presenter.history;

import android.text.TextUtils;

import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.HistoryEpisode;
import com.selrolor.factory.data.bean.story.HistoryEpisodeBean;
import com.selrolor.factory.data.bean.story.HistoryEpisodeInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

import java.util.List;

public class HistoryPlayerRecyclerPresenter extends
        BaseRecyclerParsePresenter<HistoryEpisode, HistoryPlayerRecyclerContract.View>
        implements HistoryPlayerRecyclerContract.Presenter, DataPacket.Callback {

    private static final String TAG = HistoryPlayerRecyclerPresenter.class.getSimpleName();

    public HistoryPlayerRecyclerPresenter(HistoryPlayerRecyclerContract.View view) {
        super(view);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(final int requestCode, T data) {
        final HistoryPlayerRecyclerContract.View view = getView();
        // With no view attached the method returns at once, so the list is neither flagged nor
        // handed to the base class.
        if (view == null)
            return;
        HistoryEpisodeBean bean = (HistoryEpisodeBean) data;
        HistoryEpisodeInf inf = bean.getInf();
        // A start index of 1 makes the reply count as the first page; any other value makes
        // filterHideTime look up the adapter's last item.
        boolean canScroll = (view.getStartIndex() == 1);
        // Passing true sends the flagged list to the refreshAddCollectionData list overload.
        filterHideTime(inf.getArr(), canScroll, true);

        view.onHistoryRecordDone(requestCode, inf);
    }

    /**
     * Sets showTime and removeBottomLine on the episodes, then hands the list to the base-class
     * overload chosen by isRefresh. Example on the first page with dates A, A, B: item 0 shows its
     * time. The pair (0,1) matches, so item 1 hides its time. The pair (1,2) differs, so item 2
     * shows its time and item 1 gets removeBottomLine. An empty list gets no flags but is still
     * handed on.
     */
    private void filterHideTime(List<HistoryEpisode> arr, boolean canScroll, boolean isRefresh) {
        if (arr.size() > 1) {
            for (int i = 0; i < arr.size() - 1; i++) {
                HistoryEpisode currentHistory = arr.get(i);
                if (i == 0) {//下拉的是第一个Item，需要单独取出来与之前的比较
                    if (canScroll)//如果是第一页，始终显示时间
                        currentHistory.setShowTime(true);
                    else {//不是第一页，需要和旧数据比较
                        final HistoryPlayerRecyclerContract.View view = getView();
                        // On a later page, the first new item is compared with the last item
                        // already in the adapter, so an item dated like the previous page's last
                        // row hides its time.
                        List<HistoryEpisode> itemList = view.getRecyclerAdapter().getItems();
                        HistoryEpisode listItem = itemList.get(itemList.size() - 1);
                        checkItem(listItem, currentHistory);
                    }
                }
                //拿到相邻的HistoryEpisode，比较时间，然后赋值给当前Item
                HistoryEpisode nextHistory = arr.get(i + 1);
                // Each adjacent pair is compared once. Item i+1 takes its showTime from this
                // comparison, and item i only gains removeBottomLine when the next item's date
                // string differs.
                checkItem(currentHistory, nextHistory);
            }
        } else if (arr.size() == 1 && !canScroll) {
            // A single item on a later page still needs the cross-page comparison that the loop
            // does for index 0.
            final HistoryPlayerRecyclerContract.View view = getView();
            List<HistoryEpisode> itemList = view.getRecyclerAdapter().getItems();
            HistoryEpisode listItem = itemList.get(itemList.size() - 1);
            HistoryEpisode currentHistory = arr.get(0);
            checkItem(listItem, currentHistory);
        } else if (arr.size() == 1 && canScroll) {
            // A single first-page item always shows its time, and its bottom line flag is left
            // untouched.
            arr.get(0).setShowTime(true);
        }
        if (isRefresh)
            refreshAddCollectionData(arr);//赋值
        else
            refreshData(arr);//赋值
    }

    /*当前的Item与其相邻的Item对比，若是同一天，隐藏之后的相邻Item的时间；*/
    private void checkItem(HistoryEpisode currentHistory, HistoryEpisode nextHistory) {
        // Both times pass through DateUtil.timeStr2CnPrompt, so items are grouped by equal output
        // strings rather than by their raw time values.
        String dateStr1 = DateUtil.timeStr2CnPrompt(currentHistory.getTime());
        String dateStr2 = DateUtil.timeStr2CnPrompt(nextHistory.getTime());
        // If either string is empty, the flags of both items are left as they were.
        if (TextUtils.isEmpty(dateStr1)) {
            return;
        }
        if (TextUtils.isEmpty(dateStr2)) {
            return;
        }
        if (dateStr1.equals(dateStr2)) {
            nextHistory.setShowTime(false);//是同一天，隐藏其中一个时间
        } else {
            //不是同一天，显示第二个Item的时间
            nextHistory.setShowTime(true);
            //不是同一天，当前的Item隐藏分割线
            currentHistory.setRemoveBottomLine(true);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(final int requestCode, T data) {
        // Mirrors refreshAddCollectionData, except that filterHideTime gets false and so sends the
        // list to the refreshData overload.
        final HistoryPlayerRecyclerContract.View view = getView();
        if (view == null)
            return;
        HistoryEpisodeBean bean = (HistoryEpisodeBean) data;
        HistoryEpisodeInf inf = bean.getInf();
        boolean canScroll = (view.getStartIndex() == 1);
        filterHideTime(inf.getArr(), canScroll, false);

        view.onHistoryRecordDone(requestCode, inf);
    }

    @Override
    public void getHistoryRecord(int page) {
        // Only this load calls start(); resetHistoryRecord skips it.
        start();
        // Tag 8 must match both its case in onDataLoaded and the finishLoadMore branch in
        // onDataNotAvailable.
        StoryHelper.getHistoryRecord(8, page, this);
    }

    @Override
    public void resetHistoryRecord(int page) {
        // Tag 10 pairs with the finishRefresh(false) branch in onDataNotAvailable.
        StoryHelper.getHistoryRecord(10, page, this);
    }

    @Override
    public void onDataLoaded(int code, String response) {
        LogUtil.d(TAG, response);
        switch (code) {
            case 8://历史记录
                parseEntity(code, response, false, HistoryEpisodeBean.class);
                break;
            case 10://历史记录 下拉
                parseEntity(code, response, true, HistoryEpisodeBean.class);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        LogUtil.d(TAG, "error");

        final HistoryPlayerRecyclerContract.View view = getView();
        if (view != null) {
            // onLoadFailure runs first. Then the SmartRefreshLayout load-more or refresh that
            // matches the tag is finished as unsuccessful, and last the error is shown.
            view.onLoadFailure();

            switch (requestCode) {
                case 8://上拉加载更多
                    view.getRefreshLayout().finishLoadMore(false);
                    break;
                case 10://下拉刷新
                    view.getRefreshLayout().finishRefresh(false);
                    break;
            }
            // The view gets this literal text rather than the strRes resource id supplied with the
            // failure.
            view.showError(requestCode, "error");
        }
    }
}
