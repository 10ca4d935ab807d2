package com.selrolor;

oneway interface IRemoteServiceCallback {
    void playInfoEvent(int id, int sprice, int sellType, int price, int eprice, String eName, String sName, String sId, String eId, int tNum, String CSImg, int totalTime, float currentStorySpeed, int orderNo, int type, int currentTimingType, int privilege, int isF, String shareTitle, String authorName, int status);
    void playHistoryInfoEvent(String eName, String sName, String sId, String eId, int tNum, String CSImg, int currentTime, int totalTime, boolean isPlay, boolean isLoad, float currentStorySpeed, int orderNo, int currentTimingType, int stateType, int privilege, int bufferPercent, int isF, String shareTitle, String authorName, int status);
    void onWebLoadEvent(int type, boolean isPlay, int totalTime);
    void onErrorEvent(boolean isError);
    void onBufferPercent(int bufferPercent);
    void onPlayFinish(boolean isPlay);
    void onExitEvent(boolean isPlay);
    void onTimingEvent(boolean isPlay);
    void onPlayerSateEvent(int stateType);
    void messageEvent(int type);
    void totalEvent(int totalTime);
    void onLoadEvent(boolean isPlay);
    void playEvent(boolean isPlay);
    void onCountDown(int seconds);
}
