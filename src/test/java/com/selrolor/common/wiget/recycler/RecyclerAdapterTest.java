/*
 * Puts an EveryoneAdapter into a plain RecyclerView, fills it with two words, and forces a 480x800
 * layout so that both rows are created and bound. It then clicks the second row. The listener must
 * receive exactly that word, once, together with the holder the RecyclerView keeps for that row.
 */
package com.selrolor.common.wiget.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrolor.R;
import com.selrolor.adapter.homePager.search.EveryoneAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows are bound from the items (through the holders' @BindView fields), and a tap on a row gives
 * the listener that row's holder and item.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    @Test
    public void rowTapReportsItsHolderAndItem() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        EveryoneAdapter adapter = new EveryoneAdapter();
        recycler.setAdapter(adapter);
        List<String> clicked = new ArrayList<>();
        List<RecyclerAdapter.ViewHolder> holders = new ArrayList<>();
        // Only onItemClick is overridden. The two lists record every call, so both the count and
        // the values can be checked.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, String word) {
                holders.add(holder);
                clicked.add(word);
            }
        });
        adapter.replace(Arrays.asList("三体", "盗墓笔记"));
        // Without an exact measure and layout, the RecyclerView creates no child views and
        // getChildAt(1) would have no row to return.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        View row = recycler.getChildAt(1);
        assertEquals("盗墓笔记", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.performClick();

        assertEquals(Arrays.asList("盗墓笔记"), clicked);
        // assertSame requires the very holder instance the RecyclerView uses for the row, not an
        // equal one.
        assertSame(recycler.getChildViewHolder(row), holders.get(0));
    }
}
