package com.selrolor.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.selrolor.downloader.callback.DownloadManager;

/**
 * Keeps the app's process running while downloads go on; the tasks themselves live in
 * DownloadManagerImpl.
 */
public class DownloadService extends Service {

    /**
     * Starts this service and returns the download manager.
     */
    public static DownloadManager getDownloadManager(Context context) {
        Context app = context.getApplicationContext();
        app.startService(new Intent(app, DownloadService.class));
        return DownloadManagerImpl.getInstance(app, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
