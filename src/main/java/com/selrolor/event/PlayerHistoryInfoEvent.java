/*
 * Holds playback details for one story and episode: ids, names, image, times, state and counter
 * ints, two booleans and a float speed. It has only the implicit no-argument constructor, so a
 * sender fills it through setters and a receiver reads the getters. Each accessor touches just its
 * own field, and nothing validates or links the values.
 */
package com.selrolor.event;

public class PlayerHistoryInfoEvent {
    /**
     * totalTime and currentTime are separate ints with no check linking them, so currentTime may
     * exceed totalTime or be negative if a caller sets it so.
     */
    private int totalTime;
    private int currentTime;
    /**
     * String fields stay null until their setters are called; a receiver reading a partly filled
     * event gets null, not empty text.
     */
    private String episodeId;
    private String storyId;
    private String storyName;
    private String episodeName;
    private String currentStoryImg;

    /**
     * Unset int fields read back as 0, so a receiver cannot tell a value deliberately set to 0
     * from one never set.
     */
    private int status;
    private boolean isPlaying = false;
    private int stateType;
    private int isF;
    private String shareTitle;
    private String authorName;
    private int bufferPercent;
    private int tNum;
    private boolean isLoad = false;
    private int currentTimingType;
    /**
     * Starts at 1.0f instead of the float default 0, so an event whose speed is never set still
     * reports 1.0.
     */
    private float currentStorySpeed = 1.0f;
    private int privilege;
    private int orderNo;

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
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

    public int getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public int getIsF() {
        return isF;
    }

    public void setIsF(int isF) {
        this.isF = isF;
    }

    /**
     * The accessors keep the field's spelling, gettNum and settNum, rather than getTNum and
     * setTNum.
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

    public int getCurrentTimingType() {
        return currentTimingType;
    }

    public void setCurrentTimingType(int currentTimingType) {
        this.currentTimingType = currentTimingType;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * setLoad sits apart from isLoad but is the flag's only writer; like every other setter here,
     * it writes one field and returns nothing.
     */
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
}
