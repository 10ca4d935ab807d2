/*
 * Loads purchase-record detail pages through StoryHelper and feeds them to a recycler view.
 * getBuyRecordDetail and resetBuyRecordDetail send requests tagged 52 and 53, and onDataLoaded
 * turns that tag into the flag passed to parseEntity. The two refresh overrides below then hand
 * the parsed list to a base-class list overload and the whole BuyRecordDetailInf to the view.
 */
package com.selrolor.factory.presenter.history;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.story.BuyRecordDetailBean;
import com.selrolor.factory.data.bean.story.BuyRecordDetailData;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.factory.presenter.BaseRecyclerParsePresenter;

public class BuyRecordDetailRecyclerPresenter extends
        BaseRecyclerParsePresenter<BuyRecordDetailData, BuyRecordDetailRecyclerContract.View>
        implements BuyRecordDetailRecyclerContract.Presenter, DataPacket.Callback {

    public BuyRecordDetailRecyclerPresenter(BuyRecordDetailRecyclerContract.View view) {
        super(view);
    }

    @Override
    public void getBuyRecordDetail(String storyId, int page) {
        // start() runs only on this path; resetBuyRecordDetail sends the same request without it.
        start();
        // Tag 52 must match its case in onDataLoaded, because a tag with no case there is dropped
        // by the switch.
        StoryHelper.getBuyRecordDetailInfo(52, storyId, page, this);
    }

    @Override
    public void resetBuyRecordDetail(String storyId, int page) {
        // Tag 53 leads to the parseEntity call in onDataLoaded that has its flag set to true.
        StoryHelper.getBuyRecordDetailInfo(53, storyId, page, this);
    }

    @Override
    protected <T extends BaseBean> void refreshAddCollectionData(final int requestCode, T data) {
        // The cast holds because onDataLoaded parses both tags as BuyRecordDetailBean.
        BuyRecordDetailBean bean = (BuyRecordDetailBean) data;
        final BuyRecordDetailRecyclerContract.View view = getView();
        // The list reaches the base-class overload before the view check, so it is handed over
        // even when no view is attached.
        refreshAddCollectionData(bean.getInf().getData());//赋值
        if (view != null) {
            view.onBuyRecordDone(requestCode, bean.getInf());
        }
    }

    @Override
    protected <T extends BaseBean> void refreshData(final int requestCode, T data) {
        BuyRecordDetailBean bean = (BuyRecordDetailBean) data;
        // This uses the refreshData list overload instead of refreshAddCollectionData, and both
        // methods then report the same BuyRecordDetailInf to the view.
        refreshData(bean.getInf().getData());//赋值
        final BuyRecordDetailRecyclerContract.View view = getView();
        if (view != null) {
            view.onBuyRecordDone(requestCode, bean.getInf());
        }
    }

    @Override
    public void onDataLoaded(int code, String response) {
        // Codes other than 52 and 53 match no case and are ignored.
        switch (code) {
            case 52://购买记录详情
                parseEntity(code, response, false, BuyRecordDetailBean.class);
                break;
            case 53://购买记录详情下拉
                parseEntity(code, response, true, BuyRecordDetailBean.class);
                break;
        }
    }

    @Override
    public void onDataNotAvailable(final int requestCode, final int strRes) {
        // A failure is only passed on as an error carrying the string resource id.
        final BuyRecordDetailRecyclerContract.View view = getView();
        if (view != null) {
            view.showError(requestCode, strRes);
        }
    }
}
