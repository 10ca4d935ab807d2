package com.selrolor.factory.data.bean.user;

import java.util.List;

/**
 * One page of station messages; isEnd is 1 on the last page.
 */
public class MessageNotifyInf {
    private List<MessageNotifyData> dataArr;
    private int isEnd;

    public List<MessageNotifyData> getDataArr() {
        return dataArr;
    }

    public void setDataArr(List<MessageNotifyData> dataArr) {
        this.dataArr = dataArr;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
