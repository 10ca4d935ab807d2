/*
 * Spins a view through full turns without end at constant speed. loadSelfRotateAnim must run first
 * to build the animator. Each exe method does nothing until then, and afterwards acts only when
 * the animator is in the matching state, so repeated start, pause, resume or end calls have no
 * extra effect.
 */
package com.selrolor.common.tools;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RotateAnimUtil {

    private ObjectAnimator mRotateAnimator;

    private RotateAnimUtil() {

    }

    public static RotateAnimUtil create() {
        return new RotateAnimUtil();
    }

    public void loadSelfRotateAnim(View view, int duration) {
        // duration is milliseconds per full 0-to-360 turn; RESTART with a linear interpolator
        // keeps the speed even from one turn to the next.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setDuration(duration);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        TimeInterpolator timeInterpolator = new LinearInterpolator();
        mRotateAnimator.setInterpolator(timeInterpolator);
    }

    public void exeStartAnim() {
        if (mRotateAnimator != null && !mRotateAnimator.isRunning()) {
            mRotateAnimator.start();

        }
    }

    public void exePauseAnim() {
        if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
            mRotateAnimator.pause();

        }
    }

    public void exeResumeAnim() {
        if (mRotateAnimator != null && mRotateAnimator.isPaused()) {
            mRotateAnimator.resume();

        }
    }

    public void exeEndAnim() {
        // isStarted stays true while paused, so a paused animation can also be ended.
        if (mRotateAnimator != null && mRotateAnimator.isStarted()) {
            mRotateAnimator.end();

        }
    }
}
