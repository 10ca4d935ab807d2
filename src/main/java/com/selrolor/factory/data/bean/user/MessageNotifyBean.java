/*
 * Pairs a page of station messages, the MessageNotifyInf in inf, with the res part from BaseBean;
 * inf is null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the station messages.
 */
public class MessageNotifyBean extends BaseBean {
    private MessageNotifyInf inf;

    public MessageNotifyInf getInf() {
        return inf;
    }

    public void setInf(MessageNotifyInf inf) {
        this.inf = inf;
    }
}
