/*
 * Tests the story detail page against the test server, always as a device user signed in through
 * SignedInTest except where a test clears the user. open installs Host, starts the page with a
 * story id and waits until it is loaded or closing. started reports the next started activity as
 * its class name and play_story_id. Story ids 101 to 106 are stories the server knows, and 999 is
 * not.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.event.WxShareEvent;
import com.selrolor.view.dialog.ReminderDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The story detail page, opened from a story card or a web link; following, urging,
 * sharing and commenting from it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailNewActivityTest extends SignedInTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the page with the intent openStoryDetailActivity builds and waits for the story. */
    private static StoryDetailNewActivity open(String storyId) throws InterruptedException {
        Host.install();
        Intent intent = new Intent(app(), StoryDetailNewActivity.class)
                .putExtra("STORY_DETAIL_KEY", storyId).putExtra("leftOrRight", true);
        return loaded(start(StoryDetailNewActivity.class, intent));
    }

    private static StoryDetailNewActivity loaded(StoryDetailNewActivity page) throws InterruptedException {
        // A story the server does not know closes the page without a title; without the
        // isFinishing check, that wait would never end.
        await(() -> text(page, R.id.tv_story_name).length() > 0 || page.isFinishing());
        // Runs the looper 200 ms more so the rest of the page's replies land before the test reads
        // them.
        Host.run(200);
        return page;
    }

    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the looper 300 ms after each click so posted work and any server reply take effect.
        Host.run(300);
    }

    private static String started() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // If nothing was started, next is null and this throws; with no play_story_id extra, the
        // result ends in ":null".
        return next.getComponent().getClassName() + ":" + next.getStringExtra("play_story_id");
    }

    @Test
    public void showsTheStoryAndPlaysAnEpisodeOrWhereTheUserLeftOff() throws Exception {
        signIn("detail-user");
        StoryDetailNewActivity page = open("101");

        assertText("雾城疑案", page, R.id.tv_story_name);
        assertText("连载中 · 共45集 · 悬疑、长篇", page, R.id.tv_story_type);
        // Shows the place the user left off, taken from the server's record.
        assertEquals("上次听到第1集", page.mTvEpisodeName.getText().toString());
        assertText("2", page, R.id.tv_show_num);
        RecyclerView episodes = page.findViewById(R.id.rcy_episode_list);
        // Only 20 of the story's 45 episodes are listed.
        assertEquals(20, episodes.getAdapter().getItemCount());
        // Row 1 is the second episode, whose id 101002 is the story id 101 followed by 002.
        row(episodes, 1).findViewById(R.id.ll_item_root_view).performClick();
        Host.run(100);
        assertEquals(PlayNewActivity.class.getName() + ":101002", started());

        // The "left off" line plays episode 101001.
        click(page, R.id.ll_episode_name);
        assertEquals(PlayNewActivity.class.getName() + ":101001", started());
        click(page, R.id.ll_total_num);
        // The play list opens without a play_story_id.
        assertEquals(com.selrolor.activity.playList.PlayListActivity.class.getName() + ":null", started());
    }

    @Test
    public void sortsEpisodesClosesOnAnUnknownStoryAndSendsGuestsToLogin() throws Exception {
        signIn("sort-user");
        StoryDetailNewActivity page = open("105");
        click(page, R.id.ll_episode_sort);
        RecyclerView episodes = page.findViewById(R.id.rcy_episode_list);
        // Story 105 has 8 episodes, so in reverse order its first row is 第8集.
        await(() -> "第8集".equals(text(row(episodes, 0), R.id.tv_episode_prompt)));
        assertText("倒序", page, R.id.tv_episode_sort);

        // An unknown story closes the page.
        assertTrue(open("999").isFinishing());

        // With the user info cleared, following sends the guest to WeChat login instead.
        App.getUserInfo().clearAllInfo();
        click(open("102"), R.id.ll_follow_status);
        assertEquals(WechatLoginActivity.class.getName() + ":null", started());
    }

    @Test
    public void thePriceLineLeadsToRechargeUnlessLimitedFreeAndAnotherWorkLoadsInPlace() throws Exception {
        signIn("price-user");
        StoryDetailNewActivity vip = open("103");
        assertText("会员免费听", vip, R.id.tv_ticket_member_info);
        click(vip, R.id.tv_ticket_member_info);
        Intent recharge = shadowOf(app()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge page gets CONTRACT_INFO 0.
        assertEquals(0, recharge.getIntExtra("CONTRACT_INFO", -1));

        RecyclerView works = vip.findViewById(R.id.fr_author_container).findViewById(R.id.recycler);
        // Tapping one of the author's works loads that story, 101, into the same page.
        row(works, 0).performClick();
        await(() -> "雾城疑案".equals(text(vip, R.id.tv_story_name)));

        StoryDetailNewActivity limited = open("104");
        assertText("限时免费", limited, R.id.tv_ticket_member_info);
        assertEquals(View.VISIBLE, limited.findViewById(R.id.tv_free_time).getVisibility());
        click(limited, R.id.tv_ticket_member_info);
        // A limited-free story's price line opens nothing.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aWebLinkOpensTheStoryAndClosingItOpensTheApp() throws Exception {
        signIn("link-user");
        Host.install();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("selrolor://storyDetail?storyId=102"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(StoryDetailNewActivity.class.getName(),
                app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<StoryDetailNewActivity> controller = Robolectric.buildActivity(StoryDetailNewActivity.class, link).setup();
        assertText("深夜电台", loaded(controller.get()), R.id.tv_story_name);

        settle();
        controller.pause().stop().destroy();
        // A page opened from a link starts the main screen when it closes.
        assertEquals(MainActivity.class.getName() + ":null", started());
    }

    @Test
    public void followingTogglesTheSubscription() throws Exception {
        signIn("follow-user");
        StoryDetailNewActivity page = open("103");
        assertText("加入订阅", page, R.id.tv_follow_status);
        click(page, R.id.ll_follow_status);
        await(() -> "已订阅".equals(text(page, R.id.tv_follow_status)));
        // The follow request carries the story id.
        assertEquals(Collections.singletonList("103"), server.lastParams("app/follow!ajaxFollowStory").get("id"));
        // A fresh page for the same story reads the follow back from the server.
        assertText("已订阅", open("103"), R.id.tv_follow_status);
    }

    @Test
    public void urgingASerialAnswersOnceWithThePromiseThenAsAlreadyUrged() throws Exception {
        signIn("urge-user");
        // Story 102 has no urge button, while 101 does.
        assertEquals(View.GONE, open("102").findViewById(R.id.ll_cuigeng).getVisibility());
        StoryDetailNewActivity page = open("101");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_cuigeng).getVisibility());
        click(page, R.id.ll_cuigeng);
        await(() -> reminder(page) != null);
        assertTrue(text(reminder(page).getView(), R.id.tv_content).contains("48小时"));
        // Dismissing removes the first dialog, so the next wait can only match the dialog from the
        // second urge.
        reminder(page).dismiss();
        click(page, R.id.ll_cuigeng);
        await(() -> reminder(page) != null);
        assertText("亲，你已经催更过啦～", reminder(page).getView(), R.id.tv_content);
    }

    /**
     * Returns null while no ReminderDialog fragment is attached.
     */
    private static ReminderDialog reminder(StoryDetailNewActivity page) {
        return (ReminderDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReminderDialog).findFirst().orElse(null);
    }

    @Test
    public void sharingCopiesTheStoryLinkAndAWeChatShareIsReported() throws Exception {
        signIn("share-user");
        StoryDetailNewActivity page = open("101");
        click(page, R.id.iv_share_logo);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertText("复制链接", row(items, 0), R.id.tv_share_name);
        // The first share item copies the link.
        row(items, 0).performClick();
        Host.run(100);

        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text names the authors and the title, then links to the story with its id and
        // the user's number.
        assertEquals("我正在听老K、小雨的《雾城疑案》，快来一起听吧：http://story.example/app/#/book?id=101&userNo="
                + App.getUserInfo().getUserNo(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A successful WeChat share event makes the page report the share to the daily tasks
        // endpoint.
        EventBus.getDefault().post(new WxShareEvent(true));
        await(() -> server.lastParams("app/welfareDailyTasksRecord!ajaxAddShare") != null);
    }

    @Test
    public void aCommentWrittenFromTheEmptyBlockIsPostedForTheEpisodeAndShown() throws Exception {
        signIn("comment-user");
        StoryDetailNewActivity page = open("106");
        // Story 106 has no comments, so the empty block shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment_empty).getVisibility());
        click(page, R.id.ll_comment_empty);
        Intent edit = shadowOf(app()).getNextStartedActivity();
        // Robolectric only records started intents, so the editor is started by hand from the
        // recorded one.
        CommentEditActivity editor = start(CommentEditActivity.class, edit);
        assertText("小城故事：第1集", editor, R.id.tv_story_name);
        ((android.widget.EditText) editor.findViewById(R.id.et_publish_content)).setText("老街的味道");
        click(editor, R.id.tv_publish_button);
        // Publishing closes the editor.
        assertTrue(editor.isFinishing());

        // Hands the editor's result code and data back to the detail page, as the system would.
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(() -> "1".equals(text(page, R.id.tv_show_num)));
        // The comment is posted for the first episode, 106001, and the count becomes 1.
        assertEquals(Collections.singletonList("106001"), server.lastParams("app/comment!ajaxCommentAdd").get("id"));
        RecyclerView comments = page.findViewById(R.id.fr_comment_container).findViewById(R.id.recycler);
        assertText("老街的味道", row(comments, 0), R.id.tv_comment_content);
    }
}
