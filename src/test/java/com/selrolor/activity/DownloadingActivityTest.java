/*
 * Builds a one-episode download list, opens DownloadingActivity with it under Robolectric, and
 * clicks the start/pause-all control twice. After each click it checks the task's status in the
 * download service's manager and the text of the label. The episode's URL points at a local socket
 * that accepts the connection but never replies, so the task cannot finish or fail on its own
 * between clicks. The main looper is idled after each click so posted UI updates land before the
 * asserts run.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.downloader.DownloadService;
import com.selrolor.downloader.domain.DownloadInfo;
import com.selrolor.factory.data.bean.download.DownLoad;
import com.selrolor.factory.data.bean.download.DownloadInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The downloading list starts its tasks, and "start/pause all" pauses them while one runs and
 * starts them again when none does, its label following.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadingActivityTest {

    @Test
    public void startOrPauseAllFlipsTheTasksAndItsLabel() throws Exception {
        // A server that takes the connection and never answers: the task keeps running.
        try (ServerSocket silent = new ServerSocket(0)) {
            DownLoad episode = new DownLoad();
            episode.setId("101001");
            episode.setTitle("第1集");
            // ServerSocket(0) lets the system pick a free port, and the URL reuses that port so
            // the download connects to the silent socket.
            episode.setUrl("http://127.0.0.1:" + silent.getLocalPort() + "/audio/101001.wav");
            DownloadInf inf = new DownloadInf();
            inf.setArr(new ArrayList<>(Collections.singletonList(episode)));
            inf.setStoryId("101");
            inf.setStoryName("雾城疑案");
            Intent intent = new Intent().putExtra("DOWN_LOAD_DETAIL_TYPE", 0).putExtra("DOWN_LOAD_DETAIL_KEY", inf);
            DownloadingActivity activity = Robolectric.buildActivity(DownloadingActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView label = activity.findViewById(R.id.tv_pause_or_start);
            // The task is looked up by the episode id, and this same object is checked after both
            // clicks, so the pause and restart must change its status in place.
            DownloadInfo task = DownloadService.getDownloadManager(activity).getDownloadById("101001");
            assertEquals("全部暂停", label.getText().toString());

            activity.findViewById(R.id.ll_start_all).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DownloadInfo.STATUS_PAUSED, task.getStatus());
            assertEquals("全部开始", label.getText().toString());

            activity.findViewById(R.id.ll_start_all).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the restart, either state passes, because the task may still be queued or
            // already connecting when the looper goes idle.
            assertTrue(task.getStatus() == DownloadInfo.STATUS_WAIT || task.getStatus() == DownloadInfo.STATUS_DOWNLOADING);
            assertEquals("全部暂停", label.getText().toString());
        }
    }
}
