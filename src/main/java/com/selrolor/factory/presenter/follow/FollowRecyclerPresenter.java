/*
 * Loads paged follow records under tags 11 and 12 through StoryHelper, with replies going to the
 * base class's parseEntity. The two overridden hooks cast the bean and run filterHideTime, which
 * sets each record's show-time flag and then hands the list to a base-class list update; the hooks
 * then notify the view and close the matching refresh indicator. Flags come from comparing
 * DateUtil time prompts between neighbours and, on later pages, against the adapter's current last
 * item.
 */
package com.selrolor.factory.presenter.follow;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.tools.DateUtil;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.Follow;
import com.selrolor.factory.data.bean.story.FollowBean;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

import java.util.List;

public class FollowRecyclerPresenter extends BaseRecyclerParsePresenter<Follow, FollowRecyclerContract.View>
        implements FollowRecyclerContract.Presenter, DataPacket.Callback {

    private static final String TAG = FollowRecyclerPresenter.class.getSimpleName();

    public FollowRecyclerPresenter(FollowRecyclerContract.View view) {
        super(view);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int type, T t) {
        FollowRecyclerContract.View view = getView();
        FollowBean followBean = (FollowBean) t;
        // A start index of 1 counts as a first page, so the first record always shows its time;
        // any other start index compares it with the adapter's last item. Passing true routes the
        // list to the append update.
        filterHideTime(followBean.getInf().getArr(), view.getStartIndex() == 1, true);
        view.onHistoryRecordDone(type, followBean.getInf());
        view.getRefreshLayout().finishLoadMore(true);
    }

    @Override
    protected <T extends BaseBean> void refreshData(int type, T t) {
        FollowRecyclerContract.View view = getView();
        FollowBean followBean = (FollowBean) t;
        // Passing false routes the marked list to refreshData instead of the append update.
        filterHideTime(followBean.getInf().getArr(), view.getStartIndex() == 1, false);
        view.onHistoryRecordDone(type, followBean.getInf());
        view.getRefreshLayout().finishRefresh(true);
    }

    // Marks which records show their time: a record shows it only when it differs from the previous one
    private void filterHideTime(List<Follow> recordList, boolean isRefresh, boolean isCollection) {
        // On a later page the first record is compared with the adapter's last item, so the
        // adapter must hold at least one item whenever the start index is not 1. For example,
        // prompts A, A, B on a first page give: record 0 shown, record 1 hidden, record 2 shown.
        // An empty list sets no flags but is still passed on.
        if (recordList.size() > 1) {
            for (int i = 0; i < recordList.size() - 1; i++) {
                Follow currentRecord = recordList.get(i);
                if (i == 0) {
                    if (isRefresh) {
                        currentRecord.setShowTime(true);
                    } else {
                        FollowRecyclerContract.View view = getView();
                        List<Follow> followList = view.getRecyclerAdapter().getItems();
                        Follow lastRecord = followList.get(followList.size() - 1);
                        // For i == 0 this sets the first record's flag from the adapter, and the
                        // step below then still compares it with record 1.
                        checkItem(lastRecord, currentRecord);

                    }
                }
                Follow nextRecord = recordList.get(i + 1);
                checkItem(currentRecord, nextRecord);
            }
        } else if (recordList.size() == 1) {
            if (!isRefresh) {
                FollowRecyclerContract.View view = getView();
                List<Follow> followList = view.getRecyclerAdapter().getItems();
                Follow lastRecord = followList.get(followList.size() - 1);
                Follow currentRecord = recordList.get(0);
                checkItem(lastRecord, currentRecord);
            } else {
                recordList.get(0).setShowTime(true);
            }
        }
        // The list update runs only after all flags are set, so the adapter items read above are
        // still the ones from before this page.
        if (isCollection) {
            refreshAddCollectionData(recordList);
        } else {
            refreshData(recordList);
        }
    }


    /**
     * Changes only nextRecord's flag, and leaves that flag as it was when either prompt is empty.
     */
    private void checkItem(Follow priorRecord, Follow nextRecord) {
        String currentTime = DateUtil.timeStr2CnPrompt(priorRecord.getCreateTime());
        String nextTime = DateUtil.timeStr2CnPrompt(nextRecord.getCreateTime());
        if (TextUtils.isEmpty(currentTime)) {
            return;
        }
        if (TextUtils.isEmpty(nextTime)) {
            return;
        }
        if (currentTime.equals(nextTime)) {
            nextRecord.setShowTime(false);
        } else {
            nextRecord.setShowTime(true);
        }

    }

    @Override
    public void getFollowRecord(int start) {
        start();
        StoryHelper.getFollowRecord(
                11,
                start,
                this
        );
    }

    @Override
    public void resetFollowRecord(int start) {
        StoryHelper.getFollowRecord(
                12,
                start,
                this
        );
    }

    @Override
    public void onDataLoaded(int type, String json) {
        // Tag 11 goes to parseEntity with false and tag 12 with true; other tags are ignored.
        switch (type) {
            case 11:
                parseEntity(type, json, false, FollowBean.class);
                break;
            case 12:
                parseEntity(type, json, true, FollowBean.class);
                break;

        }
    }

    /**
     * Parses a follow reply without filterHideTime. Status 0 with isCollection passes the array to
     * refreshData under tag 12 and closes the refresh indicator; without isCollection it passes
     * the array to refreshAddCollectionData under tag 11 and closes load-more. Status 2 closes the
     * matching indicator unsuccessfully, shows the message and calls onLoadFailure. Any other
     * status does nothing.
     */
    private void parseGetFollow(String json, boolean isCollection) {
        LogUtil.d(TAG, json);
        FollowRecyclerContract.View view = getView();
        FollowBean bean = new Gson().fromJson(json, FollowBean.class);
        int state = bean.getRes().getStatus();
        if (state == 0) {
            if (isCollection) {
                refreshData(bean.getInf().getArr());
                view.onHistoryRecordDone(12, bean.getInf());
                view.getRefreshLayout().finishRefresh(true);
            } else {
                refreshAddCollectionData(bean.getInf().getArr());
                view.onHistoryRecordDone(11, bean.getInf());
                view.getRefreshLayout().finishLoadMore(true);
            }
        } else if (state == 2) {
            if (isCollection) {
                view.getRefreshLayout().finishRefresh(false);
                view.showError(12, bean.getRes().getErrMsg());
            } else {
                view.getRefreshLayout().finishLoadMore(false);
                view.showError(11, bean.getRes().getErrMsg());
            }
            view.onLoadFailure();
        }
    }

    @Override
    public void onDataNotAvailable(int type, int errorCode) {
        LogUtil.d(TAG, "error");
        FollowRecyclerContract.View view = getView();
        // onLoadFailure runs for every tag. Tags other than 11 and 12 close no indicator but still
        // reach showError, with a fixed message in place of the error code.
        view.onLoadFailure();
        switch (type) {
            case 11:
                view.getRefreshLayout().finishLoadMore(false);
                break;
            case 12:
                view.getRefreshLayout().finishRefresh(false);
                break;
            default:
                break;
        }
        getView().showError(type, "error");
    }
}
