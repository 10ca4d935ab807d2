/*
 * Download callback tied to one DownloadInfo record; the tag goes to the DownloadListener base,
 * and each refresh event reads that record's status.
 */
package com.selrolor.listener;

import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.listener.callback.DownloadListener;

import java.lang.ref.SoftReference;

public class MyDownloadListener extends DownloadListener {
    private DownloadInfo info;
    public MyDownloadListener(DownloadInfo info,SoftReference<Object> tag) {
        super(tag);
        this.info=info;
    }
    @Override
    public void onRefresh() {
        info.getStatus();
    }
}
