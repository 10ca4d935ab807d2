/*
 * Counts elapsed seconds on a background Timer and calls a listener after each tick. initTimer
 * starts from zero, destroyTimer stops counting but keeps the count readable, and resetTimer does
 * both. The count and the timer fields are guarded by the instance lock.
 */
package com.selrolor.common.tools;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUtils {
    private int timeSeconds = 0;
    private Timer timer;
    private TimerTask task;
    private OnUpdateTime onUpdateTime;

    public static interface OnUpdateTime {
        void onUpdate();
    }

    public void setOnUpdateTime(OnUpdateTime onUpdateTime) {
        this.onUpdateTime = onUpdateTime;
    }

    public synchronized int getTimeSeconds() {
        return timeSeconds;
    }

    public synchronized void initTimer() {
        if (timer == null && task == null) {
            timeSeconds = 0;
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    synchronized (TimeUtils.this) {
                        // A task cancelled by destroyTimer may already be running; this check
                        // keeps it from adding to a newer timer's count.
                        if (task != this) {
                            return;
                        }
                        timeSeconds++;
                    }
                    // Runs on the Timer thread and outside the lock, so a listener must switch
                    // threads for UI work.
                    if (onUpdateTime != null) {
                        onUpdateTime.onUpdate();
                    }
                }
            };
            timer.schedule(task, 1000, 1000);
        }
    }

    public void resetTimer() {
        destroyTimer();
        initTimer();
    }

    public synchronized void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
