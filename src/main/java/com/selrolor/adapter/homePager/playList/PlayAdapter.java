/*
 * Binds play-list episodes into rows that show name, duration, update time, a play or lock icon
 * and a listened label. The owner sets the selected episode id, the listen type and the current
 * playback second through the setters. Every onBind reads these shared values, so rows must be
 * rebound after a change before it shows. onBind picks the selected-row or normal-row path, and
 * both paths call showState, which picks the icon from privilege and purchase status and writes a
 * matching state back onto the Episode.
 */
package com.selrolor.adapter.homePager.playList;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.story.Episode;

public class PlayAdapter extends RecyclerAdapter<Episode> {

    /**
     * Id of the highlighted episode; when it is null or empty, no row takes the selected path.
     */
    private String episodeId;
    /**
     * Copied into the selected episode's privilege during bind, so it decides that row's icon and
     * listened label.
     */
    private int listenType = 0;
    /**
     * Playback position in seconds handed to secToTime. It is used only for the selected row and
     * only when above zero; otherwise the stored listen time is shown.
     */
    private int currentPosition = 0;

    @Override
    protected ViewHolder<Episode> onCreateViewHolder(View root, int viewType) {
        return new PlayHolder(root);
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setListenType(int listenType) {
        this.listenType = listenType;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    class PlayHolder extends ViewHolder<Episode> {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_listened)
        TextView mTvListened;
        @BindView(R.id.iv_state)
        ImageView mIvState;
        @BindView(R.id.pb_down_load)
        ProgressBar mPbDownload;
        TextView tvUpdateTime;

        @BindView(R.id.iv_play_current)
        ImageView ivPlayCurrent;

        public PlayHolder(View itemView) {
            super(itemView);
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onBind(Episode episode) {
            mTvName.setText(episode.getName());
            String timeText = StringUtil.secToTime(StringUtil.str2Int(episode.getDuration() + ""));
            mTvTime.setText(timeText);
            int privilege = episode.getPrivilege();
            tvUpdateTime.setText(episode.getTime());
            LogUtil.d("onBind:","episode.getIsBuy():"+ episode.getIsBuy()+",privilege:"+privilege);
            // Example: with episodeId "7", only a row whose id is "7" takes this branch. An empty
            // episodeId sends every row to the normal branch.
            if (!TextUtils.isEmpty(episodeId) && episode.getId().equals(episodeId)) {//选中项
                // Overwrites the model's privilege before showState reads it, so the icon and the
                // purchase check below follow listenType rather than the value from the data.
                episode.setPrivilege(listenType);
                showState(episode);
                ivPlayCurrent.setVisibility(View.VISIBLE);
                // Purchased or free episodes show progress. For example, isBuy 0 with listenType 2
                // fails both tests and falls through to the not-listened label.
                if (episode.getIsBuy()==1 || episode.getPrivilege()==0) {
                    LogUtil.d("episode.getTime():",episode.getTime());
                    if(currentPosition>0){
                        mTvListened.setText("已听"+StringUtil.secToTime(currentPosition));
                    }else{
                        mTvListened.setText("已听"+StringUtil.secToTime(StringUtil.str2Int(episode.getListenTime())));
                    }
                } else {
                    mTvListened.setText("未听");
                }
            } else {//普通项
                showState(episode);
                ivPlayCurrent.setVisibility(View.GONE);
                // Here isListen decides the label: 0 shows not listened, 1 shows the stored listen
                // time, and any other value sets no text.
                if (episode.getIsBuy()==1 || episode.getPrivilege()==0) {
                    if (episode.getIsListen() == 0) {//未听
                        mTvListened.setText("未听");
                    } else if (episode.getIsListen() == 1) {//已听
                        LogUtil.d("episode.getTime():",episode.getTime());
                        mTvListened.setText("已听"+StringUtil.secToTime(StringUtil.str2Int(episode.getListenTime())));
                    }
                } else {//未听
                    mTvListened.setText("未听");
                }
            }
        }

        /**
         * Always hides the download progress bar and shows the icon. A purchased paid episode gets
         * the play icon and state 0. An unpurchased one maps privilege 1 and 3 to the member icon
         * with state 1, and privilege 2 to the ticket icon with state 2. A free episode (privilege
         * 0) gets the play icon and keeps its existing state.
         */
        private void showState(Episode episode) {
            mPbDownload.setVisibility(View.INVISIBLE);
            mIvState.setVisibility(View.VISIBLE);
            int privilege = episode.getPrivilege();
            LogUtil.d("onBind:",episode.getName());
            if (privilege == 0) {//免费
                mIvState.setImageResource(R.mipmap.bf_player);

            } else {
                if(episode.getIsBuy()==1){
                    mIvState.setImageResource(R.mipmap.bf_player);
                    episode.setState(0);
                }else if(privilege==1){
                    mIvState.setImageResource(R.mipmap.bf_huiyuan);
                    episode.setState(1);
                }else if(privilege==2){
                    mIvState.setImageResource(R.mipmap.bf_tingshuquan);
                    episode.setState(2);
                }else if(privilege==3){
                    mIvState.setImageResource(R.mipmap.bf_huiyuan);
                    episode.setState(1);
                }

            }
        }
    }

    /**
     * Every position reports the same type, the row layout's resource id, so onCreateViewHolder
     * can ignore viewType.
     */
    @Override
    protected int getItemViewType(int position, Episode episode) {
        return R.layout.item_play_list;
    }
}
