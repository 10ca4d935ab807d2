/*
 * Runs story and episode searches for a list view and prepares each SearchRecord before it reaches
 * the shared list. Story pages use request tag 1, a reset story search uses tag 18, and episode
 * search uses tag 17. onDataLoaded passes each tag to parseEntity with the matching bean class and
 * a flag that is true only for tag 18. The overridden refreshData and refreshAddCollectionData
 * hooks set each record's layout type (0 for stories, 1 for episodes) and its first and last
 * markers. They then call onSearchStoryDone or onSearchEpisodeDone on the view.
 */
package com.selrolor.factory.presenter.search;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.search.SearchEpisodeInf;
import com.selrolor.factory.data.bean.search.SearchEpisodeRecordBean;
import com.selrolor.factory.data.bean.search.SearchInf;
import com.selrolor.factory.data.bean.search.SearchRecord;
import com.selrolor.factory.data.bean.search.SearchStoryRecordBean;
import com.selrolor.factory.data.helper.SearchHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

import java.util.List;

public class SearchRecordPresenter extends BaseRecyclerParsePresenter<SearchRecord, SearchRecordContract.View>
        implements SearchRecordContract.Presenter, DataPacket.Callback {

    /**
     * Marks whether the next episode record is the first one shown. Only the episode branch of
     * refreshAddCollectionData reads it, and that branch sets it to false; no method here sets it
     * back to true.
     */
    private boolean isFirstItem = true;

    public SearchRecordPresenter(SearchRecordContract.View view) {
        super(view);
    }

    @Override
    public void searchStoryRecord(int tag, String keyWord) {
        start();
        SearchHelper.searchStory(1, tag, keyWord, this);
    }

    @Override
    protected <T extends BaseBean> void refreshData(int tag, T bean) {
        // Tags 1 and 18 both carry a SearchStoryRecordBean, so the cast below is made only for
        // them; any other tag reaching this hook is ignored.
        if (tag == 1 || tag == 18) {
            SearchStoryRecordBean oldRecordBean = (SearchStoryRecordBean) bean;
            List<SearchRecord> dataArr = oldRecordBean.getInf().getArr();
            SearchInf inf = oldRecordBean.getInf();
            // Each record gets layout type 0. Index 0 is marked first, and when isEnd is 1 the
            // last index is also marked last. For example, a final page with one item sets both
            // flags on that single record.
            for (int position = 0; position < dataArr.size(); position++) {
                SearchRecord record = dataArr.get(position);
                record.setLayoutType(0);
                if (position == 0) {
                    record.isFirstItem = true;
                }
                if (inf.getIsEnd() == 1) {
                    if (position == dataArr.size() - 1) {
                        record.isLastItem = true;
                    }
                }
            }
            // The list goes through the inherited refreshData(List) before the view's callback, so
            // onSearchStoryDone runs after the list update.
            refreshData(dataArr);
            if (getView() != null) {
                getView().onSearchStoryDone(tag, oldRecordBean.getInf());
            }
        }
    }

    @Override
    public void resetSearchStoryRecord(int tag, String keyWord) {
        // Tag 18 starts a new story search: onDataLoaded parses it with the flag true, and a
        // failure finishes the refresh rather than the load more.
        start();
        SearchHelper.searchStory(18, tag, keyWord, this);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(int tag, T bean) {

        if (tag == 1 || tag == 18) {
            SearchStoryRecordBean oldRecordBean = (SearchStoryRecordBean) bean;
            List<SearchRecord> dataArr = oldRecordBean.getInf().getArr();
            SearchInf inf = oldRecordBean.getInf();
            // The story branch here marks no first record, only the last one and only when isEnd
            // is 1.
            for (int position = 0; position < dataArr.size(); position++) {
                SearchRecord record = dataArr.get(position);
                record.setLayoutType(0);
                if (inf.getIsEnd() == 1) {
                    if (position == dataArr.size() - 1) {
                        record.isLastItem = true;
                    }
                }
            }
            refreshAddCollectionData(dataArr);
            if (getView() != null) {
                getView().onSearchStoryDone(tag, oldRecordBean.getInf());
            }
        } else if (tag == 17) {
            SearchEpisodeRecordBean recordBean = (SearchEpisodeRecordBean) bean;
            List<SearchRecord> dataArr = recordBean.getInf().getArr();
            SearchEpisodeInf inf = recordBean.getInf();
            for (int position = 0; position < dataArr.size(); position++) {
                SearchRecord record = dataArr.get(position);
                record.setLayoutType(1);
                if (isFirstItem) {
                    record.isFirstItem = true;
                    isFirstItem = false;
                }
                if (inf.getIsEnd() == 1) {
                    if (position == dataArr.size() - 1) {
                        record.isLastItem = true;
                    }
                }
            }
            refreshAddCollectionData(dataArr);
            if (getView() != null) {
                getView().onSearchEpisodeDone(tag, recordBean.getInf());
            }
        }
    }

    @Override
    public void searchEpisodeRecord(int tag, String keyWord) {
        // No start() call comes before the episode request, unlike the two story requests.
        SearchHelper.searchEpisode(17, tag, keyWord, this);
    }


    @Override
    public void onDataLoaded(int tag, String responseStr) {
        // Tags 1 and 17 parse with the flag false and tag 18 with true; other tags are ignored.
        if (tag == 1 ) {
            parseEntity(tag, responseStr, false, SearchStoryRecordBean.class);
        }else if (tag == 18 ){
            parseEntity(tag, responseStr, true, SearchStoryRecordBean.class);
        }
        else if (tag == 17) {
            parseEntity(tag, responseStr, false, SearchEpisodeRecordBean.class);
        }
    }

    @Override
    public void onDataNotAvailable(int tag, int strRes) {
        SearchRecordContract.View view = getView();
        if (view == null) {
            return;
        }
        // A failed page (tag 1 or 17) ends the load more and a failed new search (tag 18) the
        // refresh; every tag still ends in showError.
        switch (tag) {
            case 1:
            case 17: {
                if (view.getRefreshLayout() != null) {
                    view.getRefreshLayout().finishLoadMore(false);
                }
                break;
            }
            case 18: {
                if (view.getRefreshLayout() != null) {
                    view.getRefreshLayout().finishRefresh(false);
                }
                break;
            }
        }
        getView().showError(tag, "error");
    }
}
