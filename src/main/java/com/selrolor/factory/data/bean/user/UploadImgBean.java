/*
 * Pairs the upload result, an UploadInf in inf, with the res part from BaseBean; inf is null until
 * set.
 */
package com.selrolor.factory.data.bean.user;

import com.selrolor.factory.data.bean.BaseBean;

/**
 * Reply of the icon upload.
 */
public class UploadImgBean extends BaseBean {
    private UploadInf inf;

    public UploadInf getInf() {
        return inf;
    }

    public void setInf(UploadInf inf) {
        this.inf = inf;
    }
}
