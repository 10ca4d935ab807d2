/*
 * Carries a snapshot of player status: buffering percent, current position, a state code, the
 * current source's duration and an advertisement background image URL. Each value has a getter and
 * setter.
 */
package com.selrolor.bean;

/**
 * Fields default to 0 or null until a setter runs, and no setter checks ranges, so a buffering
 * value outside 0 to 100 is stored as given.
 */
public class MusicCallbackInfo {

    /**
     * 当前缓冲百分比
     */
    private int mBufferingPercent;
    /**
     * 当前位置
     */
    private int mCurrentPosition;
    /**
     * 当前的状态类型
     */
    private int mCurrentState;
    /**
     * 当前播放音源时长
     */
    private int duration;
    /**
     * 广告背景
     */
    private String imgUrl;

    public int getBufferingPercent() {
        return mBufferingPercent;
    }

    public void setBufferingPercent(int bufferingPercent) {
        this.mBufferingPercent = bufferingPercent;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(int mCurrentState) {
        this.mCurrentState = mCurrentState;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * The text includes the four int fields but not imgUrl.
     */
    @Override
    public String toString() {
        return "MusicCallbackInfo{" +
                ", mCurrentState=" + mCurrentState +
                ", mCurrentPosition=" + mCurrentPosition +
                ", duration=" + duration +
                ", mBufferingPercent=" + mBufferingPercent +
                '}';
    }
}
