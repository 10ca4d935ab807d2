package com.selrolor.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.selrolor.db.DBController;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.downloader.config.Config;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.downloader.exception.DownloadException;
import com.selrolor.downloader.exception.DownloadPauseException;
import com.selrolor.listener.callback.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads each task with an HTTP GET on a small thread pool. A resumed task asks only for the
 * bytes its file lacks (Range). Every state change is stored through DBController and told to the
 * task's DownloadListener on the main thread.
 */
public final class DownloadManagerImpl implements DownloadManager {
    private static final int PROGRESS_INTERVAL_MS = 200;
    private static DownloadManagerImpl instance;

    private final Context mContext;
    private final DBController mDb;
    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadInfo> mTasks = new ConcurrentHashMap<>();
    // the run that may write each task's file; a run that is no longer here stops
    private final Map<String, Runnable> mRunning = new ConcurrentHashMap<>();

    private DownloadManagerImpl(Context context, Config config) {
        mContext = context;
        try {
            mDb = DBController.getInstance(context);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        mExecutor = Executors.newFixedThreadPool((config == null ? new Config() : config).getDownloadThread());
        for (DownloadInfo info : mDb.findAllDownloadInfo()) {
            // the process ended while these ran
            if (info.getStatus() == DownloadInfo.STATUS_WAIT || info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                info.setStatus(DownloadInfo.STATUS_PAUSED);
            }
            mTasks.put(info.getId(), info);
        }
    }

    public static synchronized DownloadManager getInstance(Context context, Config config) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.mContext != app) {
            instance = new DownloadManagerImpl(app, config);
        }
        return instance;
    }

    @Override
    public void download(DownloadInfo info) {
        DownloadInfo old = mTasks.get(info.getId());
        if (old != null && isRunning(old)) {
            return;
        }
        mTasks.put(info.getId(), info);
        changeStatus(info, DownloadInfo.STATUS_WAIT);
        tell(info, DownloadListener::onWaited);
        mExecutor.execute(new DownloadTask(info));
    }

    @Override
    public void pause(DownloadInfo info) {
        if (isRunning(info)) {
            synchronized (info) {
                mRunning.remove(info.getId());
                changeStatus(info, DownloadInfo.STATUS_PAUSED);
            }
            tell(info, DownloadListener::onPaused);
        }
    }

    @Override
    public void resume(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_PAUSED || info.getStatus() == DownloadInfo.STATUS_ERROR) {
            download(info);
        }
    }

    @Override
    public void remove(DownloadInfo info) {
        if (info == null) {
            return;
        }
        synchronized (info) {
            info.setStatus(DownloadInfo.STATUS_REMOVED);
            mRunning.remove(info.getId());
            mTasks.remove(info.getId());
            mDb.deleteDownloadInfo(info.getId());
            new File(info.getPath()).delete();
        }
        tell(info, DownloadListener::onRemoved);
    }

    @Override
    public DownloadInfo getDownloadById(String id) {
        return mTasks.get(id);
    }

    private static boolean isRunning(DownloadInfo info) {
        return info.getStatus() == DownloadInfo.STATUS_WAIT || info.getStatus() == DownloadInfo.STATUS_DOWNLOADING;
    }

    private void changeStatus(DownloadInfo info, int status) {
        synchronized (info) {
            info.setStatus(status);
            mDb.createOrUpdateDownloadInfo(info);
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void tell(DownloadInfo info, Call call) {
        mMainHandler.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) {
                call.on(listener);
            }
        });
    }

    private class DownloadTask implements Runnable {
        private final DownloadInfo info;

        DownloadTask(DownloadInfo info) {
            this.info = info;
        }

        private RandomAccessFile openFile(File file) throws IOException, DownloadPauseException {
            synchronized (info) {
                if (mRunning.get(info.getId()) != this) {
                    throw new DownloadPauseException(DownloadException.EXCEPTION_PAUSE);
                }
                return new RandomAccessFile(file, "rw");
            }
        }

        @Override
        public void run() {
            File file = new File(info.getPath());
            long start;
            synchronized (info) {
                // paused or removed while waiting, or already taken by a later run
                if (info.getStatus() != DownloadInfo.STATUS_WAIT) {
                    return;
                }
                mRunning.put(info.getId(), this);
                start = file.length();
                info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
                mDb.createOrUpdateDownloadInfo(info);
            }
            tell(info, DownloadListener::onStart);
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (start > 0) {
                    conn.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // the whole file came: start over
                    start = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException(DownloadException.EXCEPTION_HTTP, "HTTP " + code);
                }
                long length = conn.getContentLengthLong();
                info.setSize(length < 0 ? length : start + length);
                info.setProgress(start);
                long lastNotify = -PROGRESS_INTERVAL_MS;
                try (InputStream in = conn.getInputStream(); RandomAccessFile out = openFile(file)) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        synchronized (info) {
                            if (mRunning.get(info.getId()) != this) {
                                throw new DownloadPauseException(DownloadException.EXCEPTION_PAUSE);
                            }
                            out.write(buffer, 0, n);
                            info.setProgress(info.getProgress() + n);
                            // posted under the lock, so no progress of a paused run follows its pause
                            long now = SystemClock.uptimeMillis();
                            if (now - lastNotify >= PROGRESS_INTERVAL_MS) {
                                lastNotify = now;
                                long progress = info.getProgress();
                                long size = info.getSize();
                                tell(info, l -> l.onDownloading(progress, size));
                            }
                        }
                    }
                }
                synchronized (info) {
                    if (mRunning.remove(info.getId(), this)) {
                        info.setSize(info.getProgress());
                        info.setStatus(DownloadInfo.STATUS_COMPLETED);
                        mDb.createOrUpdateDownloadInfo(info);
                    }
                }
                if (info.getStatus() == DownloadInfo.STATUS_COMPLETED) {
                    tell(info, DownloadListener::onDownloadSuccess);
                }
            } catch (DownloadPauseException e) {
                // pause() or remove() has stored the state and told the listener
            } catch (IOException | DownloadException e) {
                DownloadException error = e instanceof DownloadException ? (DownloadException) e
                        : new DownloadException(DownloadException.EXCEPTION_IO, e);
                boolean failed;
                synchronized (info) {
                    failed = mRunning.remove(info.getId(), this);
                    if (failed) {
                        info.setStatus(DownloadInfo.STATUS_ERROR);
                        mDb.createOrUpdateDownloadInfo(info);
                    }
                }
                if (failed) {
                    tell(info, l -> l.onDownloadFailed(error));
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
