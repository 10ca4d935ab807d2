/*
 * Builds and posts the ongoing player-control notification that keeps StoryService in the
 * foreground. showPlayerViewNotification picks the path by API level: API 26 and up use a "media"
 * channel with Notification.Builder, and older versions use NotificationCompat without a channel.
 * Both paths fill a collapsed and an expanded RemoteViews layout with the story name, episode
 * name, cover bitmap and a play/pause icon chosen by getStatus. They also wire the previous,
 * play/pause, next and cancel buttons to PendingIntents that start StoryService with an action
 * string. Every post reuses NOTIFICATION_CUSTOM, so a later call replaces the shown notification
 * rather than adding another.
 */
package com.selrolor.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.bean.PlayerInfoBean;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.service.StoryService;

public class Notifications {
    /**
     * Single id shared by notify and startForeground, so each rebuild updates the same
     * notification in place.
     */
    public static final int NOTIFICATION_CUSTOM = 10;
    /**
     * Marked volatile so the double-checked lock in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile Notifications sInstance;
    private Notifications() {
    }
    /**
     * The unlocked first check skips synchronization once the instance exists, and the second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static Notifications getInstance() {
        if (sInstance == null) {
            synchronized (Notifications.class) {
                if (sInstance == null) {
                    sInstance = new Notifications();
                }
            }
        }
        return sInstance;
    }
    /**
     * Callers pass the service to promote, its NotificationManager and the current playback state;
     * a null state still posts on the pre-O path but posts nothing on API 26 and up.
     */
    public void showPlayerViewNotification(Service service, NotificationManager manager, PlayerInfoBean playerInfoBean) {
        // Notification channels exist only from API 26 (O), which decides which builder can be
        // used.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            sendPlayerViewNotification(service, manager,playerInfoBean);
        }else {
            sendCustomViewNotification(service, manager,playerInfoBean);
        }
    }
    /**
     * With a null playerInfoBean this path still posts and promotes the notification, showing the
     * layouts' default text, image and icon.
     */
    private void sendCustomViewNotification(Service service, NotificationManager manager, PlayerInfoBean playerInfoBean) {
        Context context = service.getBaseContext();
        // An explicit launcher-style intent; NEW_TASK is required because it fires from outside
        // any activity, and RESET_TASK_IF_NEEDED brings the existing task forward like a launcher
        // tap.
        Intent intent1 = new Intent("android.intent.action.MAIN");
        intent1.addCategory("android.intent.category.LAUNCHER");
        ComponentName cn = new ComponentName("com.selrolor", "com.selrolor.MainActivity");
        intent1.setComponent(cn);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.custom_view_layout);
        RemoteViews largeView = new RemoteViews(context.getPackageName(), R.layout.custom_big_view_layout);
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction("ACTION_PLAY_OR_PAUSE");
        // All service PendingIntents use request code 0 but carry different actions, so they
        // remain distinct; FLAG_UPDATE_CURRENT makes each rebuild reuse the existing one for its
        // action.
        PendingIntent pendingIntent1 = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        largeView.setOnClickPendingIntent(R.id.iv_player, pendingIntent1);
        customView.setOnClickPendingIntent(R.id.iv_play_or_pause, pendingIntent1);

        Intent intent4 = new Intent(context, StoryService.class);
        intent4.setAction("ACTION_PREVIOUS_EPISODE");
        PendingIntent pendingIntent4 = PendingIntent.getService(context, 0, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
        largeView.setOnClickPendingIntent(R.id.iv_pre_big, pendingIntent4);
        customView.setOnClickPendingIntent(R.id.iv_pre, pendingIntent4);

        Intent intent5 = new Intent(context, StoryService.class);
        intent5.setAction("ACTION_NEXT_EPISODE");
        PendingIntent pendingIntent5 = PendingIntent.getService(context, 0, intent5, PendingIntent.FLAG_UPDATE_CURRENT);
        largeView.setOnClickPendingIntent(R.id.iv_next_big, pendingIntent5);
        customView.setOnClickPendingIntent(R.id.iv_next, pendingIntent5);

        largeView.setOnClickPendingIntent(R.id.iv_pre_big, pendingIntent4);
        customView.setOnClickPendingIntent(R.id.iv_pre, pendingIntent4);

        largeView.setOnClickPendingIntent(R.id.iv_play_or_pause_big, pendingIntent1);
        customView.setOnClickPendingIntent(R.id.iv_play_or_pause, pendingIntent1);

        // Both texts are set only when an episode name exists, so an empty episode name also
        // leaves the story name at the layout default.
        if (playerInfoBean != null && !TextUtils.isEmpty(playerInfoBean.getEpisodeName())) {
            largeView.setTextViewText(R.id.tv_title_big, playerInfoBean.getStoryName());
            largeView.setTextViewText(R.id.tv_summery_big, playerInfoBean.getEpisodeName());
            customView.setTextViewText(R.id.tv_title, playerInfoBean.getStoryName());
            customView.setTextViewText(R.id.tv_summery, playerInfoBean.getEpisodeName());
        }
        // The same bitmap goes into both layouts; without one, the layouts keep their default
        // image.
        if (playerInfoBean != null && playerInfoBean.getResource() != null) {
            largeView.setImageViewBitmap(R.id.iv_content_big, playerInfoBean.getResource());
            customView.setImageViewBitmap(R.id.iv_content,playerInfoBean.getResource());
        }

        Intent intent2 = new Intent(context, StoryService.class);
        intent2.setAction("ACTION_CANCEL");
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        largeView.setOnClickPendingIntent(R.id.iv_cancel_big, pendingIntent2);
        customView.setOnClickPendingIntent(R.id.iv_cancel, pendingIntent2);

        if (playerInfoBean != null) {
            // getStatus true means playing, so the button offers pause: state 5 shows ic_pause,
            // while state 1 shows ic_play.
            largeView.setImageViewBitmap(R.id.iv_play_or_pause_big, BitmapFactory.decodeResource(context.getResources(), getStatus(playerInfoBean.getStateType()) ? R.mipmap.ic_pause : R.mipmap.ic_play));
            customView.setImageViewBitmap(R.id.iv_play_or_pause,BitmapFactory.decodeResource(context.getResources(),getStatus(playerInfoBean.getStateType()) ? R.mipmap.ic_pause : R.mipmap.ic_play));
        }
        // setOngoing stops the user from swiping the notification away, and PRIORITY_MAX ranks it
        // on these pre-O versions, where priority rather than channel importance applies.
        Notification build = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_lauch).setContentIntent(pendingIntent).setOngoing(true)
                .setContent(customView).
                        setCustomBigContentView(largeView)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        manager.notify(NOTIFICATION_CUSTOM,build);
        // Passing the same notification to startForeground makes it the service's foreground
        // notification.
        service.startForeground(NOTIFICATION_CUSTOM, build);// 设置为前台服务
    }
    public void clearAllNotification(NotificationManager manager) {
        // Cancels every notification this app posted through the manager, not only
        // NOTIFICATION_CUSTOM.
        manager.cancelAll();
    }

    /**
     *
     * 通知栏消息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void sendPlayerViewNotification(Service service, NotificationManager manager, PlayerInfoBean playerInfoBean) {
        // Unlike the pre-O path, missing playback info posts and promotes nothing.
        if (playerInfoBean == null) {
            return;
        }
        Context context = service.getBaseContext();
        Intent intent1 = new Intent(context, MainActivity.class);
        // Tapping the notification body opens MainActivity; flags 0 returns any existing matching
        // PendingIntent unchanged.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent1, 0);
        Intent intent = new Intent(context, StoryService.class);
        intent.setAction("ACTION_PLAY_OR_PAUSE");
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent2 = new Intent(context, StoryService.class);
        intent2.setAction("ACTION_PREVIOUS_EPISODE");
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent3 = new Intent(context, StoryService.class);
        intent3.setAction("ACTION_NEXT_EPISODE");
        PendingIntent pendingIntent3 = PendingIntent.getService(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intent4 = new Intent(context, StoryService.class);
        intent4.setAction("ACTION_CANCEL");
        PendingIntent pendingIntent4 = PendingIntent.getService(context, 0, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
        // The collapsed layout uses the same view ids and actions as the pre-O path, but here the
        // texts are always set, even when the episode name is empty.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_view_layout);
        contentView.setImageViewBitmap(R.id.iv_play_or_pause, BitmapFactory.decodeResource(context.getResources(), getStatus(playerInfoBean.getStateType()) ? R.mipmap.ic_pause : R.mipmap.ic_play));
        if (playerInfoBean.getResource() != null) {
            contentView.setImageViewBitmap(R.id.iv_content, playerInfoBean.getResource());
        }
        contentView.setOnClickPendingIntent(R.id.iv_pre, pendingIntent2);
        contentView.setOnClickPendingIntent(R.id.iv_play_or_pause, pendingIntent);
        contentView.setTextViewText(R.id.tv_title, playerInfoBean.getStoryName());
        contentView.setTextViewText(R.id.tv_summery, playerInfoBean.getEpisodeName());

        contentView.setOnClickPendingIntent(R.id.iv_cancel, pendingIntent4);
        contentView.setOnClickPendingIntent(R.id.iv_next, pendingIntent3);
        // The expanded layout uses its own *_big ids and shares the PendingIntents built above, so
        // both layouts trigger identical service actions.
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.custom_big_view_layout);

        bigContentView.setOnClickPendingIntent(R.id.iv_play_or_pause_big, pendingIntent);
        bigContentView.setImageViewBitmap(R.id.iv_play_or_pause_big, BitmapFactory.decodeResource(context.getResources(), getStatus(playerInfoBean.getStateType()) ? R.mipmap.ic_pause : R.mipmap.ic_play));

        bigContentView.setTextViewText(R.id.tv_title_big, playerInfoBean.getStoryName());
        bigContentView.setTextViewText(R.id.tv_summery_big, playerInfoBean.getEpisodeName());

        bigContentView.setOnClickPendingIntent(R.id.iv_next_big, pendingIntent3);
        bigContentView.setOnClickPendingIntent(R.id.iv_pre_big, pendingIntent2);
        bigContentView.setOnClickPendingIntent(R.id.iv_cancel_big, pendingIntent4);
        if (playerInfoBean.getResource() != null) {
            bigContentView.setImageViewBitmap(R.id.iv_content_big, playerInfoBean.getResource());
        }
        // The "media" channel must exist on API 26 and up; creating an existing one changes nothing.
        manager.createNotificationChannel(new NotificationChannel("media", "播放控制", NotificationManager.IMPORTANCE_LOW));
        // From API 26 the channel's IMPORTANCE_LOW governs how the notification alerts, and
        // setPriority has no effect; setShowWhen displays the post time.
        Notification notification = new Notification.Builder(context, "media")
                .setSmallIcon(R.mipmap.ic_lauch)
                .setOngoing(true)
                .setShowWhen(true)
                .setContentIntent(contentIntent)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        // Uses the same id as the pre-O path, so the service keeps a single player notification
        // whichever builder ran.
        manager.notify(NOTIFICATION_CUSTOM, notification);
        service.startForeground(NOTIFICATION_CUSTOM, notification);
    }

    // State types 0 and 5 show the pause button, everything else the play button
    private boolean getStatus(int statusType) {
        LogUtil.d("getStatus", statusType);
        // Starting at false makes any unlisted state fall back to the play icon.
        boolean isPlay = false;
        switch (statusType) {
            // Cases 0 and 5 fall through to one branch; a new playing state must be added here, or
            // its notification will keep showing the play button.
            case 0:
            case 5:
                isPlay = true;
                break;
            default:
                break;
        }
        return isPlay;
    }
}
