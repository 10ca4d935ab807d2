/*
 * Tests the comment tab and the action buttons of the player screen as a signed-in user, with the
 * helpers of SignedInTest (start, until, settle, row, text, server). play() registers hour-long
 * media for an episode, clears the shared page factory and starts the player. It then waits until
 * the story id is known and settles, so that the pages exist and have their first data. The
 * comment test works on the fragment in view pager slot 1 and follows it across a new comment and
 * a move to the next episode.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.factory.FragmentPlayerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

/**
 * The player's comment tab follows the episode being played; and the player's own
 * follow (16), urge (17) and share (18) buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCommentsTest extends SignedInTest {

    /** An hour long, so that no episode ends (and the next one starts) while the test's clock runs. */
    private static void audio(String episodeId) {
        // The URL matches the player's low-quality file for the episode; 3 600 000 ms is one hour.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "audio/" + episodeId + "-low.wav"),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /**
     * The media must be registered before the activity starts, because the player asks for it as
     * soon as it resolves the episode.
     */
    private static PlayNewActivity play(String episodeId) throws Exception {
        audio(episodeId);
        Host.install();
        // A new process: the player's page factory keeps no pages of an earlier test's player.
        FragmentPlayerFactory.getInstance().removeFragment();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayNewActivity.class)
                .putExtra("play_story_id", episodeId).putExtra("play_story_time", 0).putExtra("FROM_PAGE", -1);
        PlayNewActivity player = start(PlayNewActivity.class, intent);
        // A story id of "101" shows that the episode reply has been handled.
        until(() -> "101".equals(player.getStoryId()));
        // Its pages load once their first replies are in, as a listener waits for them.
        settle();
        return player;
    }

    /**
     * Runs 300 ms of host time after the click, so that requests and dialogs started by it can
     * proceed.
     */
    private static void click(View view) {
        view.performClick();
        Host.run(300);
    }

    @Test
    public void theCommentTabListsRatesOpensAndTakesCommentsOfThePlayingStory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("player-comments-user");
        PlayNewActivity player = play("101001");
        ((ViewPager) player.findViewById(R.id.view_pager)).setCurrentItem(1);
        View tab = FragmentPlayerFactory.getInstance().getFragment(1).getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        // The list is read from the fragment that the factory holds for page 1, the page the pager
        // was switched to.
        until(() -> list.getAdapter().getItemCount() == 2);

        // The checkbox narrows the list from two comments to one.
        click(tab.findViewById(R.id.cb_is_find_current));
        until(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.iv_duanping_cai));
        // The count beside the button is expected to read "10" after the tap.
        until(() -> "10".equals(text(row(list, 0), R.id.tv_cai_or_zan)));
        click(row(list, 0));
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen receives the id of the tapped comment, "6001".
        assertEquals("6001", reply.getStringExtra("commentId"));

        click(tab.findViewById(R.id.rl_short_comment));
        Intent edit = shadowOf(app).getNextStartedActivity();
        CommentEditActivity editor = start(CommentEditActivity.class, edit);
        assertText("雾城疑案：第1集 雨夜来客", editor, R.id.tv_story_name);
        ((EditText) editor.findViewById(R.id.et_publish_content)).setText("雨夜的开场真棒");
        click(editor.findViewById(R.id.tv_publish_button));
        // The editor's result is handed to the player by hand, as a started activity returns none
        // to its caller here. The list then grows back to two.
        shadowOf(player).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        until(() -> list.getAdapter().getItemCount() == 2);
        // The new comment goes out with the episode id "101001", not the story id.
        assertEquals(Collections.singletonList("101001"), server.lastParams("app/comment!ajaxCommentAdd").get("id"));

        // Media for episode 2 is registered first; the list must then show episode 2's single
        // comment.
        audio("101002");
        click(player.findViewById(R.id.iv_next_episode));
        until(() -> list.getAdapter().getItemCount() == 1 && "钥匙到底去哪了？".equals(text(row(list, 0), R.id.tv_comment_content)));
    }

    @Test
    public void thePlayerFollowsUrgesAndCopiesTheShareLink() throws Exception {
        signIn("player-actions-user");
        PlayNewActivity player = play("101001");
        click(player.findViewById(R.id.ll_subscribe));
        until(() -> "已订阅".equals(text(player, R.id.tv_ding_yue)));
        // Following sends the story id "101".
        assertEquals(Collections.singletonList("101"), server.lastParams("app/follow!ajaxFollowStory").get("id"));

        click(player.findViewById(R.id.ll_cuigeng));
        until(() -> "催更成功".equals(ShadowToast.getTextOfLatestToast()));

        click(player.findViewById(R.id.iv_share_logo));
        // Row 0 of the share dialog copies a link to the clipboard; the expected text ends with
        // the signed-in user's userNo.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), 0));
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我正在听老K、小雨的《雾城疑案》，快来一起听吧：http://books.example/app/#/book?id=101&userNo="
                + App.getUserInfo().getUserNo(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
