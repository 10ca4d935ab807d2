/*
 * Holds the ranking a story stands in as three text fields with plain accessors.
 */
package com.selrolor.factory.data.bean.story;

/**
 * The ranking a story stands in; an empty rankingId means none.
 */
public class Ranking {
    /**
     * A null rankingId, the value before any set, is a separate case from an empty one, so a check
     * for no ranking has to cover both.
     */
    private String rankingId;
    private String rankingName;
    private String rankingNum;

    public String getRankingId() {
        return rankingId;
    }

    public void setRankingId(String rankingId) {
        this.rankingId = rankingId;
    }

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public String getRankingNum() {
        return rankingNum;
    }

    public void setRankingNum(String rankingNum) {
        this.rankingNum = rankingNum;
    }
}
