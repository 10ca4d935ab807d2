/*
 * Serves a 300000-byte file from a local HttpServer on a free port and downloads it through the
 * DownloadManager from DownloadService. The handler writes the first half and then blocks on the
 * paused latch. Meanwhile the test waits for progress to reach half, pauses the task and releases
 * the latch. On resume the client sends a Range request, which is answered with the rest of the
 * file. The recorded Range headers and listener events are then checked, along with the file's
 * bytes, the status stored in the database, and the effect of remove.
 */
package com.selrolor.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selrolor.db.DBController;
import com.selrolor.downloader.callback.DownloadManager;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.listener.callback.DownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A download task fetches its file from an HTTP server, reports its progress, and after a pause
 * resumes from the bytes it already has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled in setUp with (byte) (i * 31), a repeating pattern, so bytes written at the wrong
     * offset on resume fail the array comparison.
     */
    private final byte[] audio = new byte[300_000];
    /**
     * Counted down by the test right after the pause. The unranged response waits on it, for at
     * most 10 seconds, before sending its second half.
     */
    private final CountDownLatch paused = new CountDownLatch(1);
    /**
     * Range headers in arrival order, with "null" for a request without one. The server's thread
     * writes them and the test reads them.
     */
    private final List<String> ranges = new ArrayList<>();
    /**
     * Listener events in the order they arrive.
     */
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < audio.length; i++) {
            audio[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, which the download URL reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The whole file is sent in two halves, the second only after the test has paused; a
        // ranged request gets the rest at once.
        server.createContext("/ep1.mp3", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            synchronized (ranges) {
                ranges.add(String.valueOf(range));
            }
            try (OutputStream out = ex.getResponseBody()) {
                if (range == null) {
                    ex.sendResponseHeaders(200, audio.length);
                    out.write(audio, 0, audio.length / 2);
                    out.flush();
                    paused.await(10, TimeUnit.SECONDS);
                    out.write(audio, audio.length / 2, audio.length - audio.length / 2);
                } else {
                    // Keeps only the digits of the header, so bytes=150000- gives 150000. The
                    // server then answers 206 with the remaining 150000 bytes.
                    int from = Integer.parseInt(range.replaceAll("\\D", ""));
                    ex.sendResponseHeaders(206, audio.length - from);
                    out.write(audio, from, audio.length - from);
                }
            } catch (Exception e) {
                // the client went away after its pause
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls every 10 ms for up to 10 seconds, then idles the main looper so callbacks posted there
     * run before the status is asserted.
     */
    private void waitFor(DownloadInfo info, int status) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (info.getStatus() != status && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, info.getStatus());
    }

    @Test
    public void downloadsWithProgressAndResumesAfterPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(tmp.getRoot(), "ep1");
        DownloadInfo info = new DownloadInfo.Builder()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/ep1.mp3")
                .setTitle("第1集").setStoryId("s1").setStoryName("故事").setPath(file.getPath()).setId("e1")
                .build();
        // onDownloading records whether progress is positive and the size equals the full length,
        // then passes the call on to the parent.
        info.setDownloadListener(new DownloadListener(new SoftReference<>(null)) {
            @Override
            public void onDownloading(long progress, long size) {
                calls.add("progress " + (progress > 0 && size == audio.length));
                super.onDownloading(progress, size);
            }

            @Override
            public void onPaused() {
                calls.add("paused");
            }

            @Override
            public void onDownloadSuccess() {
                calls.add("success");
            }

            @Override
            public void onRefresh() {
            }
        });
        DownloadManager manager = DownloadService.getDownloadManager(app);
        manager.download(info);
        assertEquals(info, manager.getDownloadById("e1"));

        // The server stops after the first half until the latch is released, so progress settles
        // at 150000 here.
        long end = System.currentTimeMillis() + 10_000;
        while (info.getProgress() < audio.length / 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The pause happens while the server still holds the second half; only then is the latch
        // released.
        manager.pause(info);
        paused.countDown();
        waitFor(info, DownloadInfo.STATUS_PAUSED);
        // The paused status must also be saved in the database.
        assertEquals(DownloadInfo.STATUS_PAUSED, DBController.getInstance(app).findAllDownloadInfo().get(0).getStatus());

        manager.resume(info);
        waitFor(info, DownloadInfo.STATUS_COMPLETED);
        assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        assertEquals(audio.length, info.getProgress());
        // The first request carried no Range. The resumed one starts at 150000, the half already
        // on disk.
        assertEquals("null", ranges.get(0));
        assertTrue(ranges.get(1), ranges.get(1).startsWith("bytes=" + audio.length / 2));
        assertTrue(calls.toString(), calls.contains("progress true"));
        assertTrue(calls.toString(), calls.contains("paused"));
        // success must be the last event, after any progress and the pause.
        assertEquals("success", calls.get(calls.size() - 1));
        assertEquals(DownloadInfo.STATUS_COMPLETED, DBController.getInstance(app).findAllDownloadInfo().get(0).getStatus());

        // remove must delete the file and drop the task, so the id lookup then gives null.
        manager.remove(info);
        assertTrue(!file.exists() && manager.getDownloadById("e1") == null);
    }
}
