package com.selrolor.factory.data.bean.pop;

/**
 * The pop-up shown on start; an empty imgUrl means none.
 */
public class PopInf {
    private String imgUrl;
    private JumpData jumpData;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public JumpData getJumpData() {
        return jumpData;
    }

    public void setJumpData(JumpData jumpData) {
        this.jumpData = jumpData;
    }
}
