package com.selrolor.factory.data.bean.home;

import java.util.List;

/**
 * Payload of the new home page: its blocks in order.
 */
public class IndexInf {
    private List<IndexData> data;

    public List<IndexData> getData() {
        return data;
    }

    public void setData(List<IndexData> data) {
        this.data = data;
    }
}
