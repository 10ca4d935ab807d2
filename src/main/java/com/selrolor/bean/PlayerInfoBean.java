/*
 * A mutable holder for the state of one playing story episode: its position and length, speed,
 * play and load flags, pricing and energy values, share text, author and a decoded thumbnail
 * Bitmap. Every field is private and is reached only through a getter and setter pair that stores
 * the value as given, with no range or consistency checks, so callers must keep related values in
 * step themselves. A new instance starts as playing, at speed 1, not loaded, and with stateType
 * equal to START_STATUS_TYPE. toString reports only the position, length, names and buffer
 * percent.
 */
package com.selrolor.bean;

import android.graphics.Bitmap;

public class PlayerInfoBean {
    /**
     * Plain ints with no bounds, so nothing keeps currentTime between zero and totalTime.
     */
    private int currentTime;
    private int totalTime;
    private String storyId;//故事id
    private String storyName;//故事名称
    private String currentStoryImg;//当前故事缩略图
    private String episodeName;//当前剧集名称
    private String episodeId;
    /**
     * The getter is isLoad() and the setter is setLoad(), not the usual getIsLoad/setIsLoad pair.
     */
    private boolean isLoad = false;
    /**
     * Starts false by Java default, and is reached through getLoadingWebSourceUrl and
     * setIsLoadingWebSourceUrl.
     */
    private boolean isLoadingWebSourceUrl;
    /**
     * Starts at 1, and the setter accepts any float, including zero or negative values.
     */
    private float currentStorySpeed = 1;
    /**
     * Defaults to true, so a bean created fresh reports playing before setPlaying is ever called.
     */
    private boolean isPlaying = true;
    /**
     * These six values run from 0 to 5, but no code in this class links them to a field;
     * setCurrentTimingType and setStatus accept any int.
     */
    public static final int NO_OPEN_STATUS= 0;
    public static final int CURRENT_EPISODE_FINISH = 1;
    public static final int AFTER_TWO_EPISODE_FINISH = 2;
    public static final int AFTER_THREE_EPISODE_FINISH = 3;
    public static final int AFTER_60_MINUTES_FINISH = 4;
    public static final int AFTER_90_MINUTES_FINISH = 5;

    /**
     * The accessors drop the m prefix: getCurrentTimingType and setCurrentTimingType.
     */
    private int mCurrentTimingType;
    private int status;
    /**
     * The bean holds a plain reference to the Bitmap, so the image stays reachable for as long as
     * this bean does.
     */
    private Bitmap resource;
    private String prId;
    private int type;
    private int orderNo;//顺序
    /**
     * Each constant is the previous one plus 1, giving START 0, PAUSE 1, RESTART 2 and FINISH 3;
     * inserting a new one in the middle would shift every later value, along with any stateType
     * already stored.
     */
    public final static int START_STATUS_TYPE = 0;
    public final static int PAUSE_STATUS_TYPE = START_STATUS_TYPE + 1;
    public final static int RESTART_STATUS_TYPE= PAUSE_STATUS_TYPE + 1;
    public final static int FINISH_STATUS_TYPE = RESTART_STATUS_TYPE + 1;
    /**
     * Starts at 0, which equals START_STATUS_TYPE.
     */
    private int stateType = 0;
    private String playUrl;
    private int isF;//isF判断视频试看
    private int tNum;//0试看,1付费
    private int bufferPercent;//缓冲百分百
    private int energyNum;//能量值
    private int storyEnergyNum;//故事能量值
    private int storyPrice;//故事的付费类型
    private int episodePrice;//剧集的价格
    private int sellType;//播放下一个的类型
    private int privilege;
    private String shareTitle;
    private String authorName;
    public int getEnergyNum() {
        return energyNum;
    }

    public void setEnergyNum(int energyNum) {
        this.energyNum = energyNum;
    }

    public int getStoryEnergyNum() {
        return storyEnergyNum;
    }

    public void setStoryEnergyNum(int storyEnergyNum) {
        this.storyEnergyNum = storyEnergyNum;
    }

    public int getStoryPrice() {
        return storyPrice;
    }

    public void setStoryPrice(int storyPrice) {
        this.storyPrice = storyPrice;
    }

    public int getEpisodePrice() {
        return episodePrice;
    }

    public void setEpisodePrice(int episodePrice) {
        this.episodePrice = episodePrice;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getCurrentTimingType() {
        return mCurrentTimingType;
    }

    public void setCurrentTimingType(int currentTimingType) {
        mCurrentTimingType = currentTimingType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Bitmap getResource() {
        return resource;
    }

    public void setResource(Bitmap resource) {
        this.resource = resource;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getIsF() {
        return isF;
    }

    public void setIsF(int isF) {
        this.isF = isF;
    }

    /**
     * The accessor names keep the field's lowercase t, as gettNum and settNum.
     */
    public int gettNum() {
        return tNum;
    }

    public void settNum(int tNum) {
        this.tNum = tNum;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    /**
     * The getter uses a get prefix while the setter uses setIs, so the two names do not follow one
     * bean pattern.
     */
    public boolean getLoadingWebSourceUrl() {
        return isLoadingWebSourceUrl;
    }

    public void setIsLoadingWebSourceUrl(boolean isLoadingWebSourceUrl) {
        this.isLoadingWebSourceUrl = isLoadingWebSourceUrl;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public String getCurrentStoryImg() {
        return currentStoryImg;
    }

    public void setCurrentStoryImg(String currentStoryImg) {
        this.currentStoryImg = currentStoryImg;
    }

    public float getCurrentStorySpeed() {
        return currentStorySpeed;
    }

    public void setCurrentStorySpeed(float currentStorySpeed) {
        this.currentStorySpeed = currentStorySpeed;
    }

    public void setBufferPercent(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public String toString() {
        // Only five fields appear here, and ids, URLs, prices and flags are left out; a null name
        // prints as 'null' inside the quotes, because string concatenation turns null into that
        // text.
        return "PlayerInfoBean{" +
                "currentTime=" + currentTime +
                ", totalTime=" + totalTime +
                ", storyName='" + storyName + '\'' +
                ", episodeName='" + episodeName + '\'' +
                ", bufferPercent=" + bufferPercent +
                '}';
    }
}
