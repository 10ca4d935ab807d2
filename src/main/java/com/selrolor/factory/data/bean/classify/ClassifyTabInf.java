/*
 * Holds one list of ClassifyTabData; setData keeps the given list reference rather than a copy.
 */
package com.selrolor.factory.data.bean.classify;

import java.util.List;

public class ClassifyTabInf {
    private List<ClassifyTabData> data;

    public List<ClassifyTabData> getData() {
        return data;
    }

    public void setData(List<ClassifyTabData> data) {
        this.data = data;
    }
}
