package com.selrolor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.home.IndexStoryInfo;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The category cards of the old home page's classify module, one per category in a grid: the
 * cover blurred behind and sharp beside the name and the number of stories. ClassifyRankNewAdapter
 * shows the same cards two to a row.
 */
public class ClassifyRankAdapter extends RecyclerAdapter<IndexStoryInfo> {

    private final Context mContext;

    public ClassifyRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder<IndexStoryInfo> onCreateViewHolder(View root, int viewType) {
        return new ClassifyRankHolder(root);
    }

    @Override
    protected int getItemViewType(int position, IndexStoryInfo info) {
        return R.layout.item_classify_rank;
    }

    class ClassifyRankHolder extends ViewHolder<IndexStoryInfo> {
        @BindView(R.id.iv_rank_bg)
        ImageView mIvRankBg;
        @BindView(R.id.iv_type_logo)
        ImageView mIvTypeLogo;
        @BindView(R.id.tv_type_name)
        TextView mTvTypeName;
        @BindView(R.id.tv_type_sub_name)
        TextView mTvTypeSubName;

        ClassifyRankHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(IndexStoryInfo info) {
            Glide.with(mContext).load(info.getStoryImg()).error(R.mipmap.bg_classify_ranking)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))).into(mIvRankBg);
            Glide.with(mContext).load(info.getStoryImg()).into(mIvTypeLogo);
            mTvTypeName.setText("#" + info.getName() + "#");
            mTvTypeSubName.setText("共" + info.getStoryNum() + "本");
        }
    }
}
