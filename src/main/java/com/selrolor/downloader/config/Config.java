package com.selrolor.downloader.config;

/**
 * Settings of the download manager.
 */
public class Config {
    // tasks that download at the same time; the others wait
    private int downloadThread = 2;

    public int getDownloadThread() {
        return downloadThread;
    }

    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }
}
