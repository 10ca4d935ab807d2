/*
 * Lists the purchases of one story through the paging base RecordListActivity. requestPage
 * forwards each page number to the presenter, as either a reset or a next page, and the
 * presenter's reply reports whether the list has ended. Each row hides the date and the logo and
 * shows the episode, the number of tickets and the time.
 */
package com.selrolor.activity;

import android.os.Bundle;
import android.view.View;

import com.selrolor.factory.data.bean.story.BuyRecordDetailData;
import com.selrolor.factory.data.bean.story.BuyRecordDetailInf;
import com.selrolor.factory.presenter.history.BuyRecordDetailRecyclerContract;
import com.selrolor.factory.presenter.history.BuyRecordDetailRecyclerPresenter;
import com.selrolor.holder.RecordHolder;

/**
 * 购买记录详情: what was bought of one story (extra "BUY_RECORD_DETAIL_KEY", the story id), page by
 * page.
 */
public class BuyRecordDetailActivity extends RecordListActivity<BuyRecordDetailRecyclerContract.Presenter, BuyRecordDetailData>
        implements BuyRecordDetailRecyclerContract.View {

    private String storyId;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With no extras, storyId stays null and is still sent with every page request.
        if (bundle != null) {
            storyId = bundle.getString("BUY_RECORD_DETAIL_KEY");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvTitle.setText("购买详情");
        setEmptyText("暂无购买记录");
    }

    @Override
    protected BuyRecordDetailRecyclerContract.Presenter initPresenter() {
        return new BuyRecordDetailRecyclerPresenter(this);
    }

    @Override
    protected void requestPage(int page, boolean reset) {
        if (reset) {
            mPresenter.resetBuyRecordDetail(storyId, page);
        } else {
            mPresenter.getBuyRecordDetail(storyId, page);
        }
    }

    @Override
    public void onBuyRecordDone(int requestCode, BuyRecordDetailInf inf) {
        // Only the end flag of the reply is read here, and it is handed to onPageDone.
        onPageDone(inf.getIsEnd());
    }

    @Override
    protected void onBindRecord(RecordHolder<BuyRecordDetailData> holder, BuyRecordDetailData data) {
        holder.mTvDate.setVisibility(View.GONE);
        holder.mIvLogo.setVisibility(View.GONE);
        holder.mTvName.setText(data.getEpisodeName());
        // The energy number is shown as a ticket count, for example 5 gives 5张听书券.
        holder.mTvSubName.setText(data.getEnergyNum() + "张听书券");
        holder.mTvTime.setText(data.getCreateTime());
    }
}
