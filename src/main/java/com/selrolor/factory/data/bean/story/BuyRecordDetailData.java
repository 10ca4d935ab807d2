/*
 * Holds one purchase of an episode: the episode name, its energyNum count and when the purchase
 * was made. BuyRecordDetailInf lists these for one story.
 */
package com.selrolor.factory.data.bean.story;

/**
 * One purchase of a story.
 */
public class BuyRecordDetailData {
    private String episodeName;
    private int energyNum;
    /**
     * Text as sent; nothing here parses it or orders by it.
     */
    private String createTime;

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public int getEnergyNum() {
        return energyNum;
    }

    public void setEnergyNum(int energyNum) {
        this.energyNum = energyNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
