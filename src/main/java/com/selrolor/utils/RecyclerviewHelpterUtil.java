/*
 * Configures RecyclerView grids: each spacing method sets a GridLayoutManager with one, two or
 * three columns, a default item animator and fixed size, removes every existing item decoration,
 * then adds one decoration that sets per-item offsets in dp from the item's span index. Because
 * old decorations go first, calling a method again on the same list replaces its spacing instead
 * of stacking it. setViewRate separately sizes a view to a share of the screen width at a given
 * aspect ratio.
 */
package com.selrolor.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selrolor.App;

/**
 * @描述: RecyclerView 相关
 */
public class RecyclerviewHelpterUtil {
    /**
     * 单列，仅设置底部间距
     * @param recyclerView
     */
    public static void oneItemSpace(RecyclerView recyclerView, final float spaceOnBottomSides){
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),1));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(true);
        //先把所有的去掉
        int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            // Index 0 is always removed because the list shifts after each removal; count is read
            // once beforehand, so the loop runs exactly that many times.
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The cast holds because a GridLayoutManager was set just above; another layout
                // manager set later would make it throw.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                // Only the bottom offset is set, converted from dp to px on each layout pass, so
                // items get no side insets.
                outRect.bottom = SizeUtils.dp2px(spaceOnBottomSides);
            }
        });
    }
    /**
     * recyclerview 两列
     * @param recyclerView
     */
    public static void twoItemSpace(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),2));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(true);
        //先把所有的去掉
        int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanSize = lp.getSpanSize();
                    int spanIndex = lp.getSpanIndex();
                    // Outer edges get 10dp and each side of the middle gap 5dp, so columns sit
                    // 10dp apart, the same as the edge margin.
                    outRect.bottom = SizeUtils.dp2px(10);
                    // A full-width item has span index 0 and so takes the left-column insets.
                    if (spanIndex == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                        outRect.right = SizeUtils.dp2px(5);
                    } else if ((spanIndex == 1)) {
                        outRect.left = SizeUtils.dp2px(5);
                        outRect.right = SizeUtils.dp2px(10);
                    }
                }
            });
    }



    /**
     * recyclerview 两列
     * @param recyclerView
     * @param spaceOnBothSides  边距
     * @param intermediateSpace 中间距离
     */
    public static void twoItemSpace(RecyclerView recyclerView, final float spaceOnBothSides, final float intermediateSpace){
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),2));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(true);
        //先把所有的去掉
        int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                outRect.bottom = SizeUtils.dp2px(10);
                // Example: spaceOnBothSides 15 and intermediateSpace 10 give 15dp outer margins
                // and 5dp on each inner side, so the columns sit 10dp apart; each half is rounded
                // to whole pixels on its own, so their sum can differ by a pixel from the full
                // gap.
                if (spanIndex == 0) {
                    outRect.left = SizeUtils.dp2px(spaceOnBothSides);
                    outRect.right = SizeUtils.dp2px(intermediateSpace/2);
                } else if ((spanIndex == 1)) {
                    outRect.left = SizeUtils.dp2px(intermediateSpace/2);
                    outRect.right = SizeUtils.dp2px(spaceOnBothSides);
                }
            }
        });
    }


    /**
     * 三列 RecyclerView
     * @param recyclerView
     * @param spaceOnBothSides  边距
     * @param intermediateSpace 中间距离
     */
    public static void threeItemSpace(RecyclerView recyclerView, final float spaceOnBothSides, final float intermediateSpace){
        // Defaults to applying both outer and inner side spacing.
        threeItemSpace(recyclerView,spaceOnBothSides,intermediateSpace,true);
    }
    /**
     * 三列 RecyclerView
     * @param recyclerView
     * @param spaceOnBothSides  边距
     * @param intermediateSpace 中间距离
     * @param isLeftRightSpace  是否要左右边距  true 要
     */
    public static void threeItemSpace(RecyclerView recyclerView, final float spaceOnBothSides, final float intermediateSpace, final boolean isLeftRightSpace){
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(),3));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(true);
        //先把所有的去掉
        int count = recyclerView.getItemDecorationCount();
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                // Bottom spacing is fixed at 10dp and applies even when side spacing is turned
                // off.
                outRect.bottom =SizeUtils.dp2px(10);
                // With isLeftRightSpace false, side offsets stay at zero and both spacing
                // arguments are ignored.
                if(!isLeftRightSpace){
                    return;
                }
                if (spanIndex == 0) {
                    outRect.left = SizeUtils.dp2px(spaceOnBothSides);
                    outRect.right = SizeUtils.dp2px(intermediateSpace/2);
                } else if ((spanIndex == 1)) {
                    outRect.left = SizeUtils.dp2px(intermediateSpace/2);
                    outRect.right = SizeUtils.dp2px(intermediateSpace/2);
                } else if ((spanIndex == 2)) {
                    outRect.left = SizeUtils.dp2px(intermediateSpace/2);
                    outRect.right = SizeUtils.dp2px(spaceOnBothSides);
                }
            }
        });
    }

    /**
     * 设置横纵坐标比，屏幕宽度固定比例
     * @param view  需要设置的controls
     * @param x 横坐标系数
     * @param y 纵坐标系数
     * @param padding_sw 边距
     * @param col 几列
     */
    public static void setViewRate(View view,float x, float y, float padding_sw, int col) {

        // Only RelativeLayout, LinearLayout and FrameLayout params are resized; any other params
        // type leaves the view as it is.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            // padding_sw is in dp and covers all horizontal space not given to columns; col must
            // be positive, since integer division by 0 throws, and the remainder pixels are
            // dropped.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(padding_sw)) / col;
            params.width = width;
            // Example: screen 1080px, padding converting to 60px and col 2 give width 510; with x
            // 16 and y 9 the height is 510*9/16 = 286.875, truncated to 286.
            params.height = (int) ((width * y) / x);
            view.setLayoutParams(params);
        }else if(layoutParams instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(padding_sw)) / col;
            params.width = width;
            params.height = (int) ((width * y) / x);
            view.setLayoutParams(params);
        }else if(layoutParams instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(padding_sw)) / col;
            params.width = width;
            params.height = (int) ((width * y) / x);
            view.setLayoutParams(params);
        }

    }
}
