/*
 * Shows a tab strip over a view pager whose pages come from a shared FragmentFactory, and tells a
 * page to load its data only when that page is selected. Titles are read in initWidget and the
 * pager is built in onFirstInit, which needs those titles already set for getCount. The page
 * listener asks the factory for the fragment at the selected position and calls triggerLoadData on
 * it. A one-shot layout listener does the same for page 0, because ViewPager does not report the
 * initial page as selected.
 */
package com.selrolor.frags;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selrolor.R;
import com.selrolor.common.app.BaseFragment;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.wiget.view.SlidingTabLayout;
import com.selrolor.factory.FragmentFactory;

/**
 * Fragment 懶加載
 */
public class PersonalListenFragment extends BaseFragment
{
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private String[] mTitles;
    private MyPageAdapter adapter;
    private MyOnPageChangeListener mOnPageChangeListener;

    private static final String TAG = PersonalListenFragment.class.getSimpleName();

    @Override
    protected void initWidget(View root)
    {
        super.initWidget(root);
        LogUtil.d(TAG, "initWidget");
        // The array length sets the page count, and its entries are the tab titles.
        mTitles = mContext.getResources().getStringArray(R.array.personal_center_tab);
    }

    @Override
    protected void onFirstInit()
    {
        super.onFirstInit();
        LogUtil.d(TAG, "onFirstInit");
        adapter = new MyPageAdapter(getChildFragmentManager());
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager, mTitles);

        mOnPageChangeListener = new MyOnPageChangeListener();
        //添加页面改变监听器
        mViewpager.setOnPageChangeListener(mOnPageChangeListener);

        //解决第一个Tab不加载数据问题
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                mOnPageChangeListener.onPageSelected(0);
                // Removed after the first layout pass so page 0 is triggered once, not on every
                // relayout.
                mViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FragmentFactory.getInstance().removeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_center;
    }

    private class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return mTitles[position];
        }

        @Override
        public BaseFragment getItem(int position)
        {
            // Pages and the selection listener both ask the factory by position; the listener's
            // triggerLoadData reaches the shown page only if the factory returns the same instance
            // for a position.
            return FragmentFactory.getInstance().createFragment(position);//通过工厂类创建Fragment对象
        }


    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrolled(int i, float v, int i1)
        {

        }

        @Override
        public void onPageSelected(int position)//选中Fragment加载数据通过接口回调实现
        {
            FragmentFactory.getInstance().createFragment(position).triggerLoadData();
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    }
}
