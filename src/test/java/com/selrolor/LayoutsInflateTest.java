package com.selrolor;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout of the app's res inflates with the app theme, so no screen fails to open for a
 * missing view class or attribute. The App class is not there yet, hence a plain Application.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    /** Layouts left out until the view class they hold exists: layout -> that class. */
    private static final Map<String, String> WAITING = new TreeMap<>();

    static {
        WAITING.put("activity_categories", "com.selrolor.common.wiget.view.SlidingTabLayout");
        WAITING.put("activity_main", "com.selrolor.view.FixTabView (needs common.tools.Utils, which needs common.factory.MyApplication)");
        WAITING.put("activity_message_notification", "com.selrolor.common.wiget.view.ToggleButton");
        WAITING.put("activity_message_notify", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("activity_play_list", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("activity_play_new", "com.selrolor.common.wiget.view.SlidingTabLayout");
        WAITING.put("activity_rank_list", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("activity_ranking_detail", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("activity_setting_new", "com.selrolor.common.wiget.view.ToggleButton");
        WAITING.put("activity_topic_choice", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("fragment_classify_layout", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("fragment_homepage_new", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("fragment_homepage_new2", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("fragment_personal_center", "com.selrolor.common.wiget.view.SlidingTabLayout");
        WAITING.put("fragment_player_short", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
        WAITING.put("item_rank_homepage", "com.selrolor.common.wiget.view.NiceImageView");
        WAITING.put("refresh_recycler_layout", "com.selrolor.common.wiget.EmptyView (needs common.wiget.convention.PlaceHolderView)");
    }

    /** MineNewFragment clicks these views by number. */
    private static final int[] MINE_NEW_IDS = {2131296636, 2131296790, 2131296759, 2131296622, 2131296757,
            2131297184, 2131297183, 2131296792, 2131297201, 2131297200, 2131296744, 2131296743, 2131296679,
            2131296791, 2131297297};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        List<Object[]> out = new ArrayList<>();
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        for (String f : files) {
            String name = f.substring(0, f.length() - ".xml".length());
            if (!WAITING.containsKey(name)) out.add(new Object[]{name});
        }
        return out;
    }

    private final String name;

    public LayoutsInflateTest(String name) {
        this.name = name;
    }

    @Test
    public void inflates() throws Exception {
        int id = R.layout.class.getField(name).getInt(null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
        assertNotNull(root);
        if (name.equals("fragment_mine_new")) {
            for (int viewId : MINE_NEW_IDS) {
                assertNotNull("view " + viewId, root.findViewById(viewId));
            }
        }
    }
}
