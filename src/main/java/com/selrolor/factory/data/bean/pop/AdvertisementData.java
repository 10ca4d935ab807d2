package com.selrolor.factory.data.bean.pop;

/**
 * One ad: its picture, where a tap leads, and how many seconds a pop-up ad stays.
 */
public class AdvertisementData {
    private String id;
    private String img;
    private JumpData jumpData;
    private int showTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public JumpData getJumpData() {
        return jumpData;
    }

    public void setJumpData(JumpData jumpData) {
        this.jumpData = jumpData;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
