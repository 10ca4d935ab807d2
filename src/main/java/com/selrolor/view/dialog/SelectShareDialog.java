/*
 * Shows a bottom-anchored, full-width dialog with a four-column grid holding one share option,
 * plus a cancel text and a background area that both dismiss it. onCreate inflates the layout,
 * fills itemBeans, binds views with ButterKnife, sizes the window, then hands the list to a
 * RecyclerAdapter subclass whose holders draw each bean's icon and name. Tapping an item reports
 * its adapter position to the registered OnDialogItemClickListener and then dismisses the dialog.
 * The listener can be set at any time before a tap.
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

import java.util.ArrayList;
import java.util.List;

/*
复制链接
 */
public class SelectShareDialog extends Dialog implements RecyclerAdapter.AdapterListener<ShareItemBean> {

    @BindView(R.id.rl_full)
    RelativeLayout mRlFull;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private OnDialogItemClickListener itemClickListener;

    /**
     * Created in onCreate, so it is null until the dialog is first created.
     */
    private List<ShareItemBean> itemBeans;

    public SelectShareDialog(@NonNull Context context) {
        // Defaults to the BottomFullDialog style.
        this(context, R.style.BottomFullDialog);
    }

    public SelectShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_select);
        // Must exist before initData adds to it and before the adapter receives it.
        itemBeans = new ArrayList<>();
        // The bound view fields are null until this call, so it must come before mRecycler is used
        // below.
        ButterKnife.bind(this);
        initData();
        initBaseView();
        // Four columns; the single item added by initData fills the first cell.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MyAdapter adapter = new MyAdapter();
        mRecycler.setAdapter(adapter);
        adapter.replace(itemBeans);
        adapter.setListener(this);
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void initData() {
        itemBeans.add(new ShareItemBean("复制链接", R.mipmap.ic_lianjie_logo));
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, ShareItemBean data) {
        // The listener receives the position, not a field of data. With the one item from
        // initData, a tap reports 0.
        int type = holder.getAdapterPosition();
        if (itemClickListener != null) {
            itemClickListener.OnDialogItemClick(type);
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, ShareItemBean data) {

    }

    @OnClick(R.id.rl_full)
    void rlFullClick() {
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        dismiss();
    }

    private void initBaseView() {
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            // Bottom gravity with full width and content height keeps the dialog at the screen
            // bottom. Zeroing the decor view's padding lets the content reach the window edges.
            lp.gravity = Gravity.BOTTOM;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    class MyAdapter extends RecyclerAdapter<ShareItemBean> {

        @Override
        protected ViewHolder<ShareItemBean> onCreateViewHolder(View root, int viewType) {
            // Every item uses the same holder class, matching the single layout returned by
            // getItemViewType.
            return new MyViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, ShareItemBean shareItemBean) {
            return R.layout.item_share_select;
        }
    }

    class MyViewHolder extends RecyclerAdapter.ViewHolder<ShareItemBean> {
        @BindView(R.id.iv_share_logo)
        ImageView mIvShareLogo;
        @BindView(R.id.tv_share_name)
        TextView mTvShareName;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ShareItemBean shareItemBean) {
            mIvShareLogo.setImageResource(shareItemBean.getResId());
            mTvShareName.setText(shareItemBean.getName());
        }
    }

    public interface OnDialogItemClickListener {
        /**
         * position is the tapped item's adapter position.
         */
        void OnDialogItemClick(int position);
    }

}
