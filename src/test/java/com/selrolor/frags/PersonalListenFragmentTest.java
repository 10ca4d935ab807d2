/*
 * Tests the listening tab's three pages (history, subscriptions and purchases) for a user signed
 * in by device. Data is created through the same helpers the app uses, or placed straight into the
 * server's data. openPage opens the main screen and picks the tab and the page. It then waits
 * until the page's list has rows, so the tests can read bound rows. text reads one view of a row
 * and treats a hidden view as empty. The last two tests skip the server: they feed hand-built
 * reply pages to the presenters through onDataLoaded to check how day headers continue across
 * pages.
 */
package com.selrolor.frags;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrolor.Host;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.UserTestBase;
import com.selrolor.activity.BuyRecordDetailActivity;
import com.selrolor.activity.PlayNewActivity;
import com.selrolor.activity.StoryDetailNewActivity;
import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.FragmentFactory;
import com.selrolor.factory.presenter.follow.FollowRecyclerPresenter;
import com.selrolor.factory.presenter.history.HistoryPlayerRecyclerPresenter;
import com.selrolor.factory.data.helper.NetHelper;
import com.selrolor.factory.data.helper.StoryHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The listening tab: history, subscriptions and purchases of the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalListenFragmentTest extends UserTestBase {

    /** Opens the listening tab and the page at index; returns the page's list once it has rows. */
    private RecyclerView openPage(int index) throws InterruptedException {
        Host.install();
        MainActivity main = open(MainActivity.class, null);
        Host.run(300);
        main.findViewById(R.id.ll_tab2).performClick();
        Host.run(300);
        // If more than one PersonalListenFragment is listed, the last one found is used.
        PersonalListenFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalListenFragment) {
                tab = (PersonalListenFragment) f;
            }
        }
        ((ViewGroup) tab.mTabLayout.getChildAt(0)).getChildAt(index).performClick();
        Host.run(500);
        // The page's list is looked up in the view of the fragment that FragmentFactory gives for
        // the same index.
        RecyclerView rows = FragmentFactory.getInstance().createFragment(index).getView().findViewById(R.id.recycler);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // The extra run gives the list time to bind its rows before
        // findViewHolderForAdapterPosition reads them.
        Host.run(100);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        TextView view = row.findViewById(id);
        // A hidden view reads as "", so an expected "" means the day header is not shown for that
        // row.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void historyListsTheLastEpisodeOfEachStoryAndPlaysItOn() throws Exception {
        signInByDevice("history-device");
        // Two stories are played in turn. The second reply's inf.prId names the play record, and
        // status 2 reports 42 on it.
        request(c -> NetHelper.getPlayerInfo(1, "101002", 0, c));
        String played = request(c -> NetHelper.getPlayerInfo(1, "102001", 0, c));
        String record = JsonParser.parseString(played).getAsJsonObject().getAsJsonObject("inf").get("prId").getAsString();
        request(c -> StoryHelper.getReportPlayStatus(2, record, 0, "42", c));

        RecyclerView rows = openPage(0);

        // The list has one row per story, with the story played last first. Both plays are today,
        // so only the first row shows the "今天" header.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("深夜电台", text(rows, 0, R.id.tv_name));
        assertEquals("今天", text(rows, 0, R.id.tv_date));
        assertEquals("", text(rows, 1, R.id.tv_date));
        assertEquals("雾城疑案", text(rows, 1, R.id.tv_name));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.run(100);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("102001", play.getStringExtra("play_story_id"));
        // Tapping the row plays the last episode played of that story, resuming from the reported
        // 42.
        assertEquals(42, play.getIntExtra("play_story_time", 0));
    }

    @Test
    public void subscriptionsListTheFollowedStoriesAndOpenOne() throws Exception {
        signInByDevice("follow-device");
        request(c -> StoryHelper.getFollow(1, "105", c));
        // Stories 105 and 102 are followed in that order.
        request(c -> StoryHelper.getFollow(1, "102", c));

        RecyclerView rows = openPage(1);

        // The later follow comes first, so row 1 is story 105 and opens its detail. Both follows
        // are today, so only row 0 shows a date.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("深夜电台", text(rows, 0, R.id.tv_name));
        assertEquals("墨白", text(rows, 0, R.id.tv_sub_name));
        assertEquals("共12集", text(rows, 0, R.id.tv_time));
        assertEquals("今天", text(rows, 0, R.id.tv_date));
        assertEquals("", text(rows, 1, R.id.tv_date));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.run(100);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoryDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("STORY_DETAIL_KEY"));
    }

    @Test
    public void purchasesListTheStoriesBoughtAndWhatWasBoughtOfOne() throws Exception {
        String userNo = signInByDevice("buyer-device").getUserNo();
        JsonArray bought = new JsonArray();
        // Purchases are placed straight into the server's data under "purchases", each row tied to
        // this user's number.
        server.data().add("purchases", bought);
        for (String[] b : new String[][]{{"104003", "2024-05-02 10:00:00"}, {"104004", "2024-05-03 09:30:00"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("userNo", userNo);
            row.addProperty("episodeId", b[0]);
            row.addProperty("energyNum", 5);
            row.addProperty("time", b[1]);
            bought.add(row);
        }

        RecyclerView rows = openPage(2);

        // Two episodes of the same story show as one row, stamped with the later purchase time.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("江湖夜雨", text(rows, 0, R.id.tv_name));
        assertEquals("2024-05-03 09:30:00", text(rows, 0, R.id.tv_time));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.run(100);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent the row started is used to open the purchase detail directly.
        BuyRecordDetailActivity detail = open(BuyRecordDetailActivity.class, open);
        RecyclerView episodes = detail.findViewById(R.id.recycler);
        await(() -> episodes.getAdapter().getItemCount() > 0);
        Host.run(100);
        assertEquals(2, episodes.getAdapter().getItemCount());
        // Inside the detail, episodes are listed newest purchase first: 104004 as "第4集", then
        // 104003. Each row shows its 5 tickets and its purchase time.
        assertEquals("第4集", text(episodes, 0, R.id.tv_name));
        assertEquals("5张听书券", text(episodes, 0, R.id.tv_sub_name));
        assertEquals("第3集", text(episodes, 1, R.id.tv_name));
        assertEquals("2024-05-02 10:00:00", text(episodes, 1, R.id.tv_time));
    }

    /** A reply page of records played or followed on the given days (0 today, 1 yesterday ...). */
    private static String page(int... daysAgo) {
        // Each row's time and createTime are both set to now minus d whole days, and its storyName
        // is "day d". For example, page(0, 1) gives one row for today and one for yesterday,
        // wrapped in a status-0 reply with isEnd 0.
        JsonArray rows = new JsonArray();
        for (int d : daysAgo) {
            JsonObject row = new JsonObject();
            // The L suffix makes the product a long. As an int it would overflow from 25 days on:
            // 25 × 86400000 = 2160000000.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - d * 86400000L));
            row.addProperty("time", time);
            row.addProperty("createTime", time);
            row.addProperty("storyName", "day " + d);
            rows.add(row);
        }
        return "{\"res\":{\"status\":0,\"errMsg\":\"\"},\"inf\":{\"isEnd\":0,\"arr\":" + rows + "}}";
    }

    @Test
    public void aLaterPageContinuesTheDayGroupsOfTheRowsShown() {
        FragmentActivity host = open(FragmentActivity.class, null);
        HistoryFragment history = new HistoryFragment();
        CollectFragment follows = new CollectFragment();
        // commitNow adds both fragments at once, so their views exist before the presenters are
        // fed below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history)
                .add(android.R.id.content, follows).commitNow();
        List<DataPacket.Callback> presenters = Arrays.asList(
                new HistoryPlayerRecyclerPresenter(history), new FollowRecyclerPresenter(follows));
        // These codes are passed as the reply code of both pages, 8 to the history presenter and
        // 11 to the follow presenter.
        int[] loadMore = {8, 11};
        RecordListFragment<?, ?>[] pages = {history, follows};
        for (int i = 0; i < 2; i++) {
            presenters.get(i).onDataLoaded(loadMore[i], page(0, 1));
            // With startIndex at 2, the next page continues the two rows already shown rather than
            // replacing them.
            pages[i].startIndex = 2;
            presenters.get(i).onDataLoaded(loadMore[i], page(1, 2));
            RecyclerView rows = pages[i].mRecycler;
            // Measuring and laying out at 1000×4000 creates holders for all four rows before they
            // are read.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            StringBuilder dates = new StringBuilder();
            for (int r = 0; r < 4; r++) {
                // The rows are today, yesterday, yesterday and two days ago. The third row repeats
                // the day of the row above it, which came from the earlier page, so it has no
                // header, giving "DD-D".
                dates.append(text(rows, r, R.id.tv_date).isEmpty() ? "-" : "D");
            }
            assertEquals("DD-D", dates.toString());
        }
    }

    @Test
    public void aFirstPageOfOneRowShowsItsDay() {
        FragmentActivity host = open(FragmentActivity.class, null);
        HistoryFragment history = new HistoryFragment();
        CollectFragment follows = new CollectFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history)
                .add(android.R.id.content, follows).commitNow();
        // A first page holding a single row still shows that row's "今天" header.
        new HistoryPlayerRecyclerPresenter(history).onDataLoaded(8, page(0));
        new FollowRecyclerPresenter(follows).onDataLoaded(11, page(0));
        for (RecordListFragment<?, ?> page : new RecordListFragment<?, ?>[]{history, follows}) {
            page.mRecycler.measure(0, 0);
            page.mRecycler.layout(0, 0, 1000, 4000);
            assertEquals("今天", text(page.mRecycler, 0, R.id.tv_date));
        }
    }
}
