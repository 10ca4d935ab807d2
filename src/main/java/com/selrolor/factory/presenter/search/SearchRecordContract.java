/*
 * Contract for story and episode record searches shown in a refreshable list of SearchRecord
 * items. The presenter takes an int and a string for a story search, an episode search and a reset
 * story search. The view gets the story or episode info for each tag.
 */
package com.selrolor.factory.presenter.search;

import com.selrolor.common.factory.BaseContract;
import com.selrolor.factory.data.bean.search.SearchEpisodeInf;
import com.selrolor.factory.data.bean.search.SearchInf;
import com.selrolor.factory.data.bean.search.SearchRecord;

public interface SearchRecordContract {

    interface Presenter extends BaseContract.Presenter {
        void searchStoryRecord(int bookId, String type);

        void searchEpisodeRecord(int storyId, String type);

        void resetSearchStoryRecord(int bookId, String type);
    }

    interface View extends BaseContract.SmartRefreshLayoutRecyclerView<Presenter, SearchRecord> {
        void onSearchStoryDone(int tag, SearchInf oldRecordBean);

        void onSearchEpisodeDone(int tag, SearchEpisodeInf episodeInf);

    }

}
