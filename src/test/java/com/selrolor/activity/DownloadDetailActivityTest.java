/*
 * Helpers imported from PlayNewActivityTest drive the player. downloadFirstThree downloads
 * episodes 1 to 3 of story 101 through the real screens. The test then builds
 * DownloadDetailActivity with a StoryInfLocal for story 101 and checks its rows, its size line,
 * playback from the file, deleting a row, and dropping a row whose file is gone. State passes
 * between screens through the DBController singleton and the downloaded files, so each step
 * re-reads rows from the RecyclerView instead of keeping views. Controllers are torn down after
 * settle so no screen outlives the test.
 */
package com.selrolor.activity;

import static com.selrolor.activity.PlayNewActivityTest.audio;
import static com.selrolor.activity.PlayNewActivityTest.click;
import static com.selrolor.activity.PlayNewActivityTest.open;
import static com.selrolor.activity.PlayNewActivityTest.seconds;
import static com.selrolor.activity.PlayNewActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.activity.playList.PlayListActivity;
import com.selrolor.bean.EpisodeInfLocal;
import com.selrolor.bean.StoryInfLocal;
import com.selrolor.common.tools.FileUtils;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;
import com.selrolor.db.DBController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A story's downloaded episodes (downloaded through the play list), in episode order, with
 * their cache size; a tap plays the local file (the row of the playing one then shows how far it
 * was heard and cannot be deleted), the delete icon removes row, task and file, and a row whose
 * file is gone is dropped after a prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDetailActivityTest extends ServerTestBase {

    /**
     * Episodes 1~3 of story 101 downloaded as a user does: the play list of the playing episode
     * (the last page), its download picker, then the downloading screen.
     */
    private static void downloadFirstThree(Application app, DBController db) throws Exception {
        audio("101043");
        ActivityController<PlayNewActivity> player = open("101043", -1);
        // Playback has to have moved at least one second before the play button pauses it.
        until(() -> seconds(player.get()) >= 1);
        click(player.get(), R.id.iv_player);
        // The total button opens the play list; its intent is taken from the application's started
        // list and built into PlayListActivity.
        click(player.get(), R.id.tv_total);
        ActivityController<PlayListActivity> list = Robolectric.buildActivity(PlayListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The play list for the last page of episodes holds five rows.
        until(() -> ((RecyclerView) list.get().findViewById(R.id.recycler)).getAdapter().getItemCount() == 5);
        list.get().findViewById(R.id.iv_down_load).performClick();
        // The download picker is a popup window, not a dialog, so it is read through
        // getLatestPopupWindow before the range 1 to 3 is entered.
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) picker.findViewById(R.id.et_start)).setText("1");
        ((EditText) picker.findViewById(R.id.et_end)).setText("3");
        picker.findViewById(R.id.tv_confirm).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonPromptDialog);
        // The second prompt button confirms the download and starts the downloading screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_dialog_button2).performClick();
        ActivityController<DownloadingActivity> downloading = Robolectric.buildActivity(DownloadingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Downloads finish off the main flow; the lookup is checked for null first and then polled
        // until three episodes are stored.
        until(() -> db.findDownloadedEpisodeInfByStoryId("101") != null && db.findDownloadedEpisodeInfByStoryId("101").size() == 3);
        settle();
        // Screens are torn down in the reverse order of creation.
        downloading.pause().stop().destroy();
        list.pause().stop().destroy();
        player.pause().stop().destroy();
    }

    /**
     * Measures and lays out the list in fixed 1000×2000 bounds so the row at that position is
     * bound; findViewHolderForAdapterPosition has no holder for rows that have not been laid out.
     */
    private static View row(DownloadDetailActivity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void playsDeletesAndDropsDownloadedEpisodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBController db = DBController.getInstance(app);
        downloadFirstThree(app, db);
        EpisodeInfLocal first = db.findFinishEpisodeInfEpisodeId("101001");
        EpisodeInfLocal second = db.findFinishEpisodeInfEpisodeId("101002");
        // Only the third episode's file is kept, because it is deleted later to leave a row
        // without a file.
        File third = new File(db.findFinishEpisodeInfEpisodeId("101003").getPath());
        // The size lines below expect all three files to be this size: three files of size bytes
        // show as formatFileSize(3 * size).
        long size = new File(first.getPath()).length();
        // The third episode is stored with order number 2, so order numbers count from 0.
        assertEquals(2, db.findFinishEpisodeInfEpisodeId("101003").getOrderNo());
        StoryInfLocal story = new StoryInfLocal();
        story.setId("101");
        story.setStoryName("雾城疑案");
        story.setIsFinish(1);
        audio(first.getPath());

        ActivityController<DownloadDetailActivity> detail = Robolectric.buildActivity(DownloadDetailActivity.class,
                new Intent(app, DownloadDetailActivity.class).putExtra("storyInfo", story)).setup();
        DownloadDetailActivity d = detail.get();
        assertEquals("雾城疑案", ((TextView) d.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("已缓存3集，共" + FileUtils.formatFileSize(3 * size), ((TextView) d.findViewById(R.id.tv_down_load_prompt)).getText().toString());
        assertEquals("第1集 雨夜来客", text(row(d, 0), R.id.tv_name));
        assertEquals("第2集 消失的钥匙", text(row(d, 1), R.id.tv_name));
        assertEquals("第3集 旧报纸", text(row(d, 2), R.id.tv_name));
        assertEquals("未听", text(row(d, 0), R.id.tv_listened));
        // The file is removed now, but its row stays listed until it is tapped.
        assertTrue(third.delete());

        row(d, 0).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("101001", play.getStringExtra("play_story_id"));
        ActivityController<PlayNewActivity> player = Robolectric.buildActivity(PlayNewActivity.class, play).setup();
        // The service stores the position every fifth second it plays, counted since it started.
        until(() -> seconds(player.get()) >= 5);
        // A downloaded episode plays from its file: the server is not asked for it.
        assertTrue(server.allParams("app/episode!ajaxGetEipisodeInfo").stream().noneMatch(p -> p.get("id").contains("101001")));
        click(player.get(), R.id.iv_player);
        // Once playback is paused, the first row's label changes from "未听" to a "已听" position.
        until(() -> text(row(d, 0), R.id.tv_listened).startsWith("已听"));

        // iv_state is the row's delete icon; on the episode that is playing it only shows a toast.
        row(d, 0).findViewById(R.id.iv_state).performClick();
        Host.run(300);
        assertEquals("正在播放当前集，不能删除", ShadowToast.getTextOfLatestToast());
        row(d, 1).findViewById(R.id.iv_state).performClick();
        Host.run(300);
        assertEquals("确定删除该集的缓存吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_prompt_dialog_content));
        // Confirming with the second button removes both the database record and the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_dialog_button2).performClick();
        Host.run(300);
        assertNull(db.findEpisodeInfByEpisodeId("101002"));
        assertFalse(new File(second.getPath()).exists());

        // With episode 2 gone, row 1 is now episode 3, whose file was deleted earlier.
        row(d, 1).performClick();
        Host.run(300);
        Dialog gone = ShadowDialog.getLatestDialog();
        assertTrue(text(gone.getWindow().getDecorView(), R.id.tv_prompt_dialog_content).startsWith("音频已被其他软件误删"));
        gone.findViewById(R.id.tv_prompt_dialog_button2).performClick();
        // Confirming the missing-file prompt removes the record, leaving one row and one file's
        // size in the size line.
        Host.run(300);
        assertNull(db.findEpisodeInfByEpisodeId("101003"));
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("已缓存1集，共" + FileUtils.formatFileSize(size), ((TextView) d.findViewById(R.id.tv_down_load_prompt)).getText().toString());

        // "Download more" leads back to the play list.
        d.findViewById(R.id.tv_download_more).performClick();
        Host.run(300);
        assertEquals(PlayListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settle();
        player.pause().stop().destroy();
        detail.pause().stop().destroy();
    }
}
