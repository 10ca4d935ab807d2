/*
 * Pairs two IndexData objects for the top of the home page, one for navigation and one for
 * rotation, with plain getters and setters; either stays null until set.
 */
package com.selrolor.bean;

import com.selrolor.factory.data.bean.home.IndexData;

/**
 * 首页顶部
 */
public class IndexTopBean {
    private IndexData navigationIndex;
    private IndexData rotationIndex;

    public IndexData getNavigationIndex() {
        return navigationIndex;
    }

    public void setNavigationIndex(IndexData navigationIndex) {
        this.navigationIndex = navigationIndex;
    }

    public IndexData getRotationIndex() {
        return rotationIndex;
    }

    public void setRotationIndex(IndexData rotationIndex) {
        this.rotationIndex = rotationIndex;
    }
}
