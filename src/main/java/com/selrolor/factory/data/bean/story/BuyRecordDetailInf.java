package com.selrolor.factory.data.bean.story;

import java.util.List;

/**
 * The purchases of one story.
 */
public class BuyRecordDetailInf {
    private List<BuyRecordDetailData> data;

    public List<BuyRecordDetailData> getData() {
        return data;
    }

    public void setData(List<BuyRecordDetailData> data) {
        this.data = data;
    }
}
