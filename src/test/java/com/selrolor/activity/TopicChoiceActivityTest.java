/*
 * Opens TopicChoiceActivity, waits for the server's topics to show, then taps one and checks that
 * it starts WebActivity with that topic's page URL.
 */
package com.selrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.selrolor.ServerTestBase;
import com.selrolor.Taps;
import com.selrolor.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The topics from the server; a topic opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicChoiceActivityTest extends ServerTestBase {

    @Test
    public void topicsShowAndOneOpensItsPage() throws InterruptedException {
        View topics = Robolectric.buildActivity(TopicChoiceActivity.class).setup().get().getWindow().getDecorView();
        await(() -> Taps.text(topics, "雨夜必听悬疑") != null);
        // Each topic shows a count from the server, 3400 for one of them.
        assertNotNull(Taps.text(topics, "3400"));
        Taps.tap(topics, "睡前温柔故事");
        Intent page = Taps.next();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the topic's id, 52 here, in the query.
        assertEquals("http://topics.example/app/#/project?id=52", page.getStringExtra("url"));
    }
}
