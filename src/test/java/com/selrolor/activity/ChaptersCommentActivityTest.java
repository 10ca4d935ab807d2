/*
 * One signed-in test starts on story 101's detail page, waits for the comment block to offer its
 * "see all" button, and follows the intent it starts to ChaptersCommentActivity. From there it
 * switches to newest first, limits the list to the current episode, likes a comment, opens it, and
 * adds a comment through CommentEditActivity. The editor's result is passed back to the list page
 * by hand with receiveResult. Every tap goes through the local click helper, so each one is
 * followed by Host.run(300) before the next check.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.Host;
import com.selrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * All comments of a story, reached from the detail page's comment block: hot or new,
 * only the episode's, rated, opened and added to.
 */
@RunWith(RobolectricTestRunner.class)
public class ChaptersCommentActivityTest extends SignedInTest {

    /**
     * Follows each tap with Host.run(300), so the checks after it see what the tap led to.
     */
    private static void click(View view) {
        view.performClick();
        Host.run(300);
    }

    @Test
    public void listsSortsFiltersRatesAndAddsToTheStorysComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("all-comments-user");
        Host.install();
        Intent detail = new Intent(app, StoryDetailNewActivity.class).putExtra("STORY_DETAIL_KEY", "101");
        StoryDetailNewActivity story = start(StoryDetailNewActivity.class, detail);
        View block = story.findViewById(R.id.fr_comment_container);
        // The comment block fills in only after its data arrives; until then tv_find_all is not in
        // the view tree.
        until(() -> block.findViewById(R.id.tv_find_all) != null);
        click(block.findViewById(R.id.tv_find_all));
        Intent all = shadowOf(app).getNextStartedActivity();
        ChaptersCommentActivity page = start(ChaptersCommentActivity.class, all);
        RecyclerView list = page.findViewById(R.id.recycler);
        // The default (hot) order lists two comments, with the detective comment first.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertText("开头就很抓人，老侦探的声音太有味道了。", row(list, 0), R.id.tv_comment_content);

        click(page.findViewById(R.id.tv_new_msg));
        until(() -> text(row(list, 0), R.id.tv_comment_content).equals("钥匙到底去哪了？"));
        // The checkbox limits the list to the current episode, leaving one comment.
        click(page.findViewById(R.id.cb_is_find_current));
        until(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.iv_duanping_dianzan));
        // After the like, the row's count reads "12".
        until(() -> "12".equals(text(row(list, 0), R.id.tv_cai_or_zan)));

        click(row(list, 0));
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        // A row tap passes the comment's own id, "6001", to the reply page.
        assertEquals("6001", reply.getStringExtra("commentId"));

        click(page.findViewById(R.id.rl_short_comment));
        Intent edit = shadowOf(app).getNextStartedActivity();
        CommentEditActivity editor = start(CommentEditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.et_publish_content)).setText("雾越来越浓了");
        click(editor.findViewById(R.id.tv_publish_button));
        // The editor's result is delivered by hand; the list then grows from the one filtered
        // comment to two.
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        until(() -> list.getAdapter().getItemCount() == 2);
        // The new comment is sent against episode 101001, not story 101.
        assertEquals(Collections.singletonList("101001"), server.lastParams("app/comment!ajaxCommentAdd").get("id"));
    }
}
