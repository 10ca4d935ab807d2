/*
 * Carries one pageInfo string, set by the constructor and replaceable via setPageInfo; the value
 * is kept as passed, null included.
 */
package com.selrolor.event;

public class RouterEvent {
    private String pageInfo;

    public RouterEvent(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }
}
