/*
 * Lists app versions through the record-list base but loads the whole history in one request,
 * whatever page is asked. It marks that response as the last page, so pull-up asks for nothing
 * more. A tap on a row asks a second presenter, owned by the inner VersionDescLoader, for that
 * version's description and shows it in a one-button dialog. The loader is created in initWidget
 * and its presenter is destroyed with the screen.
 */
package com.selrolor.activity;

import android.view.View;

import com.selrolor.common.app.BasePresenterOrdinary;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.dialog.CommonPromptSingleBtnDialog;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.version.VersionDescDetailInf;
import com.selrolor.factory.data.bean.version.VersionHistoryArr;
import com.selrolor.factory.data.bean.version.VersionHistoryInf;
import com.selrolor.factory.presenter.version.VersionDescDetailContract;
import com.selrolor.factory.presenter.version.VersionDescDetailPresenter;
import com.selrolor.factory.presenter.version.VersionHistoryContract;
import com.selrolor.factory.presenter.version.VersionHistoryPresenter;
import com.selrolor.holder.RecordHolder;

/**
 * 版本说明: the versions of the app, newest first; a tap shows what a version brought.
 */
public class VersionHistoryListActivity extends RecordListActivity<VersionHistoryContract.Presenter, VersionHistoryArr>
        implements VersionHistoryContract.View {

    /**
     * Set in initWidget; load and destroy are used only after that.
     */
    private VersionDescLoader mDescLoader;

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvTitle.setText("版本说明");
        setEmptyText("暂无版本记录");
        mDescLoader = new VersionDescLoader();
        mDescLoader.onCreate(this);
    }

    @Override
    protected VersionHistoryContract.Presenter initPresenter() {
        return new VersionHistoryPresenter(this);
    }

    /**
     * The history comes in one piece.
     */
    @Override
    protected void requestPage(int page, boolean reset) {
        mPresenter.getVersionHistoryInfo();
    }

    @Override
    public void onVersionHistoryInfoDone(VersionHistoryInf versionHistoryInf) {
        // Passing 1 as the end flag makes later pull-ups close at once without asking again.
        onPageDone(1);
        mRefreshLayout.finishRefresh(true);
        // A response without data replaces the list with null; onAdapterDataChanged then shows the
        // list or the empty prompt by row count.
        mAdapter.replace(versionHistoryInf.getData() == null ? null : versionHistoryInf.getData().getArr());
        onAdapterDataChanged();
    }

    @Override
    protected void onBindRecord(RecordHolder<VersionHistoryArr> holder, VersionHistoryArr data) {
        holder.mTvDate.setVisibility(View.GONE);
        holder.mIvLogo.setVisibility(View.GONE);
        // A version name "2.3.0" shows as "V2.3.0".
        holder.mTvName.setText("V" + data.getVersionName());
        holder.mTvSubName.setText(data.getContent());
        holder.mTvTime.setText(data.getTime());
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, VersionHistoryArr data) {
        mDescLoader.load(data.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDescLoader.destroy();
    }

    /**
     * Loads one version's description and shows it.
     */
    private class VersionDescLoader extends BasePresenterOrdinary<VersionDescDetailContract.Presenter>
            implements VersionDescDetailContract.View {

        void load(String versionId) {
            mPresenter.getVersionDescDetailInfo(versionId);
        }

        void destroy() {
            mPresenter.destroy();
        }

        @Override
        protected VersionDescDetailContract.Presenter initPresenter() {
            return new VersionDescDetailPresenter(this);
        }

        @Override
        public void onVersionDescDetailInfoDone(VersionDescDetailInf inf) {
            // The dialog's title is the V-prefixed version name, and its single button has no
            // listener.
            new CommonPromptSingleBtnDialog(mContext, "V" + inf.getVersionName(), inf.getContent(), "知道了", null).show();
        }

        @Override
        public void showError(int code, Object str) {
            // After the base handling, a String error is also shown as a toast; other kinds show
            // nothing more here.
            super.showError(code, str);
            if (str instanceof String) {
                Utils.showToast((String) str);
            }
        }
    }
}
