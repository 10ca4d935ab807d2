/*
 * A LinearLayout inside the scroll view holds one TextView per title. setViewPager builds the
 * tabs, moves its page listener onto the new pager and records the current page. That listener
 * then sets mCurrentTab and mPageOffset: updateTabs uses them to colour the titles and scroll the
 * current one toward the centre, and onDraw uses them to place the underline. During a swipe only
 * the underline moves.
 */
package com.selrolor.common.wiget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrolor.R;
import com.selrolor.common.tools.UiTool;

/**
 * The tab strip over a ViewPager: one title per page, the current one marked and underlined; a
 * tap on a title turns to its page. Scrolls sideways when the titles do not fit.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mCurrentTab;
    /**
     * Fraction, from 0 up to 1, of the swipe from mCurrentTab toward the next page; 0 when
     * settled.
     */
    private float mPageOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; clearing this flag lets the underline be drawn.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Titles from the pager's adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        // The old pager's listener is removed first, so a replaced pager no longer drives this
        // strip.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabs.removeAllViews();
        int padding = UiTool.dpToPx(15);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Weight 1 with the stretched viewport spreads the tabs over the width when they fit;
            // otherwise they keep their wrapped widths and the strip scrolls.
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentTab = viewPager.getCurrentItem();
        mPageOffset = 0;
        viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page of the pair, so swiping back from page 2 to page
                // 1 already gives position 1 with an offset near 1.
                mCurrentTab = position;
                mPageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                mPageOffset = 0;
                updateTabs();
            }
        });
        updateTabs();
    }

    private void updateTabs() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? selectedColor : 0xFF666666);
        }
        // E.g. a 100 px tab at left 400 in a 300 px strip scrolls to 400 - (300 - 100) / 2 = 300;
        // max clamps the early tabs at 0.
        View current = mTabs.getChildAt(mCurrentTab);
        if (current != null) {
            // keep the current title in sight
            smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabs.getChildAt(mCurrentTab);
        if (current == null) return;
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabs.getChildAt(mCurrentTab + 1);
        // Mid-swipe, both ends slide linearly toward the next tab: at offset 0.5, from a tab
        // spanning 0..100 toward one spanning 100..260, left is 50 and right is 180.
        if (next != null && mPageOffset > 0) {
            left += (next.getLeft() - left) * mPageOffset;
            right += (next.getRight() - right) * mPageOffset;
        }
        // The line covers the middle half of that span, trimming a quarter from each side, and is
        // 2 dp high on the bottom edge.
        float inset = (right - left) / 4;
        int lineHeight = UiTool.dpToPx(2);
        canvas.drawRect(left + inset, getHeight() - lineHeight, right - inset, getHeight(), mIndicatorPaint);
    }
}
