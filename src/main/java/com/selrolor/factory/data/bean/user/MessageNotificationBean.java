/*
 * Pairs the three notification switches, a MessageNotificationInf held in inf, with the res part
 * inherited from BaseBean; inf is null until set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the message settings.
 */
public class MessageNotificationBean extends BaseBean {
    private MessageNotificationInf inf;

    public MessageNotificationInf getInf() {
        return inf;
    }

    public void setInf(MessageNotificationInf inf) {
        this.inf = inf;
    }
}
