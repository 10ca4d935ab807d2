/*
 * Shows a sideways-scrolling row of stories and reports taps on them as story ids. initHolderView
 * inflates the section, binds the title and list views, and builds the adapter. refreshHolderView
 * then replaces the adapter's list with the given stories. The inner adapter gives every story the
 * same item layout and an item holder that fills in the cover, name, author and a corner badge.
 * The outer holder is the adapter's listener, so taps come back to onItemClick, which passes the
 * story id to whatever listener has been set.
 */
package com.selrolor.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolor.R;
import com.selrolor.common.holder.BaseHolder;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.AuthorNew;
import com.selrolor.utils.GlideUtil;

import java.util.List;

public class AuthorDetailViewHolder extends BaseHolder<List<AuthorNew>>
        implements RecyclerAdapter.AdapterListener<AuthorNew>  {
    @BindView(R.id.tv_find_all)
    TextView mTvFindAll;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private AuthorDetailAdapter mAdapter;
    public OnAuthorDetailClickListener mClickListener;

    public AuthorDetailViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initHolderView() {
        View view = View.inflate(mContext, R.layout.module_detail_author_layout, null);
        // Binding must come before setUpView, because setUpView reads mRecycler.
        ButterKnife.bind(this, view);
        setUpView();
        return view;
    }

    private void setUpView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        mAdapter = new AuthorDetailAdapter();
        mRecycler.setAdapter(mAdapter);
        // Registers this outer holder, so item taps arrive at onItemClick below.
        mAdapter.setListener(this);
    }

    @Override
    public void refreshHolderView(List<AuthorNew> data) {
        // initHolderView must have run first, because mAdapter is created there.
        mAdapter.replace(data);
    }

    public void  setOnAuthorDetailClickListener(OnAuthorDetailClickListener listener){
        mClickListener=listener;
    }

    class AuthorDetailAdapter extends RecyclerAdapter<AuthorNew>{

        @Override
        protected ViewHolder<AuthorNew> onCreateViewHolder(View view, int viewtype) {
            return new AuthorDetailHolder(view);
        }

        @Override
        protected int getItemViewType(int position, AuthorNew authorNew) {
            // Returns a layout id as the view type, so every story in the row uses the same item
            // layout.
            return R.layout.item_recommend_story_single;
        }
    }

    class AuthorDetailHolder extends RecyclerAdapter.ViewHolder<AuthorNew>{

        @BindView(R.id.iv_book_logo)
        ImageView mIvBookLogo;

        @BindView(R.id.tv_book_name)
        TextView mTvBookName;

        @BindView(R.id.iv_mark_logo)
        ImageView mIvMarkLogo;

        @BindView(R.id.iv_listen_num)
        ImageView mIvListenNum;

        @BindView(R.id.tv_play_num)
        TextView mTvPlayNum;

        public AuthorDetailHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(AuthorNew authorNew) {

            GlideUtil.glide(mIvBookLogo,authorNew.getStoryImgUrl());
            // The listen-count icon is hidden for every story in this row.
            mIvListenNum.setVisibility(View.GONE);

            int pr = authorNew.getPr();//0表示不是vip又不付费标签   1是vip标签   2是付费标签  3是vip免费
            if(pr==0){
                mIvMarkLogo.setVisibility(View.GONE);
            }else if(pr==1){
                mIvMarkLogo.setVisibility(View.VISIBLE);
                mIvMarkLogo.setImageResource(R.mipmap.xqy_jiaobiao_vip);
            }else if(pr==2){
                mIvMarkLogo.setVisibility(View.VISIBLE);
                mIvMarkLogo.setImageResource(R.mipmap.xqy_jiaobiao_fufei);
            }else if(pr==3){
                mIvMarkLogo.setVisibility(View.VISIBLE);
                mIvMarkLogo.setImageResource(R.mipmap.xqy_jiaobiao_vip);
            }else {
                mIvMarkLogo.setVisibility(View.GONE);
            }

            // Long story names stay on one line.
            mTvBookName.setSingleLine();
            mTvBookName.setText(authorNew.getStoryName());
            // The play-count text view shows the author's name here.
            mTvPlayNum.setText(authorNew.getAuthor());
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder,AuthorNew authorNew) {

        String storyId = authorNew.getStoryId();
        // With no listener set, the tap is dropped and nothing else happens.
        if(mClickListener!=null){
            mClickListener.onAuthorDetailClick(storyId);
        }

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder,AuthorNew authorNew) {

    }

    public interface OnAuthorDetailClickListener{
        void onAuthorDetailClick(String storyId);
    }

}
