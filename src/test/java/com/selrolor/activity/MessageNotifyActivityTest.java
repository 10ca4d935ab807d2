/*
 * Seeds the user's inbox by posting a comment on story 101 as the user. A second device then acts
 * on that comment three times: type 1, a reply, then type 3. The page is expected to show three
 * rows. The first test clicks the first row, deletes the second by long-press, and marks all read,
 * checking the list and the server's stored messages after each step. The second test signs in a
 * device with nothing seeded and checks the empty prompt.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrolor.R;
import com.selrolor.ServerCalls;
import com.selrolor.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Another listener likes and answers the user's comment; the user reads one message
 * (it opens the comment), deletes one and marks the rest read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyActivityTest extends ServerTestBase {

    @Test
    public void readDeleteAndReadAll() throws Exception {
        String other = ServerCalls.call("weixin!deviceIdLogin", "deviceId", "msg-other").getAsJsonObject().get("key").getAsString();
        String key = ServerCalls.signIn("msg-me").get("key").getAsString();
        // The returned comment id is what the opened reply page must receive later.
        String comment = ServerCalls.call("app/comment!ajaxCommentAdd", "key", key, "id", "101", "content", "好听")
                .getAsJsonObject().get("id").getAsString();
        ServerCalls.call("app/comment!ajaxPraiseOrTread", "key", other, "id", comment, "type", "1");
        ServerCalls.call("app/commentReply!ajaxCommentReplyAdd", "key", other, "storyCommentId", comment, "content", "同感");
        ServerCalls.call("app/comment!ajaxPraiseOrTread", "key", other, "id", comment, "type", "3");

        MessageNotifyActivity page = Robolectric.buildActivity(MessageNotifyActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 3);
        View first = list.getChildAt(0);
        // A new message shows its tv_point dot, and reading it must hide the dot.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_point).getVisibility());

        first.performClick();
        await(() -> list.getChildAt(0).findViewById(R.id.tv_point).getVisibility() == View.GONE);
        // Clicking the row also starts CommentReplyActivity with the id of the comment the message
        // is about.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(comment, opened.getStringExtra("commentId"));

        list.getChildAt(1).performLongClick();
        // The long-press dialog is shown through the looper, so it is idled before getLatestDialog
        // is asked for tv_delete.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);

        page.findViewById(R.id.tv_right_txt).performClick();
        // This wait only proves that ajaxReadAll was called; the stored state is checked directly
        // next.
        await(() -> server.lastParams("app/stationMessage!ajaxReadAll") != null);
        JsonObject left = ServerCalls.call("app/stationMessage!ajaxGetList", "key", key).getAsJsonObject();
        // Two messages are left after the delete, and each must now have isRead set to 1.
        assertEquals(2, left.getAsJsonArray("dataArr").size());
        left.getAsJsonArray("dataArr").forEach(m -> assertEquals(1, m.getAsJsonObject().get("isRead").getAsInt()));
        // The null check keeps the wait from failing while the second row is not laid out yet.
        await(() -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.tv_point).getVisibility() == View.GONE);
    }

    @Test
    public void noMessagesShowsTheEmptyPrompt() throws Exception {
        ServerCalls.signIn("quiet-device");
        MessageNotifyActivity page = Robolectric.buildActivity(MessageNotifyActivity.class).setup().get();
        await(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", ((TextView) page.findViewById(R.id.txt_empty)).getText().toString());
    }
}
