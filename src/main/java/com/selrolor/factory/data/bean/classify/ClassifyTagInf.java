/*
 * Holds one list of ClassifyTagData; setData keeps the given list reference rather than a copy.
 */
package com.selrolor.factory.data.bean.classify;

import java.util.List;

public class ClassifyTagInf {
    private List<ClassifyTagData> data;

    public List<ClassifyTagData> getData() {
        return data;
    }

    public void setData(List<ClassifyTagData> data) {
        this.data = data;
    }
}
