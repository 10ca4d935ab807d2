/*
 * Opens the player on an episode using helpers from PlayNewActivityTest, taps its total bar, and
 * builds the play list from the intent the player started. The list is then checked against the
 * live screens. The two controllers are fields so that the @After method can settle pending work
 * and tear both down. The player stays null when a test opens the list directly from its own
 * intent. Each test waits with until for asynchronous loads. rows forces a fresh layout on every
 * call, so holders exist for the adapter positions being read.
 */
package com.selrolor.activity.playList;

import static com.selrolor.activity.PlayNewActivityTest.audio;
import static com.selrolor.activity.PlayNewActivityTest.click;
import static com.selrolor.activity.PlayNewActivityTest.open;
import static com.selrolor.activity.PlayNewActivityTest.seconds;
import static com.selrolor.activity.PlayNewActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.activity.DownloadingActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.bean.EpisodeInfLocal;
import com.selrolor.bean.PlayerListBeanParams;
import com.selrolor.common.PlayManager;
import com.selrolor.common.wiget.dialog.CommonPromptDialog;
import com.selrolor.db.DBController;

import org.junit.After;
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
 * From the player's bottom bar, the story's play list shows the page of the playing
 * episode (marked, "continue" goes on with it), jumps to a range, flips the order, and plays a
 * picked episode in a new player, closing the old one; it also downloads a range.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest extends ServerTestBase {

    /**
     * Set only by tests that open the player first, which is why close checks it for null.
     */
    private ActivityController<PlayNewActivity> player;
    /**
     * Every test sets this, so close destroys it without a null check.
     */
    private ActivityController<PlayListActivity> list;

    @After
    public void close() throws Exception {
        settle();
        list.pause().stop().destroy();
        if (player != null) {
            player.pause().stop().destroy();
        }
    }

    private static RecyclerView rows(PlayListActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // A new measure and layout pass binds holders for items that arrived after the last pass.
        // The 4000-pixel height leaves room for every row read here, up to the 40 of two loaded
        // pages.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler;
    }

    private static String name(PlayListActivity activity, int row) {
        View item = rows(activity).findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Host.run(300) is called after each click so that the tap's effects are in place before the
     * next check.
     */
    private static void tap(View view) {
        view.performClick();
        Host.run(300);
    }

    @Test
    public void browsesPagesAndOrderAndPlaysAPickedEpisode() {
        audio("101043");
        player = open("101043", -1);
        until(() -> seconds(player.get()) >= 1);
        click(player.get(), R.id.tv_total);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        list = Robolectric.buildActivity(PlayListActivity.class, intent).setup();
        PlayListActivity l = list.get();
        // The playing episode is 101043, so the first page runs from 41 to 45 (five rows of 45).
        // Episode 43 sits at position 2 and is marked, and its listened text starts with 已听. Row 0
        // has not been played and reads 未听.
        until(() -> rows(l).getAdapter().getItemCount() == 5);
        assertEquals("雾城疑案", ((TextView) l.findViewById(R.id.tv_story_name)).getText().toString());
        assertEquals("共45集", ((TextView) l.findViewById(R.id.tv_episodes)).getText().toString());
        assertEquals("第41集", name(l, 0));
        View playing = rows(l).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, playing.findViewById(R.id.iv_play_current).getVisibility());
        assertTrue(((TextView) playing.findViewById(R.id.tv_listened)).getText().toString().startsWith("已听"));
        assertEquals("未听", ((TextView) rows(l).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_listened)).getText().toString());
        // The continue button restarts the player on the same story, 101043.
        tap(l.findViewById(R.id.ll_player_all));
        assertEquals("101043", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("play_story_id"));

        // The range picker is a popup whose content view is itself a RecyclerView, so it needs its
        // own forced layout. 45 episodes in pages of 20 give three ranges, the first being 1~20.
        tap(l.findViewById(R.id.ll_total_num));
        RecyclerView ranges = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ranges.measure(0, 0);
        ranges.layout(0, 0, 1000, 1000);
        assertEquals(3, ranges.getAdapter().getItemCount());
        assertEquals("1~20", ((TextView) ranges.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        tap(ranges.findViewHolderForAdapterPosition(0).itemView);
        until(() -> rows(l).getAdapter().getItemCount() == 20);
        assertEquals("第1集 雨夜来客", name(l, 0));

        // Flipping the order puts 第45集 at the top and keeps a single page of 20.
        tap(l.findViewById(R.id.iv_sort));
        until(() -> name(l, 0).equals("第45集"));
        assertEquals(20, rows(l).getAdapter().getItemCount());

        // In reversed order row 1 is episode 44, so the new player gets 101044 with FROM_PAGE 100,
        // and the old player must already be finishing.
        tap(rows(l).findViewHolderForAdapterPosition(1).itemView);
        assertTrue(player.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101044", next.getStringExtra("play_story_id"));
        assertEquals(100, next.getIntExtra("FROM_PAGE", 0));
    }

    @Test
    public void backToFirstOrderWithNothingPlayedStartsAtTheFirstEpisode() {
        Host.install();
        // MainActivity binds the player service when the app starts.
        PlayManager.getInstance().bindPlayService();
        // Only a story id is passed, so no episode is current and the first page starts at episode
        // 1.
        PlayerListBeanParams params = new PlayerListBeanParams();
        params.setStoryId("101");
        list = Robolectric.buildActivity(PlayListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class)
                .putExtra("PLAY_LIST_KEY", params)).setup();
        PlayListActivity l = list.get();
        until(() -> rows(l).getAdapter().getItemCount() == 20);
        tap(l.findViewById(R.id.iv_sort));
        until(() -> name(l, 0).equals("第45集"));
        // After the flip, loading more brings the list to 40 rows. Flipping back must reset it to
        // a single page of 20 starting at 第1集, not keep the 40.
        l.onLoadMore(l.findViewById(R.id.refresh_layout));
        until(() -> rows(l).getAdapter().getItemCount() == 40);

        tap(l.findViewById(R.id.iv_sort));
        until(() -> name(l, 0).startsWith("第1集"));
        assertEquals(20, rows(l).getAdapter().getItemCount());
    }

    @Test
    public void memberStoryOffersTheMembershipToListenToAll() {
        audio("103001");
        player = open("103001", -1);
        until(() -> seconds(player.get()) >= 1);
        click(player.get(), R.id.tv_total);
        list = Robolectric.buildActivity(PlayListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PlayListActivity l = list.get();
        until(() -> rows(l).getAdapter().getItemCount() == 20);
        // For the member story 103001, the buy button offers membership. Tapping it opens recharge
        // with CONTRACT_INFO 0.
        TextView buy = l.findViewById(R.id.tv_book_ticket);
        assertEquals("会员听全集", buy.getText().toString());

        tap(buy);
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(0, recharge.getIntExtra("CONTRACT_INFO", -1));
    }

    /**
     * Opens the download popup, enters the first and last episode numbers of the range, and
     * confirms.
     */
    private void askDownload(PlayListActivity l, String from, String to) {
        tap(l.findViewById(R.id.iv_down_load));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) picker.findViewById(R.id.et_start)).setText(from);
        ((EditText) picker.findViewById(R.id.et_end)).setText(to);
        tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void downloadsAPickedRangeIntoFilesAndTheDatabase() throws Exception {
        audio("101001");
        player = open("101001", -1);
        until(() -> seconds(player.get()) >= 1);
        click(player.get(), R.id.tv_total);
        list = Robolectric.buildActivity(PlayListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PlayListActivity l = list.get();
        until(() -> rows(l).getAdapter().getItemCount() == 20);

        // A range of 2 to 3 on a mobile network first asks for confirmation. Button 2 continues
        // and opens the downloading screen with two tasks.
        askDownload(l, "2", "3");
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonPromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("当前为移动网络，下载可能消耗流量是否继续下载？",
                ((TextView) prompt.findViewById(R.id.tv_prompt_dialog_content)).getText().toString());
        tap(prompt.findViewById(R.id.tv_prompt_dialog_button2));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DownloadingActivity> downloading = Robolectric.buildActivity(DownloadingActivity.class, intent).setup();
        RecyclerView tasks = downloading.get().findViewById(R.id.recycler);
        assertEquals(2, tasks.getAdapter().getItemCount());

        // Both episodes must end up finished in the database. The saved file for episode 3 must be
        // 16000 * 20 + 44 = 320044 bytes, and story 101 then has two downloaded episodes.
        DBController db = DBController.getInstance(RuntimeEnvironment.getApplication());
        until(() -> db.findFinishEpisodeInfEpisodeId("101002") != null && db.findFinishEpisodeInfEpisodeId("101003") != null);
        EpisodeInfLocal row = db.findFinishEpisodeInfEpisodeId("101003");
        assertEquals("第3集 旧报纸", row.getName());
        assertEquals("101", row.getStoryId());
        assertEquals(16000 * 20 + 44, new File(row.getPath()).length());
        assertEquals(2, db.findDownloadedEpisodeInfByStoryId("101").size());
        // Once nothing is running, the downloading screen's button reads 全部开始 again; only then is
        // that screen settled and torn down.
        until(() -> "全部开始".equals(((TextView) downloading.get().findViewById(R.id.tv_pause_or_start)).getText().toString()));
        settle();
        downloading.pause().stop().destroy();

        // Asking again for episode 3, which is already downloaded, only shows a toast and starts
        // no activity.
        askDownload(l, "3", "3");
        until(() -> "所选集已下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
