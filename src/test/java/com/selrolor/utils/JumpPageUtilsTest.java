/*
 * Checks where JumpPageUtils and the home page's server-driven entries send the user. Each started
 * Intent is read back through Taps.next(), and the test asserts its target class and the extra
 * that carries the link's id. The first test builds MainActivity against the test server, waits
 * for the home data and a logged-in user, then taps banners, navigation cells and module headers
 * by their visible text. The screen is configured 3000dp tall so modules far down the page are
 * laid out too. The other two tests call jumpToPage directly with a jump type, a link and an id.
 */
package com.selrolor.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.ServerTestBase;
import com.selrolor.Taps;
import com.selrolor.activity.CategoriesActivity;
import com.selrolor.activity.RankingDetailActivity;
import com.selrolor.activity.RankingListActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.activity.TopicChoiceActivity;
import com.selrolor.activity.WechatLoginActivity;
import com.selrolor.common.tools.Utils;
import com.selrolor.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The jump links the server puts on banners, navigation cells and modules open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class JumpPageUtilsTest extends ServerTestBase {

    /**
     * Takes the next started activity from Taps and fails unless it targets the given class; it
     * returns the Intent so callers can check its extras.
     */
    private static Intent opened(Class<?> screen) {
        Intent i = Taps.next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeBannersCellsAndModulesOpenTheirLinkedPages() throws InterruptedException {
        // Host.install() comes before MainActivity is built, so it is in place when setup() starts
        // the page.
        Host.install();
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Waits for both the recommended section's text and a logged-in state before any tap is
        // made.
        await(() -> Taps.text(home, "主编推荐") != null && Utils.isLogin());
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, whose child 0 is the
        // first banner page.
        ViewGroup pages = (ViewGroup) ((ViewPager2) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("101", opened(StoryDetailNewActivity.class).getStringExtra("STORY_DETAIL_KEY"));
        Taps.tap(home, "分类");
        // The category cell opens CategoriesActivity with no tab extra, so getStringExtra gives
        // null.
        assertEquals(null, opened(CategoriesActivity.class).getStringExtra("TAB_TAG_KEY"));
        Taps.tap(home, "排行");
        opened(RankingListActivity.class);
        Taps.tap(home, "专题");
        opened(TopicChoiceActivity.class);
        Taps.tap(home, "会员");
        // Member and ticket cells both open RechargeActivity and are told apart by CONTRACT_INFO 1
        // and 0; -1 appears only when the extra is missing.
        assertEquals(1, opened(RechargeActivity.class).getIntExtra("CONTRACT_INFO", -1));
        Taps.tap(home, "听书券");
        assertEquals(0, opened(RechargeActivity.class).getIntExtra("CONTRACT_INFO", -1));
        Taps.tap(home, "查看全部");
        // Module links carry ids from the server data: 21 and 24 select category tabs and 31 a
        // ranking.
        assertEquals("21", opened(CategoriesActivity.class).getStringExtra("TAB_TAG_KEY"));
        Taps.tap(home, "#武侠#");
        assertEquals("24", opened(CategoriesActivity.class).getStringExtra("TAB_TAG_KEY"));
        Taps.tap(home, "更多");
        assertEquals("31", opened(RankingDetailActivity.class).getStringExtra("RANKING_ID_KEY"));
        Taps.tap(home, "更多榜单");
        opened(RankingListActivity.class);
        Taps.tap(home, "专题精选");
        opened(TopicChoiceActivity.class);
    }

    @Test
    public void rechargeByTypeAsksAGuestToLogInFirst() {
        BasePresenterOpenActivity<?> screen = Robolectric.buildActivity(TopicChoiceActivity.class).setup().get();
        // With no signed-in user, a type=1 recharge link opens WeChat login and shows a toast
        // instead of the recharge page.
        JumpPageUtils.jumpToPage(screen, 1, "/recharge?type=1", "");
        opened(WechatLoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Null here proves the login page was the only screen started.
        assertEquals(null, Taps.next());
    }

    @Test
    public void otherLinkFormsOpenTheirPages() {
        BasePresenterOpenActivity<?> screen = Robolectric.buildActivity(TopicChoiceActivity.class).setup().get();
        // A bare /recharge path with id 1 opens RechargeActivity with CONTRACT_INFO 0, unlike the
        // home member cell, which gives 1.
        JumpPageUtils.jumpToPage(screen, 1, "/recharge", "1");
        assertEquals(0, opened(RechargeActivity.class).getIntExtra("CONTRACT_INFO", -1));
        // A classify link's id query becomes the category tab tag.
        JumpPageUtils.jumpToPage(screen, 1, "/classify?id=22", "");
        assertEquals("22", opened(CategoriesActivity.class).getStringExtra("TAB_TAG_KEY"));
        // Jump types 1 and 3 both open an http link in WebActivity under the url extra.
        JumpPageUtils.jumpToPage(screen, 1, "http://web.example/a", "");
        assertEquals("http://web.example/a", opened(WebActivity.class).getStringExtra("url"));
        JumpPageUtils.jumpToPage(screen, 3, "http://web.example/b", "");
        assertEquals("http://web.example/b", opened(WebActivity.class).getStringExtra("url"));
        // Type 4 opens the ranking named by the id, with an empty link.
        JumpPageUtils.jumpToPage(screen, 4, "", "33");
        assertEquals("33", opened(RankingDetailActivity.class).getStringExtra("RANKING_ID_KEY"));
    }
}
