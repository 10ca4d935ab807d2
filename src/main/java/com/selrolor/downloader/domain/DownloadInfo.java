/*
 * Holds one download task: the Builder sets the fixed fields (id, url, path, title, story id and
 * name), while progress, size, status and listener stay settable for the code that runs the task
 * and reports on it.
 */
package com.selrolor.downloader.domain;

import com.selrolor.listener.callback.DownloadListener;

/**
 * One download task: the file at url goes to path; progress and size are in bytes. Kept in the
 * DownloadInfo table of DBController.
 */
public class DownloadInfo {
    /**
     * Status holds one of these seven ints and starts at STATUS_NONE; setStatus takes any int
     * without checking it against this set.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_REMOVED = 5;
    public static final int STATUS_COMPLETED = 6;

    // episode id
    private String id;
    private String url;
    private String path;
    private String title;
    private String storyId;
    private String storyName;
    private long progress;
    private long size;
    // written by the download thread, read by the main thread
    private volatile int status = STATUS_NONE;
    private DownloadListener downloadListener;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * A single listener slot: a new call replaces the old listener, and null leaves the task with
     * none.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public static class Builder {
        /**
         * Each Builder wraps exactly one instance. Every build() returns that same object, so
         * setters called after build() still change the task already handed out, and two build()
         * calls give one task, not two.
         */
        private final DownloadInfo info = new DownloadInfo();

        public Builder setId(String id) {
            info.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            info.url = url;
            return this;
        }

        public Builder setPath(String path) {
            info.path = path;
            return this;
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setStoryId(String storyId) {
            info.storyId = storyId;
            return this;
        }

        public Builder setStoryName(String storyName) {
            info.storyName = storyName;
            return this;
        }

        /**
         * Fields never set on the Builder stay null, and progress and size start at 0.
         */
        public DownloadInfo build() {
            return info;
        }
    }
}
