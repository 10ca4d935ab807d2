/*
 * Shows plain strings in a list, one per row, with each string set into the single text view of
 * the search layout.
 */
package com.selrolor.adapter.homePager.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;

public class EveryoneAdapter extends RecyclerAdapter<String> {
    @Override
    protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
        return new EveryoneViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, String s) {
        // Every item reports the layout id as its view type, so all rows share one holder kind and
        // onCreateViewHolder ignores viewType.
        return R.layout.search_layout;
    }

    class EveryoneViewHolder extends RecyclerAdapter.ViewHolder<String>{

        @BindView(R.id.tv_content)
        TextView mTvContent;
        private EveryoneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s) {
            mTvContent.setText(s);
        }
    }
}
