/*
 * Renders search results as list rows in two shapes, chosen per record by its layout type: type 1
 * gets an episode row and any other value gets a novel row. One holder class serves both layouts.
 * Its bind step first toggles the header and the divider from the record's position flags, then
 * fills only the views the chosen layout provides and skips those left null. A separate helper can
 * fill a FlexboxLayout with author and anchor tags, using the inflater created in the constructor,
 * and then space the tags out.
 */
package com.selrolor.adapter.homePager.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.selrolor.R;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.MathUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.UiTool;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.search.SearchRecord;
import com.selrolor.utils.GlideUtil;

public class SearchRecordAdapter extends RecyclerAdapter<SearchRecord> {

  Context mContext;

  private LayoutInflater mInflater;

  public SearchRecordAdapter(Context context) {
    mContext = context;
    mInflater = LayoutInflater.from(context);
  }

  @Override
  protected int getItemViewType(int position, SearchRecord searchRecord) {

    // Type 0 and every value other than 1 map to the novel layout, so a record with type 2 shows
    // as a novel row.
    if(searchRecord.getLayoutType() == 0){
      return R.layout.item_novel_search_layout;
    }else  if(searchRecord.getLayoutType() == 1){
      return R.layout.item_novel_search_episode_layout;
    }else {
      return R.layout.item_novel_search_layout;
    }
  }

  @Override
  protected ViewHolder<SearchRecord> onCreateViewHolder(View root, int viewType) {

    return new SearchHolder(root);

  }

  class SearchHolder extends ViewHolder<SearchRecord>{


    @BindView(R.id.tv_novel_name)
    TextView mTvNovelName;

    @BindView(R.id.iv_novel_logo)
    ImageView mIvNovelLogo;

    @BindView(R.id.flow_types)
    TextView mFlowTypes;
    @BindView(R.id.tv_listen_num)
    TextView mTvListenNum;
    @BindView(R.id.tv_novel_sub_name)
    TextView mTvNovelSubName;

    @BindView(R.id.tv_episode_num)
    TextView mTvEpisodeNum;

    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_state)
    TextView mTvState;



    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;

    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.line)
    RelativeLayout line;


    public SearchHolder(View root) {
      super(root);

    }

    @Override
    protected void onBind(SearchRecord searchRecord) {

      // rlType and line are used without a null check, so both layouts must contain rl_type and
      // line. Both setVisibility calls run on every bind, so a recycled row never keeps the
      // previous record's header or divider.
      rlType.setVisibility(searchRecord.isFirstItem?View.VISIBLE:View.GONE);
      line.setVisibility(searchRecord.isLastItem?View.VISIBLE:View.GONE);
      if(searchRecord.getLayoutType() != 1){


        if(mTvNovelName!=null){
          mTvNovelName.setText(searchRecord.getName());
        }
        if(mTvNovelSubName!=null){
          // Every | left after removeEndVerticalLine becomes 、, so a remaining "A|B" is shown as
          // "A、B".
          String labels = StringUtil.removeEndVerticalLine(searchRecord.getLabels());
          labels = labels.replace("|","、");
          mTvNovelSubName.setText(labels);
        }
        if(mIvNovelLogo!=null){
          GlideUtil.glide(mIvNovelLogo,searchRecord.getImgUrl());
        }
        if(mIvState!=null){
          // The GONE branch matters for recycled rows, which may still show the badge from an
          // earlier VIP record.
          if(searchRecord.getIsV() == 1){
            mIvState.setVisibility(View.VISIBLE);
            mIvState.setImageResource(R.mipmap.xqy_jiaobiao_vip);
          }else{
            mIvState.setVisibility(View.GONE);
          }
        }
        if(mFlowTypes!=null){
          String anchorNames =  searchRecord.getAnchorNames();
          String authors = searchRecord.getAuthors();
          authors = StringUtil.removeEndVerticalLine(authors);
          authors = authors.replace("|","、");
        }

        if (mTvEpisodeNum != null) {
          mTvEpisodeNum.setText(String.valueOf(searchRecord.getEpisodeNum()));
        }
        if (mTvListenNum != null) {
          // Counts of 10000 and up are formatted by MathUtil and get the 万 (ten thousand) suffix.
          // A count of 9999 is shown as "9999".
          if (searchRecord.getPlayNum() >= 10000) {
            String number = MathUtil.getNumber2TenThousand(searchRecord.getPlayNum());
            mTvListenNum.setText(number + "万");
          } else {
            mTvListenNum.setText(String.valueOf(searchRecord.getPlayNum()));
          }
        }
        if(mTvState!=null){
          int status = searchRecord.getStatus();
          // Statuses other than 0 and 1 set no text, so the view keeps what it showed before.
          if(status == 0){
            mTvState.setText("完|");
          }else if(status==1){
            mTvState.setText("连载中");
          }
        }
      }else if(searchRecord.getLayoutType() == 1){
        if(mIvLogo!=null){
          // Episode covers load through Glide with the application context and corners rounded by
          // 5 pixels, unlike the GlideUtil call used for the novel row.
          Glide.with(MyApplication.getContext()).load(searchRecord.getImgUrl())
              .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
              .into(mIvLogo);
        }


        if(mTvNovelName!=null){
          mTvNovelName.setText(searchRecord.getName());
        }

        if (mTvListenNum != null) {
          if (searchRecord.getPlayNum() >= 10000) {
            String number = MathUtil.getNumber2TenThousand(searchRecord.getPlayNum());
            mTvListenNum.setText(number + "万");
          } else {
            mTvListenNum.setText(String.valueOf(searchRecord.getPlayNum()));
          }
        }

        if(mTvTotalTime!=null){
          mTvTotalTime.setText(StringUtil.secToTime(searchRecord.getDuration()));
        }

      }
    }

    /**
     * Adds at most two inflated tag views. The author tag comes first and is added only when
     * authors is non-empty; the anchor tag follows and is added only when anchorNames is
     * non-empty. Only the anchor names pass through removeEndVerticalLine. Nothing is removed from
     * the layout first, so calling this twice on one layout appends duplicate tags.
     */
    private void setInfoTypes(String authors, String anchorNames, FlexboxLayout mFlowTypes) {
      for (int i = 0; i < 2; i++) {
        View mEpisodeTagview = mInflater.inflate(R.layout.item_author_story_detail, null, false);
        TextView tvRole = mEpisodeTagview.findViewById(R.id.tv_author);
        TextView tvAuthorName = mEpisodeTagview.findViewById(R.id.tv_author_name);
        if (i == 0) {
          if (!TextUtils.isEmpty(authors)) {
            tvRole.setText("著");
            tvAuthorName.setText(authors);
            mFlowTypes.addView(mEpisodeTagview);
          }
        } else {
          if (!TextUtils.isEmpty(anchorNames)) {
            {
              String roles = StringUtil.removeEndVerticalLine(anchorNames);

              tvRole.setText("播");
              tvAuthorName.setText(roles);
              mFlowTypes.addView(mEpisodeTagview);
            }
          }
        }
      }
      // Margins are applied after the adds because setLayoutParams walks every child present at
      // that point, including any added before this call.
      setLayoutParams(mFlowTypes);
    }


    private void setLayoutParams(FlexboxLayout flexboxLayout) {
      int childCount = flexboxLayout.getChildCount();
      if (childCount > 0) {
        for (int i = 0; i < childCount; i++) {
          View child = flexboxLayout.getChildAt(i);
          // The cast assumes each child carries FlexboxLayout.LayoutParams; a child with other
          // params would throw ClassCastException.
          FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) child.getLayoutParams();
          // Left and top margins of 6dp are converted to pixels for each child, which spaces the
          // tags from each other and from the line above.
          layoutParams.leftMargin = UiTool.dpToPx(6);
          layoutParams.topMargin = UiTool.dpToPx(6);
          child.setLayoutParams(layoutParams);
        }
      }
    }

  }
}
