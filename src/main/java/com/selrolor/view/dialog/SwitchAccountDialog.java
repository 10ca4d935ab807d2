/*
 * Presents a bottom-anchored, full-width dialog that lists the account choices passed to the
 * constructor in a single-row grid, with cancel and outside areas that dismiss it. onCreate binds
 * the views, sets up the window, then gives the caller's list to a RecyclerAdapter subclass whose
 * holders draw each entry's icon and name. A tap reports the entry's own type value, not its
 * position, to OnSwitchClickListener and then dismisses the dialog.
 */
package com.selrolor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolor.R;
import com.selrolor.bean.ShareItemBean;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;

import java.util.List;

/*
切换帐号
 */
public class SwitchAccountDialog extends Dialog implements RecyclerAdapter.AdapterListener<ShareItemBean> {
    @BindView(R.id.rl_outside)
    RelativeLayout mRlOutSide;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Only the list-taking constructor sets this. onCreate reads its size, so it must be non-null
     * by the time the dialog is shown.
     */
    private List<ShareItemBean> itemBeans;
    private OnSwitchClickListener mClickListener;

    public SwitchAccountDialog(@NonNull Context context, List<ShareItemBean> itemBeans) {
        // Delegates to the theme constructor with BottomFullDialog, then stores the list.
        this(context, R.style.BottomFullDialog);
        this.itemBeans = itemBeans;
    }

    public SwitchAccountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_account);
        ButterKnife.bind(this);
        initBaseView();
        // The span count equals the item count, so all entries share one row; for example, three
        // accounts give three columns. An empty list gives a span count of 0, which
        // GridLayoutManager rejects with an exception.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), itemBeans.size()));
        MyAdapter adapter = new MyAdapter();
        mRecycler.setAdapter(adapter);
        adapter.replace(itemBeans);
        adapter.setListener(this);
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.rl_outside)
    void outSideClick() {
        dismiss();
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, ShareItemBean data) {
        if (mClickListener != null) {
            // The listener gets data.getType(), so the reported value does not depend on the
            // item's position in the list.
            mClickListener.onSwitchClick(data.getType());
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, ShareItemBean data) {

    }

    private void initBaseView() {
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            // Bottom gravity, full width and content height, with the decor padding zeroed so the
            // content reaches the window edges.
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    public void setOnSwitchClickListener(OnSwitchClickListener listener) {
        this.mClickListener = listener;
    }

    class MyAdapter extends RecyclerAdapter<ShareItemBean> {
        @Override
        protected ViewHolder<ShareItemBean> onCreateViewHolder(View root, int viewType) {
            return new MyViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, ShareItemBean shareItemBean) {
            // One item layout for every position.
            return R.layout.item_switch_account;
        }
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<ShareItemBean> {
        @BindView(R.id.iv_item_logo)
        ImageView mIvItemLogo;
        @BindView(R.id.tv_item_name)
        TextView mTvItemName;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ShareItemBean shareItemBean) {
            mIvItemLogo.setImageResource(shareItemBean.getResId());
            mTvItemName.setText(shareItemBean.getName());
        }
    }

    public interface OnSwitchClickListener {
        /**
         * type is the tapped ShareItemBean's getType() value.
         */
        void onSwitchClick(int type);
    }
}
