package com.selrolor.downloader.callback;

import com.selrolor.downloader.domain.DownloadInfo;

/**
 * Download tasks by episode id: each is fetched to its path, can be paused, resumed (from the
 * bytes already on disk) and removed, and tells its DownloadListener every state change.
 */
public interface DownloadManager {

    void download(DownloadInfo downloadInfo);

    void pause(DownloadInfo downloadInfo);

    void resume(DownloadInfo downloadInfo);

    /**
     * Stops the task, forgets it and deletes its file; null is ignored.
     */
    void remove(DownloadInfo downloadInfo);

    /**
     * The task with that id, or null when there is none.
     */
    DownloadInfo getDownloadById(String id);
}
