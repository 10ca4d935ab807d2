/*
 * Middle layer between VersionHistoryBean and VersionHistoryData, holding one data reference and
 * no logic.
 */
package com.selrolor.factory.data.bean.version;

public class VersionHistoryInf {
    private VersionHistoryData data;

    public VersionHistoryData getData() {
        return data;
    }

    public void setData(VersionHistoryData data) {
        this.data = data;
    }
}
