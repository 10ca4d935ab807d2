/*
 * Checks NavHelper's tab switching inside a Robolectric FragmentActivity whose whole content is
 * one FrameLayout carrying the container id. Two empty fragment classes serve as tab pages and are
 * registered under menu ids. Clicking home, then mine, then home again shows three things: the
 * first page is hidden rather than replaced, it is found again by its class-name tag, and the
 * change listener sees every switch with the old and new tab.
 */
package com.selrolor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selrolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs: each tab's page is made once, one page shows at a time, and
 * clicking a tab again brings back the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class NavHelperTest {

    /**
     * Tabs are given as classes, so these fragments must be public static with a no-argument
     * constructor to be instantiated; an empty body is enough because only which instance is shown
     * matters.
     */
    public static class HomeTab extends Fragment {
    }

    public static class MineTab extends Fragment {
    }

    @Test
    public void eachTabHasOnePageAndShowsItAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container must carry the same id that NavHelper is handed, or the fragment
        // transactions have no view to attach their pages to.
        container.setId(R.id.lay_container);
        activity.setContentView(container);
        FragmentManager fm = activity.getSupportFragmentManager();
        List<String> changes = new ArrayList<>();
        // The listener records each switch as old>new from the tab's extra, here the title string
        // id, with - when no tab was selected yet; the three clicks give -, home>mine and
        // mine>home.
        NavHelper<Integer> nav = new NavHelper<>(activity, R.id.lay_container, fm,
                (newTab, oldTab) -> changes.add((oldTab == null ? "-" : oldTab.extra) + ">" + newTab.extra));
        nav.add(R.id.action_home, new NavHelper.Tab<>(HomeTab.class, R.string.title_home))
                .add(R.id.action_mine, new NavHelper.Tab<>(MineTab.class, R.string.action_my));

        nav.performClickMenu(R.id.action_home);
        // Fragment transactions are committed on the main looper, so the looper is idled before
        // the manager reflects the click.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = fm.findFragmentById(R.id.lay_container);
        assertTrue(home instanceof HomeTab);

        nav.performClickMenu(R.id.action_mine);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching away hides the old page instead of removing it, so the same instance stays in
        // the manager.
        assertTrue(home.isHidden());

        nav.performClickMenu(R.id.action_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
        // Two fragments after three clicks means the second home click reused the first page
        // instead of adding another.
        assertEquals(2, fm.getFragments().size());
        assertSame(home, fm.findFragmentByTag(HomeTab.class.getName()));
        assertTrue(fm.findFragmentByTag(MineTab.class.getName()).isHidden());
        assertEquals(3, changes.size());
        assertEquals(R.string.action_my + ">" + R.string.title_home, changes.get(2));
    }
}
