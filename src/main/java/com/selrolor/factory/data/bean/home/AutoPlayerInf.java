/*
 * Holds four int flags and one StoryAutoData object, each behind a plain getter and setter with no
 * validation, so an unset flag reads as 0 and an unset story object as null.
 */
package com.selrolor.factory.data.bean.home;

public class AutoPlayerInf {

    private int isAutoPlay;
    private int isBindingTel;
    private int isLoginPlay;
    private int isOnline;
    /**
     * The field and both of its accessors use the spelling stroyData, so any code that matches on
     * property names must use that spelling.
     */
    private StoryAutoData stroyData;

    public int getIsAutoPlay() {
        return isAutoPlay;
    }

    public void setIsAutoPlay(int isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public int getIsBindingTel() {
        return isBindingTel;
    }

    public void setIsBindingTel(int isBindingTel) {
        this.isBindingTel = isBindingTel;
    }

    public int getIsLoginPlay() {
        return isLoginPlay;
    }

    public void setIsLoginPlay(int isLoginPlay) {
        this.isLoginPlay = isLoginPlay;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public StoryAutoData getStroyData() {
        return stroyData;
    }

    public void setStroyData(StoryAutoData stroyData) {
        this.stroyData = stroyData;
    }
}
