/*
 * Declares the search-keyword pair: the presenter asks for keywords or starts a search, and the
 * view receives the keywords as a tagged list of strings.
 */
package com.selrolor.factory.presenter.search;

import com.selrolor.common.factory.BaseContract;

import java.util.List;

public interface SearchContract {

    interface SearchPresenter extends BaseContract.Presenter {
        void getSearchWord();

        void search();
    }

    interface SearchView extends BaseContract.View<SearchPresenter> {
        void onKeyWorkDone(int tag, List<String> arrays);
    }
}
