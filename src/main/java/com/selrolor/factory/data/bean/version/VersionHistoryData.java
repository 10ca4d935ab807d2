/*
 * Innermost level of the version history chain: holds the VersionHistoryArr list. getArr returns
 * the stored reference, or null.
 */
package com.selrolor.factory.data.bean.version;

import java.util.List;

public class VersionHistoryData {
    private List<VersionHistoryArr> arr;

    public List<VersionHistoryArr> getArr() {
        return arr;
    }

    public void setArr(List<VersionHistoryArr> arr) {
        this.arr = arr;
    }
}
