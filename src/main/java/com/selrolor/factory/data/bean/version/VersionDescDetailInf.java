/*
 * Holds the name, text and time of one version as three strings, each null until set and returned
 * as stored. Unlike VersionHistoryArr, it carries no id, and the time is never parsed.
 */
package com.selrolor.factory.data.bean.version;

/**
 * The description of one version.
 */
public class VersionDescDetailInf {
    private String versionName;
    private String content;
    private String time;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
