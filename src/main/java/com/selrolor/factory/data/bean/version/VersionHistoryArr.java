/*
 * Holds one history entry as four strings: an id plus the same name, content and time fields that
 * VersionDescDetailInf has. Each is returned as set, and the time stays unparsed text, so ordering
 * entries by it means comparing text.
 */
package com.selrolor.factory.data.bean.version;

/**
 * One version of the version history.
 */
public class VersionHistoryArr {
    private String id;
    private String versionName;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
