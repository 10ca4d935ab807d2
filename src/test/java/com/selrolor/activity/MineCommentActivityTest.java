/*
 * Uses the SignedInTest helpers to sign in, post comments on 104001 and 104002, and open
 * MineCommentActivity with leftOrRight set to true. Both comments belong to story 104, so the list
 * must show a single row whose time text ends with a count of two. Clicking that row must start
 * the story page.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.Host;
import com.selrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My short comments, one row per story with its latest comment and count; a row opens the
 * story.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCommentActivityTest extends SignedInTest {

    @Test
    public void listsTheStoriesICommentedOnAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("my-comments-user");
        comment("104001", "刀客出场");
        comment("104002", "恩怨越来越深");
        // The title checked below, 我的短评, is the one shown with leftOrRight set to true.
        Intent intent = new Intent(app, MineCommentActivity.class).putExtra("leftOrRight", true);
        MineCommentActivity page = start(MineCommentActivity.class, intent);
        RecyclerView list = page.findViewById(R.id.recycler);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertText("我的短评", page, R.id.tv_title);
        assertText("江湖夜雨", row(list, 0), R.id.tv_name);
        assertTrue(text(row(list, 0), R.id.tv_time).endsWith("共2条短评"));

        row(list, 0).performClick();
        Host.run(100);
        Intent story = shadowOf(app).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), story.getComponent().getClassName());
        // The story page receives the story id 104, not either of the episode ids that were
        // commented on.
        assertEquals("104", story.getStringExtra("STORY_DETAIL_KEY"));
    }
}
