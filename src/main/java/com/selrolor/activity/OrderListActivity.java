/*
 * Shows the user's orders as swipeable tabs whose titles come from the order_list_tab array. The
 * pager's pages and the per-tab load trigger both ask the shared FragmentOrderFactory for the
 * fragment at a position. A page loads only when it is selected, and the first page loads after
 * the first layout pass because no selection event comes for it. The factory's fragments are
 * removed when the screen is destroyed.
 */
package com.selrolor.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.app.BaseFragment;
import com.selrolor.common.wiget.view.SlidingTabLayout;
import com.selrolor.factory.FragmentOrderFactory;

/**
 * 我的订单: tabs all / paid / unpaid, each an OrderListFragment made by FragmentOrderFactory and
 * loaded when its tab is selected.
 */
public class OrderListActivity extends BaseOpenActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private String[] mTitles;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("我的订单");
        // Titles are read before the adapter is set because the adapter's count and page titles
        // come from this array.
        mTitles = getResources().getStringArray(R.array.order_list_tab);
        mViewpager.setAdapter(new OrderPageAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewpager, mTitles);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                FragmentOrderFactory.getInstance().createFragment(position).triggerLoadData();
            }
        });
        // ViewPager does not report the first page as selected.
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the first page load only once, not on every later
                // layout.
                mViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FragmentOrderFactory.getInstance().createFragment(0).triggerLoadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentOrderFactory.getInstance().removeFragment();
    }

    private class OrderPageAdapter extends FragmentPagerAdapter {

        OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * The select listener reaches the page shown here only if createFragment returns the same
         * fragment for the same position.
         */
        @Override
        public BaseFragment getItem(int position) {
            return FragmentOrderFactory.getInstance().createFragment(position);
        }
    }
}
