package com.selrolor.factory.data.bean.user;

import java.util.List;

/**
 * One page of orders; isEnd is 1 on the last page.
 */
public class OrderInf {
    private List<Order> data;
    private int isEnd;

    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }
}
