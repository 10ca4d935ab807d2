/*
 * Lets the user choose which of two accounts to keep. It builds a two-row list from a
 * BindPhoneWxInf passed in the launch bundle. The c-prefixed values form row 0, which starts
 * selected and carries the current-user label; the plain values form row 1. Tapping a row makes it
 * the only selected one. Confirm passes the unselected row's user id, the selected row's user id,
 * and the info's bind type and platform user id to the presenter's bindingDelUser. When the
 * presenter reports the resulting UserInf, the activity hides its loading dialog, returns the
 * result to its caller and closes.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.AccountInfo;
import com.selrolor.factory.data.bean.user.BindPhoneWxInf;
import com.selrolor.factory.data.bean.user.UserInf;
import com.selrolor.factory.presenter.user.KeepAccountContract;
import com.selrolor.factory.presenter.user.KeepAccountPresenter;

import java.util.ArrayList;
import java.util.List;

public class KeepAccountActivity extends BasePresenterOpenActivity<KeepAccountContract.Presenter> implements KeepAccountContract.View, RecyclerAdapter.AdapterListener<AccountInfo> {
    /**
     * Created in initWidget, which must run before initData or any item click, since both call
     * replace on it.
     */
    private KeepAccountAdapter mAdapter;

    @BindView(R.id.rcy_keep_account)
    RecyclerView mRcyKeepAccount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Source of both rows and of the bind type and platform user id sent on confirm; stays null if
     * no "inf" was passed.
     */
    private BindPhoneWxInf inf;
    /**
     * Shared between selection handling and confirm, so the selected flag on these objects is the
     * single record of the user's choice.
     */
    private List<AccountInfo> mInfoList;


    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // The bundle entry must be a serialized BindPhoneWxInf; any other type under "inf"
            // makes this cast throw.
            inf = (BindPhoneWxInf) bundle.getSerializable("inf");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTvTitle.setText("选择保留账号");
        mRcyKeepAccount.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KeepAccountAdapter();
        mRcyKeepAccount.setAdapter(mAdapter);

        // Routes row taps to onItemClick below.
        mAdapter.setListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        if (inf != null) {
            // The list is built only when inf exists; without it the screen shows an empty list.
            mInfoList = new ArrayList<>();
            AccountInfo info_new = new AccountInfo();
            info_new.setEnergyPoint(inf.getcEnergyPoint());
            info_new.setIntegral(inf.getcIntegral());
            info_new.setUserId(inf.getcUserId());
            info_new.setUserImgUrl(inf.getcUserImgUrl());
            info_new.setVipDay(inf.getcVipDay());
            info_new.setUserName(inf.getcUserName());
            info_new.setUserNo(inf.getcUserNo());
            // Row 0 starts selected, so confirm works even if the user never taps a row.
            info_new.setSelect(true);

            mInfoList.add(info_new);

            AccountInfo info_old = new AccountInfo();
            info_old.setEnergyPoint(inf.getEnergyPoint());
            info_old.setIntegral(inf.getIntegral());
            info_old.setUserId(inf.getUserId());
            info_old.setUserImgUrl(inf.getUserImgUrl());
            info_old.setVipDay(inf.getVipDay());
            info_old.setUserName(inf.getUserName());
            info_old.setUserNo(inf.getUserNo());
            info_old.setSelect(false);

            mInfoList.add(info_old);

            // Gives the adapter the two rows in this order: the selected c-prefixed account first,
            // then the other account.
            mAdapter.replace(mInfoList);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, AccountInfo accountInfo) {
        if (mInfoList != null) {
            for (AccountInfo info : mInfoList) {
                // Rows are matched by user id, not by object. If both rows share an id, both
                // become selected, and confirm then finds no unselected row and does nothing.
                if (accountInfo.getUserId().equals(info.getUserId())) {
                    info.setSelect(true);
                } else {
                    info.setSelect(false);
                }
            }
        }
        // Re-renders every row so each checkbox reflects the new choice.
        mAdapter.replace(mInfoList);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, AccountInfo accountInfo) {

    }

    @OnClick(R.id.tv_confirm)
    void confirmClick() {
        AccountInfo newAccount = null;
        AccountInfo oldAccount = null;
        // With two rows and one selected, the selected row ends in newAccount and the other in
        // oldAccount. If neither or both are selected, one of them stays null and nothing is sent.
        for (AccountInfo info : mInfoList) {
            if (info.isSelect()) {
                newAccount = info;
            } else {
                oldAccount = info;
            }
        }
        if (newAccount != null && oldAccount != null) {
            // Arguments go old id first, then new id; swapping them would keep the wrong account.
            mPresenter.bindingDelUser(oldAccount.getUserId(), newAccount.getUserId(), inf.getBindType(), inf.getPlatformUserId());
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_keep_account;
    }

    @Override
    protected KeepAccountContract.Presenter initPresenter() {
        return new KeepAccountPresenter(this);
    }

    @Override
    public void onBindingDelUserDone(UserInf inf) {
        LogUtil.d("KeepAccountActivity", inf.toString());
        hideDialogLoading();
        Intent intent = new Intent();
        intent.putExtra("inf", inf);
        // The caller must check for result code 111 and read the UserInf under "inf".
        setResult(111, intent);
        finish();
    }

    /**
     * All rows share one layout, so the layout id doubles as the view type.
     */
    class KeepAccountAdapter extends RecyclerAdapter<AccountInfo> {
        @Override
        protected ViewHolder<AccountInfo> onCreateViewHolder(View root, int viewType) {
            return new KeepAccountHolder(root);
        }

        @Override
        protected int getItemViewType(int position, AccountInfo accountInfo) {
            return R.layout.item_keep_account;
        }
    }

    class KeepAccountHolder extends RecyclerAdapter.ViewHolder<AccountInfo> {
        @BindView(R.id.iv_book_logo)
        ImageView mIvBookLogo;
        @BindView(R.id.tv_book_name)
        TextView mTvBookName;
        @BindView(R.id.tv_user_id)
        TextView mTvUserId;
        @BindView(R.id.tv_member_days)
        TextView mTvMemberDays;
        @BindView(R.id.tv_ticket_days)
        TextView mTvTicketDays;
        @BindView(R.id.tv_integral)
        TextView mTvIntegral;
        @BindView(R.id.tv_current_user)
        TextView mTvCurrentUser;
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;


        public KeepAccountHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AccountInfo info) {
            // Loads the avatar through Glide, cropped to a circle.
            Glide.with(mContext).load(info.getUserImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvBookLogo);
            mTvBookName.setText(info.getUserName());
            mTvUserId.setText(info.getUserNo());
            // The three counters are put into string resources through StringUtil.format, using
            // the vip-day, energy-point and integral values.
            mTvMemberDays.setText(StringUtil.format(mContext, R.string.s_member_days_desc, info.getVipDay()));
            mTvTicketDays.setText(StringUtil.format(mContext, R.string.s_ticket_days_desc, info.getEnergyPoint()));
            mTvIntegral.setText(StringUtil.format(mContext, R.string.s_integral_desc, info.getIntegral()));
            // The label depends on the row's position, not on its data, so it marks whichever
            // account sits first in the list.
            if (getAdapterPosition() == 0) {
                mTvCurrentUser.setVisibility(View.VISIBLE);
            } else {
                mTvCurrentUser.setVisibility(View.GONE);
            }
            // The checkbox only mirrors the selected flag; a tap changes the choice through
            // onItemClick and a fresh replace.
            mCbSelect.setChecked(info.isSelect());
        }
    }

}
