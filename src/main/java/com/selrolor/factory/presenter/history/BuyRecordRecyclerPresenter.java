/*
 * Fetches purchase-record pages through StoryHelper and feeds them to a recycler view, keyed only
 * by page number. Requests go out tagged 50 or 51, and onDataLoaded parses each reply as
 * BuyRecordBean, choosing the parseEntity flag from the tag. The two refresh overrides pass
 * inf.getArr() to a base-class list overload and the whole BuyRecordInf to the view.
 */
package com.selrolor.factory.presenter.history;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.BuyRecord;
import com.selrolor.factory.data.bean.story.BuyRecordBean;
import com.selrolor.factory.data.bean.story.BuyRecordInf;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class BuyRecordRecyclerPresenter extends
        BaseRecyclerParsePresenter<BuyRecord, BuyRecordRecyclerContract.View>
        implements BuyRecordRecyclerContract.Presenter, DataPacket.Callback {

    public BuyRecordRecyclerPresenter(BuyRecordRecyclerContract.View view) {
        super(view);
    }

    @Override
    public void getBuyRecord(int page) {
        // Only the plain load calls start(); resetBuyRecord goes straight to the request.
        start();
        // Tag 50 has to match its case in onDataLoaded, because an unmatched tag is ignored there.
        StoryHelper.getBuyRecordInfo(50, page, this);
    }

    @Override
    public void resetBuyRecord(int page) {
        // Tag 51 leads to the parseEntity call whose flag is true.
        StoryHelper.getBuyRecordInfo(51, page, this);
    }

    @Override
    public void onDataLoaded(int code, String response) {
        switch (code) {
            case 50://购买记录
                parseEntity(code, response, false, BuyRecordBean.class);
                break;
            case 51://购买记录 下拉
                parseEntity(code, response, true, BuyRecordBean.class);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        // Only the error is passed on, carrying the string resource id.
        final BuyRecordRecyclerContract.View view = getView();
        if (view != null) {
            view.showError(requestCode, strRes);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(final int requestCode, T data) {
        // The cast relies on onDataLoaded parsing both tags as BuyRecordBean.
        BuyRecordBean bean = (BuyRecordBean) data;
        BuyRecordInf inf = bean.getInf();
        // The list is handed over before the view check, so the base class gets it even with no
        // view attached.
        refreshAddCollectionData(inf.getArr());//赋值
        final BuyRecordRecyclerContract.View view = getView();
        if (view != null) {
            view.onBuyRecordDone(requestCode, inf);
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(final int requestCode, T data) {
        BuyRecordBean bean = (BuyRecordBean) data;
        BuyRecordInf inf = bean.getInf();
        // Same flow as the method above, but through the refreshData list overload.
        refreshData(inf.getArr());//赋值
        final BuyRecordRecyclerContract.View view = getView();
        if (view != null) {
            view.onBuyRecordDone(requestCode, inf);
        }
    }
}
