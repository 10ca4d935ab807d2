/*
 * Fills the shared record-list screen with the user's comment summaries. It sets the title and
 * empty text and sends page requests to a MineCommentPresenter. On each response it passes the end
 * flag back through onPageDone, so pull-up stops after the last page.
 */
package com.selrolor.activity;

import android.view.View;

import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.MineCommentData;
import com.selrolor.factory.data.bean.user.MineCommentInf;
import com.selrolor.factory.presenter.user.MineCommentContract;
import com.selrolor.factory.presenter.user.MineCommentPresenter;
import com.selrolor.holder.RecordHolder;
import com.selrolor.utils.GlideUtil;

/**
 * 我的短评: the stories the user has commented on, with the last comment; a tap opens the story.
 */
public class MineCommentActivity extends RecordListActivity<MineCommentContract.Presenter, MineCommentData>
        implements MineCommentContract.View {

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvTitle.setText("我的短评");
        setEmptyText("暂无短评");
    }

    @Override
    protected MineCommentContract.Presenter initPresenter() {
        return new MineCommentPresenter(this);
    }

    @Override
    protected void requestPage(int page, boolean reset) {
        // A pull-down refresh uses the reset call, which replaces the list; first load, retry and
        // next page use the plain call.
        if (reset) {
            mPresenter.resetMyCommentInfo(page);
        } else {
            mPresenter.getMyCommentInfo(page);
        }
    }

    @Override
    public void onMyCommentInfoDone(MineCommentInf inf) {
        onPageDone(inf.getIsEnd());
    }

    @Override
    protected void onBindRecord(RecordHolder<MineCommentData> holder, MineCommentData data) {
        holder.mTvDate.setVisibility(View.GONE);
        GlideUtil.glide(holder.mIvLogo, data.getImgUrl());
        holder.mTvName.setText(data.getName());
        holder.mTvSubName.setText(data.getContent());
        // Shows the time, two spaces, then the count, e.g. time "10:30" and count 4 give "10:30
        // 共4条短评".
        holder.mTvTime.setText(data.getTime() + "  共" + data.getCommentCount() + "条短评");
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, MineCommentData data) {
        openStoryDetailActivity(data.getId());
    }
}
