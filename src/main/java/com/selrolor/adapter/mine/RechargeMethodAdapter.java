/*
 * Lists payment methods through the project's RecyclerAdapter, with every row inflated from
 * item_recharge_method and a holder whose views are filled in by the view binding class. Each row
 * shows a name, an optional prompt and a logo chosen by pay type. Its checkbox follows the item's
 * checked flag only at mCurrentPayPos. setCurrentPayPos only stores the position, and rows reflect
 * it on their next bind.
 */
package com.selrolor.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.PayInfo;

public class RechargeMethodAdapter extends RecyclerAdapter<PayInfo> {
    /**
     * Position whose checkbox may show as checked; defaults to the first row.
     */
    private int mCurrentPayPos = 0;

    @Override
    protected ViewHolder<PayInfo> onCreateViewHolder(View root, int viewType) {
        return new RechargeMethodHolder(root);
    }

    public void setCurrentPayPos(int currentPayPos) {
        mCurrentPayPos = currentPayPos;
    }

    class RechargeMethodHolder extends RecyclerAdapter.ViewHolder<PayInfo> {
        @BindView(R.id.iv_recharge_logo)
        ImageView mIvRechargeLogo;
        @BindView(R.id.tv_pay_name)
        TextView mTvPayName;
        @BindView(R.id.tv_pay_prompt)
        TextView mTvPayPrompt;
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;

        public RechargeMethodHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PayInfo dataInfo) {
            mTvPayName.setText(dataInfo.getName());
            if (TextUtils.isEmpty(dataInfo.getInfo())) {
                mTvPayPrompt.setVisibility(View.GONE);
            } else {
                mTvPayPrompt.setVisibility(View.VISIBLE);
                mTvPayPrompt.setText(dataInfo.getInfo());
            }

            // Pay types 0 and 1 choose the two logos; any other value sets no image, so a recycled
            // view keeps the logo it showed before.
            if (dataInfo.getPayType() == 0) {
                mIvRechargeLogo.setImageResource(R.mipmap.weixin);
            } else if (dataInfo.getPayType() == 1) {
                mIvRechargeLogo.setImageResource(R.mipmap.zhifubao);
            }
            //能走到这里证明getAdapterPosition 已经被赋值 重置需要的选项
            //数据先更新，再刷新界面
            if (mCurrentPayPos == getAdapterPosition()) {
                mCbSelect.setChecked(dataInfo.isChecked());
            } else {
                dataInfo.setChecked(false);
                mCbSelect.setChecked(false);
            }
        }
    }

    @Override
    protected int getItemViewType(int position, PayInfo payInfo) {
        // Returns the layout id as the view type, so every row shares one holder type.
        return R.layout.item_recharge_method;
    }
}
