/*
 * A three-tab bar: it inflates a layout of three rows, each with an icon and a label, and
 * highlights exactly one row at a time. Taps (onClick) and programmatic selection (onCheck) pass
 * through the same guard, which ignores the tab already selected, then call checked(). checked()
 * swaps icons and colours and reports the index 0 to 2 to the OnItemClickListener. The third tab
 * needs a login: when Utils.isLogin() is false, checked() asks the OnLoginClickListener to handle
 * it and leaves the bar on the previous tab. mCurrentSelect holds the requested tab and mLastPos
 * the tab actually shown.
 */
package com.selrolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.R;
import com.selrolor.common.tools.Utils;

public class FixTabView extends FrameLayout implements View.OnClickListener  {

    private static final String TAG = FixTabView.class.getSimpleName();
    /**
     * Tab indices used both for selection state and as the position passed to OnItemClickListener.
     */
    private static final int ITEM_0 = 0;
    private static final int ITEM_1 = 1;
    private static final int ITEM_2 = 2;

    /**
     * Set before checked() runs; checked() rolls it back when the third tab is refused.
     */
    private int mCurrentSelect = 0;
    /**
     * The last tab that was actually highlighted; it starts at 0, matching the tab selected in the
     * constructor.
     */
    private int mLastPos;

    LinearLayout mLlTab1;
    LinearLayout mLlTab2;
    LinearLayout mLlTab3;

    ImageView 	mIvTab1;
    ImageView 	mIvTab2;
    ImageView 	mIvTab3;

    TextView 	mTvTab1;
    TextView 	mTvTab2;
    TextView 	mTvTab3;


    private OnItemClickListener listener;
    private OnLoginClickListener mLoginClickListener;

    /**
     * The constructor selects tab 0 before any listener can be set, so that first selection is
     * never reported.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnLoginClickListener(OnLoginClickListener loginClickListener){
        this.mLoginClickListener = loginClickListener;
    }


    public FixTabView(Context context) {
        this(context, null);
    }

    public FixTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.fixed_layout_2, this);
        mLlTab1 = (LinearLayout) view.findViewById(R.id.ll_tab1);
        mLlTab2 = (LinearLayout) view.findViewById(R.id.ll_tab2);
        mLlTab3 = (LinearLayout) view.findViewById(R.id.ll_tab3);

        mIvTab1 = (ImageView) view.findViewById(R.id.iv_tab1);
        mIvTab2 = (ImageView) view.findViewById(R.id.iv_tab2);
        mIvTab3 = (ImageView) view.findViewById(R.id.iv_tab3);

        mTvTab1 = (TextView) view.findViewById(R.id.tv_tab1);
        mTvTab2 = (TextView) view.findViewById(R.id.tv_tab2);
        mTvTab3 = (TextView) view.findViewById(R.id.tv_tab3);

        mLlTab1.setOnClickListener(this);
        mLlTab2.setOnClickListener(this);
        mLlTab3.setOnClickListener(this);

        // Highlights the first tab as the initial state; no listener exists yet, so nothing is
        // notified.
        mCurrentSelect = 0;
        checked(ITEM_0);


    }


    @Override
    public void onClick(View v) {
        // Each row container is its own click target; the icon and label inside are not
        // registered.
        switch (v.getId()) {
            case R.id.ll_tab1:
                // A repeated tap on the selected tab returns early, with no restyle and no
                // listener call.
                if (ITEM_0 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_0;
                checked(ITEM_0);
                break;
            case R.id.ll_tab2:
                if (ITEM_1 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_1;
                checked(ITEM_1);
                break;
            case R.id.ll_tab3:
                if (ITEM_2 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_2;
                checked(ITEM_2);
                break;
        }
    }

    /**
     * The switch compares against the row view ids, so callers must pass e.g. R.id.ll_tab2 to
     * select index 1; a plain index such as 1 is not what is matched.
     */
    public  void onCheck(int position){
        switch (position) {
            case R.id.ll_tab1:
                if (ITEM_0 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_0;
                checked(ITEM_0);
                break;
            case R.id.ll_tab2:
                if (ITEM_1 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_1;
                checked(ITEM_1);
                break;
            case R.id.ll_tab3:
                if (ITEM_2 == mCurrentSelect) {
                    return;
                }
                mCurrentSelect = ITEM_2;
                checked(ITEM_2);
                break;
        }
    }

    /**
     * For an accepted tab, sets the chosen icon and colour, resets the other two to unchecked,
     * records mLastPos, then notifies the listener.
     */
    private void checked(int pos) {
        if(pos==ITEM_0) {
            mIvTab1.setImageResource(R.mipmap.ic_homepage_check_logo);
            mTvTab1.setTextColor(getResources().getColor(R.color.tab_check_color));

            mIvTab2.setImageResource(R.mipmap.ic_listen_uncheck_logo);
            mTvTab2.setTextColor(getResources().getColor(R.color.tab_uncheck_color));

            mIvTab3.setImageResource(R.mipmap.ic_wode_uncheck_logo);
            mTvTab3.setTextColor(getResources().getColor(R.color.tab_uncheck_color));
            this.mLastPos = pos;
        }else if(pos==ITEM_1){
            mIvTab2.setImageResource(R.mipmap.ic_listen_check_logo);
            mTvTab2.setTextColor(getResources().getColor(R.color.tab_check_color));

            mIvTab1.setImageResource(R.mipmap.ic_homepage_uncheck_logo);
            mTvTab1.setTextColor(getResources().getColor(R.color.tab_uncheck_color));

            mIvTab3.setImageResource(R.mipmap.ic_wode_uncheck_logo);
            mTvTab3.setTextColor(getResources().getColor(R.color.tab_uncheck_color));
            this.mLastPos = pos;
        }else if(pos==ITEM_2){
            // With no login, tab 3 is refused: the login listener is called, and mCurrentSelect
            // returns to mLastPos so a later tap on tab 3 is not swallowed by the guard. Example:
            // on tab index 1, tapping tab 3 sets mCurrentSelect to 2, then it is reset to 1, the
            // icons stay unchanged and onItemClick is not called.
            if(!Utils.isLogin()){
                if(mLoginClickListener !=null){
                    mLoginClickListener.onLoginClick();
                }
                mCurrentSelect = mLastPos;
                return;
            }
            mIvTab3.setImageResource(R.mipmap.ic_wode_check_logo);
            mTvTab3.setTextColor(getResources().getColor(R.color.tab_check_color));

            mIvTab1.setImageResource(R.mipmap.ic_homepage_uncheck_logo);
            mTvTab1.setTextColor(getResources().getColor(R.color.tab_uncheck_color));

            mIvTab2.setImageResource(R.mipmap.ic_listen_uncheck_logo);
            mTvTab2.setTextColor(getResources().getColor(R.color.tab_uncheck_color));
            this.mLastPos = pos;
        }
        // Reached only after a real switch, so a refused tab 3 never reaches the item listener.
        if(this.listener!=null){
            listener.onItemClick(pos);
        }
    }


    /**
     * Receives the tab index 0, 1 or 2 after the bar has switched.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
    /**
     * Called when the third tab is tapped without a login; the bar itself stays on the previous
     * tab.
     */
    public interface  OnLoginClickListener{
        public void onLoginClick();
    }
}
