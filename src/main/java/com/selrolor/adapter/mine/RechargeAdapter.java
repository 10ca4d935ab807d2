/*
 * Binds recharge plan cards showing a name, a pay amount, an optional struck-through old price, an
 * optional bottom note and an optional corner badge, and highlights the card at mCurrentSelectPos.
 * setCurrentSelectPos only stores the position. convert reads it as rows are bound, so the
 * highlight moves only after the caller refreshes the adapter.
 */
package com.selrolor.adapter.mine;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.R;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.factory.data.bean.user.MemOrEnergy;
import com.selrolor.utils.CommonUtils;

public class RechargeAdapter extends BaseQuickAdapter<MemOrEnergy, BaseViewHolder> {
    /**
     * Defaults to 0, so the first card is highlighted before any choice is made.
     */
    private int mCurrentSelectPos = 0;

    public RechargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemOrEnergy item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_amount, item.getPayAmount());

        RelativeLayout rlSelectItem = (RelativeLayout) helper.getView(R.id.rl_select_item);
        TextView tvBottomPrompt = (TextView) helper.getView(R.id.tv_bottom_prompt);
        // Both branches set a background, so a recycled view never keeps a previous row's
        // highlight.
        if (mCurrentSelectPos == helper.getAdapterPosition()) {
            rlSelectItem.setBackgroundResource(R.drawable.shape_member_checked_type_border);
        } else {
            rlSelectItem.setBackgroundColor(CommonUtils.getColor(R.color.white));
        }
        TextView tvOldMoney = (TextView) helper.getView(R.id.tv_old_money);
        // Only a discount amount whose integer value is nonzero shows the old price, drawn with a
        // strike-through and prefixed by addRMBString.
        if (StringUtil.str2Int(item.getDiscountAmount()) == 0) {
            tvOldMoney.setVisibility(View.GONE);
        } else {
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldMoney.getPaint().setAntiAlias(true);
            tvOldMoney.setText(StringUtil.addRMBString(item.getDiscountAmount()));
        }
        // INVISIBLE, unlike the GONE used for the old price, keeps the note's space in the layout
        // when there is no note.
        if (TextUtils.isEmpty(item.getLowMark())) {
            tvBottomPrompt.setVisibility(View.INVISIBLE);
        } else {
            tvBottomPrompt.setVisibility(View.VISIBLE);
            tvBottomPrompt.setText(item.getLowMark());
        }

        TextView tvRecommend = (TextView) helper.getView(R.id.tv_recommend);
        if (TextUtils.isEmpty(item.getCornerMarker())) {
            tvRecommend.setVisibility(View.INVISIBLE);
        } else {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText(item.getCornerMarker());
        }
    }

    public void setCurrentSelectPos(int currentSelectPos) {
        mCurrentSelectPos = currentSelectPos;
    }
}
