package com.selrolor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;

/**
 * A row of item_record: a date header, a cover, a name, a line below it and a time. The lists of
 * records (history, subscriptions, purchases, my comments, versions) fill the views they need and
 * hide the others.
 */
public abstract class RecordHolder<Data> extends RecyclerAdapter.ViewHolder<Data> {
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_sub_name)
    public TextView mTvSubName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.v_line)
    public View mLine;

    public RecordHolder(View itemView) {
        super(itemView);
    }
}
