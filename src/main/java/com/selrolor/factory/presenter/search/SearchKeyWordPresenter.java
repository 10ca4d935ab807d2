/*
 * Loads search keywords for a view. getSearchWord sends request tag 0 through SearchHelper, with
 * this presenter as the callback. onDataLoaded parses the JSON reply with Gson and passes the
 * keyword list to the view when the status is 0. Any other status is routed to onDataNotAvailable
 * with a failure string resource.
 */
package com.selrolor.factory.presenter.search;

import com.google.gson.Gson;
import com.selrolor.common.data.DataPacket;
import com.selrolor.common.factory.BasePresenter;
import com.selrolor.common.tools.uiutil.Action;
import com.selrolor.common.tools.uiutil.Run;
import com.selrolor.factory.R;
import com.selrolor.factory.data.bean.search.SearchKeyWordBean;
import com.selrolor.factory.data.helper.SearchHelper;

public class SearchKeyWordPresenter extends BasePresenter<SearchContract.SearchView>
        implements SearchContract.SearchPresenter, DataPacket.Callback {

    public SearchKeyWordPresenter(SearchContract.SearchView view) {
        super(view);
    }

    @Override
    public void getSearchWord() {
        start();
        // Tag 0 is the only tag onDataLoaded accepts, so the request and the parser must use the
        // same number.
        SearchHelper.getKeyWord(0,this);
    }

    @Override
    public void search() {
        start();
    }

    @Override
    public void onDataLoaded(final int tag, String responseStr) {
        final SearchContract.SearchView view = getView();
        // A null view or any other tag drops the reply without parsing it.
        if (view!= null && tag == 0){
            Gson gson = new Gson();
            SearchKeyWordBean bean = gson.fromJson(responseStr, SearchKeyWordBean.class);
            // A status of 0 marks success; any other value reports R.string.failure under the same
            // tag.
            if (bean.getRes().getStatus() == 0){
                view.onKeyWorkDone(tag,bean.getInf().getArr());
            }else {
                onDataNotAvailable(tag, R.string.failure);
            }
        }
    }

    @Override
    public void onDataNotAvailable(final int tag, final int strRes) {
        final SearchContract.SearchView view = getView();
        if (view != null) {
            // The error is wrapped in an Action and posted through Run.onUiAsync, not called
            // directly on the view.
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    view.showError(tag, strRes);
                }
            });
        }
    }
}
