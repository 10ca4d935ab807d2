/*
 * The tests open CommentReplyActivity the way a comment row does and wait until both its counts
 * are filled. Replies and likers sit in two fragments; list finds each fragment's RecyclerView by
 * fragment class. Input goes through a dialog that click opens and send fills in, and each tap is
 * followed by Host.run(300). The first test uses an existing comment, "6001"; the others create
 * their own comment with comment and request, so the signed-in user owns what they delete.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.App;
import com.selrolor.Host;
import com.selrolor.R;
import com.selrolor.frags.CommentPraiseFragment;
import com.selrolor.factory.data.helper.StoryHelper;
import com.selrolor.frags.CommentReplyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * One comment with its replies and likers; liking it, replying to it or to a reply, and
 * deleting one's own comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyActivityTest extends SignedInTest {

    /** Opens the page as a comment row does (extra commentId) and waits for the comment. */
    private static CommentReplyActivity open(String commentId, int orderType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra("commentId", commentId).putExtra("orderType", orderType).putExtra("leftOrRight", true);
        CommentReplyActivity page = start(CommentReplyActivity.class, intent);
        // Both counts come from the server, so the page only counts as loaded once the reply count
        // and the like count are both non-empty.
        until(() -> text(page, R.id.tv_comment_num).length() > 0 && text(page, R.id.tv_praise_num).length() > 0);
        return page;
    }

    /**
     * Returns the RecyclerView of the first attached fragment of the given class; if none is
     * attached, it throws with the class's simple name so the failure says which tab was missing.
     */
    private static RecyclerView list(CommentReplyActivity page, Class<? extends Fragment> tab) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    private static void click(View view) {
        view.performClick();
        Host.run(300);
    }

    /**
     * Expects the latest dialog to be the input dialog that the previous tap opened; it types the
     * text and taps send.
     */
    private static void send(String content) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText(content);
        click(input.findViewById(R.id.tv_send_msg));
    }

    @Test
    public void showsTheCommentRepliesAndLikersAndTakesReplies() throws Exception {
        signIn("reply-user");
        CommentReplyActivity page = open("6001", 0);
        assertText("听友小王", page, R.id.tv_nick_name);
        assertText("雾城疑案", page, R.id.tv_story_name);
        // The delete button is hidden because comment 6001 does not belong to the signed-in user.
        assertEquals(View.GONE, page.findViewById(R.id.tv_delete).getVisibility());
        assertText("2", page, R.id.tv_comment_num);
        assertEquals(2, list(page, CommentReplyFragment.class).getAdapter().getItemCount());

        View votes = page.findViewById(R.id.praise_tread);
        // After the tread the shown count is "10", and after the following like it is "12".
        click(votes.findViewById(R.id.iv_duanping_cai));
        await(() -> "10".equals(text(votes, R.id.tv_cai_or_zan)));
        click(votes.findViewById(R.id.iv_duanping_dianzan));
        await(() -> "12".equals(text(votes, R.id.tv_cai_or_zan)));

        // Reopening the page shows that the like was stored: one like in the header and one row in
        // the likers tab.
        CommentReplyActivity again = open("6001", 0);
        assertText("1", again, R.id.tv_praise_num);
        click(again.findViewById(R.id.ll_praise_tab));
        assertEquals(View.VISIBLE, list(again, CommentPraiseFragment.class).getVisibility());
        assertEquals(1, list(again, CommentPraiseFragment.class).getAdapter().getItemCount());

        // The comment tab has to be on screen before it is tapped back into view.
        assertTrue(again.findViewById(R.id.ll_comment_tab).isShown());
        click(again.findViewById(R.id.ll_comment_tab));
        click(again.findViewById(R.id.tv_comment_publish));
        send("后面更精彩");
        RecyclerView replies = list(again, CommentReplyFragment.class);
        // The reply to the comment itself adds a third reply.
        until(() -> replies.getAdapter().getItemCount() == 3);

        // Tapping another user's reply sets the input hint to "回复@夜猫子", and the sent text is then
        // listed as "回复 夜猫子：我也是".
        click(row(replies, position(replies, "同感！")));
        assertEquals("回复@夜猫子", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_content)).getHint().toString());
        send("我也是");
        until(() -> replies.getAdapter().getItemCount() == 4);
        assertTrue(position(replies, "回复 夜猫子：我也是") >= 0);
        assertTrue(position(replies, "后面更精彩") >= 0);
    }

    /**
     * Scans rows from the top and returns the first index whose content equals the text exactly,
     * or -1 when no row matches.
     */
    private static int position(RecyclerView replies, String content) {
        for (int i = 0; i < replies.getAdapter().getItemCount(); i++) {
            if (text(row(replies, i), R.id.tv_comment_content).equals(content)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void ownRepliesAreNotAnsweredButDeletedAndGuestsAreSentToLogin() throws Exception {
        signIn("own-reply-user");
        // The user's own comment on episode 105001, plus one reply to it added straight through
        // StoryHelper, so the only reply belongs to the user.
        String id = comment("105001", "会唱歌的星球");
        request(c -> StoryHelper.getCommentReplyAddInfo(80, id, null, "补充一句", c));
        CommentReplyActivity page = open(id, 1);
        // The orderType given to open, 1, is the value the reply-list request sends.
        assertEquals(Collections.singletonList("1"), server.lastParams("app/commentReply!ajaxGetList").get("orderType"));
        RecyclerView replies = list(page, CommentReplyFragment.class);
        until(() -> replies.getAdapter().getItemCount() == 1);
        click(row(replies, 0));
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());

        // A long press on one's own reply opens a dialog with a delete action.
        row(replies, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        until(() -> replies.getAdapter().getItemCount() == 0);

        // Clearing the user info signs out, so the publish tap sends the user to
        // WechatLoginActivity instead of opening the input.
        App.getUserInfo().clearAllInfo();
        click(page.findViewById(R.id.tv_comment_publish));
        assertEquals(WechatLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingOnesOwnCommentClosesThePageWithTheDeletedResult() throws Exception {
        signIn("delete-user");
        String id = comment("102001", "第一通电话好吓人");
        CommentReplyActivity page = open(id, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_delete).getVisibility());
        click(page.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        await(page::isFinishing);
        // The page finishes itself after the delete, returning 333 to its caller, and the delete
        // request carries the new comment's id.
        assertEquals(333, shadowOf(page).getResultCode());
        assertEquals(Collections.singletonList(id), server.lastParams("app/comment!ajaxCommentDel").get("id"));
    }
}
