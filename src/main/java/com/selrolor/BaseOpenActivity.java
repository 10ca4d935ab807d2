package com.selrolor;

import android.content.Intent;
import android.text.TextUtils;

import com.selrolor.activity.PlayNewActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.common.app.BaseActivity;
import com.selrolor.common.tools.preference.PreferencesProviderUtils;
import com.selrolor.web.WebActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Activity base of the app's screens: the ways to open the other screens, sliding in from the
 * right (and back out to the right on finish, through the "leftOrRight" extra that
 * BaseActivity.initArgs reads).
 */
public abstract class BaseOpenActivity extends BaseActivity {

    /**
     * 故事详情
     */
    public void openStoryDetailActivity(String storyId) {
        startFromRightToLeftAnimActivity(storyDetailIntent(storyId));
    }

    /**
     * @param fromPage read by the detail page as "FROM_PAGE" (103 = opened from the player)
     */
    public void openStoryDetailActivity(String storyId, int fromPage) {
        Intent intent = storyDetailIntent(storyId);
        intent.putExtra("FROM_PAGE", fromPage);
        startFromRightToLeftAnimActivity(intent);
    }

    private Intent storyDetailIntent(String storyId) {
        Intent intent = new Intent(mContext, StoryDetailNewActivity.class);
        if (!TextUtils.isEmpty(storyId)) {
            intent.putExtra("STORY_DETAIL_KEY", storyId);
        }
        intent.putExtra("leftOrRight", true);
        return intent;
    }

    /**
     * 播放页
     *
     * @param time     where to start, in seconds
     * @param fromPage read by the player as "FROM_PAGE" (100 = opened from the play list)
     */
    public void openPlayerActivity(String episodeId, int time, int fromPage) {
        openPlayerActivity(episodeId, time, false, fromPage, false);
    }

    /**
     * @param isEnd the episode was played to its end, so it starts again from 0
     */
    public void openPlayerActivity(String episodeId, int time, boolean isEnd, int fromPage) {
        openPlayerActivity(episodeId, time, isEnd, fromPage, false);
    }

    /**
     * @param isLocal a downloaded episode: kept as the player's "IS_LOCAL_FILE_STATE", which lets it
     *                change episodes without a network
     */
    public void openPlayerActivity(String episodeId, int time, boolean isEnd, int fromPage, boolean isLocal) {
        PreferencesProviderUtils.putBoolean(mContext, "SP_PLAYER_RECORD_STATUS", "IS_LOCAL_FILE_STATE", isLocal);
        Intent intent = new Intent(mContext, PlayNewActivity.class);
        // The player reads the episode id under this key.
        intent.putExtra("play_story_id", episodeId);
        intent.putExtra("play_story_time", time);
        intent.putExtra("FROM_PAGE", fromPage);
        intent.putExtra("play_is_end", isEnd);
        intent.putExtra("leftOrRight", true);
        startFromRightToLeftAnimActivity(intent);
    }

    /**
     * 网页
     */
    public void openWebViewActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void turnToActivityWithFromRightToLeftAnim(Class<?> clazz) {
        turnToActivityWithFromRightToLeftAnim(clazz, null);
    }

    /**
     * @param map extras of the screen
     */
    public void turnToActivityWithFromRightToLeftAnim(Class<?> clazz, Map<String, Serializable> map) {
        Intent intent = openIntent(clazz, map);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startFromRightToLeftAnimActivity(intent);
    }

    /**
     * @param fromPage put as "FROM_PAGE"
     */
    public void turnToActivityWithFromRightToLeftAnim(Class<?> clazz, Map<String, Serializable> map, int fromPage) {
        Intent intent = openIntent(clazz, map);
        intent.putExtra("FROM_PAGE", fromPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startFromRightToLeftAnimActivity(intent);
    }

    /**
     * Like turnToActivityWithFromRightToLeftAnim, but a screen of the same class on top is not
     * reused: a new one opens over it.
     */
    public void turnToActivityWithFromRightToLeftAnimNo(Class<?> clazz, Map<String, Serializable> map) {
        startFromRightToLeftAnimActivity(openIntent(clazz, map));
    }

    public void turnToActivityForResultWithFromRightToLeftAnim(Class<?> clazz, Map<String, Serializable> map, int requestCode) {
        startFromRightToLeftAnimActivityForResult(openIntent(clazz, map), requestCode);
    }

    private Intent openIntent(Class<?> clazz, Map<String, Serializable> map) {
        Intent intent = new Intent(mContext, clazz);
        if (map != null) {
            for (Map.Entry<String, Serializable> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.putExtra("leftOrRight", true);
        return intent;
    }

    /**
     * Starts the app again on a fresh main screen: after a sign-out, and when Android rebuilds a
     * screen of a process it had killed.
     */
    @Override
    protected void restartActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
