/*
 * Shows one tab of paged orders in a pull-to-refresh list and lets the user pay a pending order
 * through WeChat pay. The index argument picks what is sent to the presenter, and startIndex
 * tracks the page: refresh resets it to 1 and load-more advances it. Presenter callbacks
 * (onPayRecordDone, onAdapterDataChanged, showError) set isHasList and isNeedRefresh, which decide
 * whether a later visible or retriggered tab loads first, refreshes from page 1 or does nothing.
 * Each row counts down an order's remaining pay time, and tapping pay fetches pay parameters and
 * sends them to WeChat.
 */
package com.selrolor.frags;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolor.R;
import com.selrolor.common.Constants;
import com.selrolor.common.app.BasePresenterFragment;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.EmptyView;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.Order;
import com.selrolor.factory.data.bean.user.OrderInf;
import com.selrolor.factory.data.bean.user.PayInf;
import com.selrolor.factory.presenter.user.OrderListRecyclerContract;
import com.selrolor.factory.presenter.user.OrderListRecyclerPresenter;
import com.selrolor.view.MyHeaderView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 多狀態的上拉刷新
 */
public class OrderListFragment extends BasePresenterFragment<OrderListRecyclerContract.Presenter>
        implements OrderListRecyclerContract.View,
        EmptyView.OnRetryClickListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    /**
     * Page number requested next, with 1 as the first page; refresh resets it and load-more bumps
     * it before each request.
     */
    private int startIndex = 1;

    /**
     * True while a load-more request is pending, so a failed request can step startIndex back.
     */
    private boolean mLoadingMore = false;

    /**
     * Set true by a successful onPayRecordDone; cleared before a visibility-triggered refresh and
     * by an empty first page or a page-1 error.
     */
    private boolean isNeedRefresh = true;//是否需要下拉刷新,如果允许刷新，需要加載更多

    private PayOrderAdapter mAdapter;

    private static final String TAG = OrderListFragment.class.getSimpleName();
    /**
     * Last isEnd value from the presenter; 1 makes onLoadMore finish at once without a request.
     */
    private int mIsEnd;//是否有更多數據

    /**
     * Whether a first load has started and not been undone; false makes the next visible or
     * retriggered event call getPayRecord instead of refreshing.
     */
    private boolean isHasList = false;

    /**
     * Filled from the "index" argument in onCreate; only 0, 1 and 2 issue requests.
     */
    @Autowired
    int index;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any load, since every request method branches on index.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        MyHeaderView header = new MyHeaderView(mContext);
        mRefreshLayout.setRefreshHeader(header);

        mEmpty.bind(mRefreshLayout);


        mEmpty.setOnRetryClickListener(this);

        setPlaceHolderView(mEmpty);

        mAdapter = new PayOrderAdapter();

        mRecycler.setAdapter(mAdapter);


        initRefreshLayout();

    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);//加载更多
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The API object lives in a shared static, so onPayInfoDone uses whichever instance was
        // created last; it must exist before the pay button is used.
        Constants.wx_api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onFirstTriggerLoadData() {
        super.onFirstTriggerLoadData();
        // Guard so the first load happens once even if onUserVisible or onAgainTriggerLoadData
        // also fires.
        if (!isHasList) {
            isHasList = true;
            getPayRecord();
        }

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (!isHasList) {//第一次加载
            isHasList = true;
            getPayRecord();

        } else if (isNeedRefresh) {//不是第一次加載，可能需要刷新
            // Cleared before the request so repeated visibility events don't start a second
            // refresh; onPayRecordDone sets it back on success.
            isNeedRefresh = false;
            getPayRecordFromStart();

        }
    }


    @Override
    protected void onAgainTriggerLoadData() {
        super.onAgainTriggerLoadData();
        if (!isHasList) {//第一次加载
            isHasList = true;
            getPayRecord();

        } else if (isNeedRefresh) {//不是第一次加載，可能需要刷新
            isNeedRefresh = false;
            getPayRecordFromStart();

        }
    }

    /**
     * 充值記錄
     */
    private void getPayRecord()
    {
        // Shows the loading indicator for the first load; the refresh and load-more paths pass
        // true instead.
        setIgnoreAllLoading(false);

        // The tab index picks the presenter's second argument: index 0 sends 99, 1 sends 1, 2
        // sends 0, and any other index sends nothing. The two methods below repeat this mapping.
        if (this.index == 0) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 99);
            }
        } else if (this.index == 1) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 1);
            }
        } else if (this.index == 2) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 0);
            }
        }

    }




    /**
     * Restarts from page 1 through resetPayRecord; clearing mLoadingMore keeps a still-pending
     * load-more's error from stepping startIndex back below 1.
     */
    private void getPayRecordFromStart()
    {
        startIndex = 1;
        mLoadingMore = false;
        setIgnoreAllLoading(true);

        if (this.index == 0) {
            if (mPresenter != null) {
                mPresenter.resetPayRecord(startIndex, 99);
            }
        } else if (this.index == 1) {
            if (mPresenter != null) {
                mPresenter.resetPayRecord(startIndex, 1);
            }
        } else if (this.index == 2) {
            if (mPresenter != null) {
                mPresenter.resetPayRecord(startIndex, 0);
            }
        }

    }

    /**
     * Same request as getPayRecord for the current startIndex, but with the loading indicator
     * suppressed; only load-more uses it.
     */
    private void getPayRecordWithIgnoreLoading()
    {
        setIgnoreAllLoading(true);

        if (this.index == 0) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 99);
            }
        } else if (this.index == 1) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 1);
            }
        } else if (this.index == 2) {
            if (mPresenter != null) {
                mPresenter.getPayRecord(startIndex, 0);
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mIsEnd == 1) {//已经到底
            refreshlayout.finishLoadMore(true);
            return;
        }
        // Advanced before the request, e.g. from 1 to 2 after the first page. showError steps it
        // back if that request fails.
        startIndex ++;
        mLoadingMore = true;
        getPayRecordWithIgnoreLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Pull-to-refresh always restarts from page 1, unlike onUserVisible, which first checks
        // isNeedRefresh.
        getPayRecordFromStart();



    }

    @Override
    public void onRetryClick(View view) {

    }

    @Override
    public void showError(int str, Object data) {
        super.showError(str, data);
        LogUtil.d("collect:", "showError");
        // An error on page 1 clears both flags, so the next visibility event runs a full first
        // load again.
        if (startIndex == 1) {//第一次打开
            isHasList = false;
            isNeedRefresh = false;
        }
        // Example: load-more moves startIndex from 2 to 3; if that request fails it returns to 2,
        // so the next load-more asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            startIndex--;
        }
    }

    @Override
    protected void showCustomError(int str, Object data)
    {
        // data may be a string resource id or a literal message; any other type shows nothing.
        if (data instanceof Integer) {
            int tempData = (int) data;
            Utils.showToast(mContext.getResources().getString(tempData));
        } else if (data instanceof String) {
            String tempData = (String) data;
            Utils.showToast(tempData);
        }

    }

    private void getOrderInfo(String orderId)
    {
        // The loading dialog stays up until onPayInfoDone calls hideDialogLoading.
        setIgnoreAllLoading(true);
        showCustomLoading();
        mPresenter.getPayInfo(orderId);

    }


    @Override
    protected OrderListRecyclerContract.Presenter initPresenter() {
        return new OrderListRecyclerPresenter(this);
    }




    /**
     * Order adapter with a single row layout; it keeps the countdown timers its rows start so the
     * fragment can stop them in onDestroy.
     */
    class PayOrderAdapter extends RecyclerAdapter<Order> {


        /**
         * Timers keyed by adapter position, so every running countdown can be cancelled.
         */
        private SparseArray<CountDownTimer> countDownCounters;

        public PayOrderAdapter() {

            countDownCounters = new SparseArray<>();

        }

        @Override
        protected ViewHolder<Order> onCreateViewHolder(View root, int viewType) {
            return new PayOrderHolder(root);
        }

        /**
         * Walks the array by index with keyAt, since the keys are adapter positions and need not
         * be contiguous.
         */
        public void cancelAllTimers() {
            if (countDownCounters == null) {
                return;
            }
            int length = countDownCounters.size();
            CountDownTimer temp;
            for (int i = 0; i < length; i++) {
                temp = countDownCounters.get(countDownCounters.keyAt(i));
                if (temp != null) {
                    temp.cancel();
                }
            }
        }


        @Override
        protected int getItemViewType(int position, Order order) {


            return R.layout.item_order;
        }

    }


    /**
     * Row for one order; onBind fills its text, starts a payment countdown when time remains and
     * sets the state label from the order status.
     */
    class PayOrderHolder extends RecyclerAdapter.ViewHolder<Order> {



        @BindView(R.id.tv_time)
        TextView mTvTime;//訂單時間datetime
        @BindView(R.id.tv_state)
        TextView mTvState;//訂單狀態
        @BindView(R.id.tv_name)
        TextView mTvName;//商品名稱
        @BindView(R.id.tv_pay_money)
        TextView mTvPayMoney;//支付金額
        @BindView(R.id.tv_count_down)
        TextView mTvCountDown;//倒計時
        @BindView(R.id.fl_repay_confirm)
        FrameLayout mFlRepayConfirm;//倒計時佈局

        private CountDownTimer mTimer;


        public PayOrderHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(final Order order) {

            // Cancels any countdown still running for this holder before starting a new one.
            // Otherwise an old timer keeps writing into this recycled row.
            CountDownTimer beforeTimerCheck = mTimer;

            if (beforeTimerCheck != null) {
                beforeTimerCheck.cancel();
            }

            mTvTime.setText(order.getCreateTime());

            mTvName.setText(order.getGoodsName());

            // Remaining pay time in seconds, since the timer below multiplies it by 1000.
            int totalTimeCounter = order.getEndTime();

            if (totalTimeCounter > 0) {

                mFlRepayConfirm.setVisibility(View.VISIBLE);
                String timerDesc = StringUtil.format(mContext, R.string.s_count_down_time_prompt, StringUtil.secToTime(totalTimeCounter));
                mTvCountDown.setText(timerDesc);


                // Example: endTime 90 counts down from 90000 ms, ticking each second. Each tick
                // writes the remaining seconds back into the order, so a rebind of the same order
                // resumes near where it was.
                CountDownTimer timer = new CountDownTimer(totalTimeCounter * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int timeCounter = (int) (millisUntilFinished / 1000);//剩余時間
                        String timerDesc = StringUtil.format(mContext, R.string.s_count_down_time_prompt, StringUtil.secToTime(timeCounter));
                        mTvCountDown.setText(timerDesc);

                        order.setEndTime(timeCounter);
                    }

                    @Override
                    public void onFinish() {
                        mFlRepayConfirm.setVisibility(View.GONE);

                        mTvState.setText("已关闭");

                        // Status 4 is what the state branch below renders as closed, so a later
                        // bind of this order shows the same label.
                        order.setOrderStatus(4);
                        mTvState.setTextColor(mContext.getResources().getColor(R.color.sub_title_color));

                    }
                };

                timer.start();

                // Stored under this position, and on the holder for the cancel above.
                mAdapter.countDownCounters.put(getAdapterPosition(), timer);
                mTimer = timer;
            } else {
                mFlRepayConfirm.setVisibility(View.GONE);
            }




            // This branch runs after the countdown block, so status 0 shows the pay layout even
            // when no time remains, and statuses 1 to 4 hide it even while a timer runs. A status
            // outside 0 to 4 leaves the label and colour as they were.
            if (order.getOrderStatus() == 0) {
                mFlRepayConfirm.setVisibility(View.VISIBLE);
                mTvState.setText("待付款");

                mTvState.setTextColor(mContext.getResources().getColor(R.color.tab_check_color));
            } else if (order.getOrderStatus() == 1) {
                mFlRepayConfirm.setVisibility(View.GONE);
                mTvState.setText("待发货");

                mTvState.setTextColor(mContext.getResources().getColor(R.color.sub_title_color));
            } else if (order.getOrderStatus() == 2) {
                mFlRepayConfirm.setVisibility(View.GONE);
                mTvState.setText("待收货");

                mTvState.setTextColor(mContext.getResources().getColor(R.color.sub_title_color));
            } else if (order.getOrderStatus() == 3) {
                mFlRepayConfirm.setVisibility(View.GONE);
                mTvState.setText("已完成");
                mTvState.setTextColor(mContext.getResources().getColor(R.color.sub_title_color));
            } else if (order.getOrderStatus() == 4) {
                mFlRepayConfirm.setVisibility(View.GONE);
                mTvState.setText("已关闭");

                mTvState.setTextColor(mContext.getResources().getColor(R.color.sub_title_color));
            }


            String package_amount = order.getAmount();
            mTvPayMoney.setText(StringUtil.addRMBString(package_amount));
        }

        @OnClick(R.id.tv_confirm_pay)
        void onConfirmPay() {
            // Fetches pay parameters for this row's order; the result arrives in onPayInfoDone.
            getOrderInfo(mData.getId());
        }

    }



    @Override
    public void onPayRecordDone(int total, OrderInf data) {

        // Clearing mLoadingMore here keeps a later error from stepping startIndex back over a page
        // that loaded.
        mLoadingMore = false;
        int isEnd = data.getIsEnd();
        mIsEnd = isEnd;

        // Only an empty first page with isEnd 1 shows the empty view and resets both flags. For
        // example, page 1 with no orders and isEnd 1 returns early, while page 2 with no orders
        // just marks the list loaded.
        if (startIndex == 1) {
            if (isEnd == 1 && (data.getData() == null || data.getData().size() == 0)) {//沒有数据
                mPlaceHolderView.triggerEmptyHideButton();
                mEmpty.setEmptyInfo(R.mipmap.wt_ls_kong, "暂无充值记录",getResources().getString(R.string.s_click_empty_refresh));
                mEmpty.hideEmptyImg();


                isHasList = false;
                isNeedRefresh = false;
                return;
            }
        }
        isHasList = true;
        isNeedRefresh = true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerAdapter<Order> getRecyclerAdapter()
    {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged()
    {
        // Each of the three tabs switches the placeholder to its ok state; any other index leaves
        // it as is.
        if (this.index == 0) {
            mPlaceHolderView.triggerOk();
        } else if (this.index == 1) {
            mPlaceHolderView.triggerOk();
        } else if (this.index == 2) {
            mPlaceHolderView.triggerOk();
        }
    }

    @Override
    public void onPayInfoDone(int total, PayInf data)
    {
        hideDialogLoading();

        LogUtil.d(TAG, data.toString());

        // Checks run in order: the app must be installed, then its supported API level must reach
        // a fixed threshold. Either failure shows a toast and sends nothing.
        if (!Constants.wx_api.isWXAppInstalled()) {
            Utils.showToast("请先安装微信");
            return;
        }

        boolean isPaySupported = Constants.wx_api.getWXAppSupportAPI() >= 570425345;

        if (!isPaySupported) {
            Utils.showToast("您的微信版本不支持支付，请将微信更新到最新版本");
            return;
        }


        // Copies the server's pay parameters field by field into a pay request and hands it to the
        // WeChat app.
        PayReq request = new PayReq();
        request.appId =  data.getAppId();
        request.partnerId =  data.getMchId();
        request.prepayId=  data.getPrepayId();
        request.nonceStr=  data.getNonceStr();
        request.timeStamp=  data.getTimestamp();
        request.packageValue=  data.getPackageStr();
        request.sign=  data.getPaySign();
        Constants.wx_api.sendReq(request);
    }


    @Override
    public void showLoginTimeoutError(int strId, Object data) {
        super.showLoginTimeoutError(strId, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAdapter != null) {

            // Stops the row countdowns so none keeps ticking and writing into views after the
            // fragment is destroyed.
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain refresh_layout, recycler and empty for the view binding to
        // succeed.
        return R.layout.refresh_recycler_layout;
    }

}
