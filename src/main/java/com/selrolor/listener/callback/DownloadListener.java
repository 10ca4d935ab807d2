package com.selrolor.listener.callback;

import com.selrolor.downloader.exception.DownloadException;

import java.lang.ref.SoftReference;

/**
 * Told on the main thread of every state change of one download task. Each callback ends in
 * onRefresh, where the view held by the tag is brought up to date.
 */
public abstract class DownloadListener {

    private final SoftReference<Object> userTag;

    public DownloadListener(SoftReference<Object> tag) {
        this.userTag = tag;
    }

    public SoftReference<Object> getUserTag() {
        return userTag;
    }

    public void onStart() {
        onRefresh();
    }

    public void onWaited() {
        onRefresh();
    }

    public void onPaused() {
        onRefresh();
    }

    public void onDownloading(long progress, long size) {
        onRefresh();
    }

    public void onRemoved() {
        onRefresh();
    }

    public void onDownloadSuccess() {
        onRefresh();
    }

    public void onDownloadFailed(DownloadException e) {
        onRefresh();
    }

    public abstract void onRefresh();
}
