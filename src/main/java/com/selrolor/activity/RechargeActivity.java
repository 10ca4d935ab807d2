/*
 * Shows a recharge screen for either member plans or listening tickets, chosen by an integer in
 * the launch bundle. initWidget sets the plan list's layout and labels and asks the presenter for
 * user info, initData requests the plan list, and onResume requests pending-order status each time
 * the screen returns; the presenter answers through the RechargeContract.View callbacks below.
 * Tapping a plan or a payment method runs showPayPrompt, which sets the isCanPay gate that the
 * confirm button checks. Confirming creates an order, keeps its id, fetches payment parameters for
 * it and sends them to WeChat. A sticky EventBus event with code 0 opens a tip dialog that can
 * request payment for that same stored order again.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.adapter.mine.RechargeAdapter;
import com.selrolor.adapter.mine.RechargeMethodAdapter;
import com.selrolor.common.Constants;
import com.selrolor.common.event.EventData;
import com.selrolor.common.tools.LogUtil;
import com.selrolor.common.tools.StringUtil;
import com.selrolor.common.tools.Utils;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.user.MemOrEnergy;
import com.selrolor.factory.data.bean.user.OrderInfo;
import com.selrolor.factory.data.bean.user.OrderOverdueInf;
import com.selrolor.factory.data.bean.user.PayInf;
import com.selrolor.factory.data.bean.user.PayInfo;
import com.selrolor.factory.data.bean.user.UserInf;
import com.selrolor.factory.data.bean.user.VipOrEnergyInf;
import com.selrolor.factory.presenter.user.RechargeContract;
import com.selrolor.factory.presenter.user.RechargePresenter;
import com.selrolor.utils.ClipUtil;
import com.selrolor.utils.TencentUtil;
import com.selrolor.view.dialog.PurchaseTipDialog;
import com.selrolor.view.dialog.PurchaseWxDialog;
import com.selrolor.view.dialog.TicketTipDialog;
import com.selrolor.viewmodel.RechargeViewModel;
import com.selrolor.wxapi.WxPayManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BasePresenterOpenActivity<RechargeContract.Presenter>
        implements RechargeContract.View, OnItemClickListener {

    private static final String TAG = RechargeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_1)
    RecyclerView mRecycler1;
    @BindView(R.id.recycler_2)
    RecyclerView mRecycler2;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_remainder)
    TextView mTvRemainder;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.ll_un_pay_prompt)
    LinearLayout mLlUnPayPrompt;
    @BindView(R.id.tv_un_pay_prompt)
    TextView mTvUnPayPrompt;
    @BindView(R.id.tv_vip_service)
    TextView mTvVipService;
    /**
     * Product mode read from the "CONTRACT_INFO" extra; every switch in this class compares it
     * with MEMBER_CODE or TICKET_CODE.
     */
    private int mCurrentCode;
    public static final int MEMBER_CODE = 0;
    public static final int TICKET_CODE = 1;
    /**
     * Read from "FROM_PAGE" with a default of 0; onDestroy compares it with 114 to decide whether
     * to start MainActivity.
     */
    private int mFromPage;
    private List<MemOrEnergy> mData;
    /**
     * Payment method in focus: the first method after the list loads, then whichever method was
     * tapped; its checked flag decides isCanPay.
     */
    private PayInfo mPlayInfo;
    private UserInf mInf;
    private RechargeAdapter mAdapter;
    /**
     * Selected plan: the first entry after the list loads, then the tapped item; its id is what
     * the confirm button orders.
     */
    private MemOrEnergy mMemOrEnergy;
    private RechargeMethodAdapter mMethodAdapter;
    /**
     * Countdown for the unpaid-order banner; onOrderOverdueDone replaces it, and closeTimer
     * cancels it without clearing the reference.
     */
    private CountDownTimer mTimer;
    /**
     * Id of the last order created here, kept so the tip dialogs' pay action can request payment
     * info again without creating a new order.
     */
    private String orderId;
    /**
     * Both tip dialogs are built on the first matching event and reused for later ones.
     */
    private PurchaseTipDialog purchaseTipDialog;
    private TicketTipDialog tickettipdialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber is sticky, so an EventData posted before this call is delivered as soon
        // as registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    protected RechargeContract.Presenter initPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getInt returns 0 when the key is absent, and 0 equals MEMBER_CODE, so a missing extra
        // opens member mode.
        mCurrentCode = bundle.getInt("CONTRACT_INFO");
        mFromPage = bundle.getInt("FROM_PAGE", 0);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Member mode uses a horizontal list with a 9.6dp left margin; ticket mode uses a
        // two-column grid with 14.5dp on both sides; each mode also uses its own item layout.
        switch (mCurrentCode) {
            case MEMBER_CODE:
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecycler1.getLayoutParams();
                params.leftMargin = SizeUtils.dp2px(9.6f);
                mRecycler1.setLayoutParams(params);
                mRecycler1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                mAdapter = new RechargeAdapter(R.layout.item_recharge_vip);
                break;
            case TICKET_CODE:
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mRecycler1.getLayoutParams();
                params2.leftMargin = SizeUtils.dp2px(14.5f);
                params2.rightMargin = SizeUtils.dp2px(14.5f);
                mRecycler1.setLayoutParams(params2);
                mRecycler1.setLayoutManager(new GridLayoutManager(this, 2));
                mAdapter = new RechargeAdapter(R.layout.item_recharge_ticket);
                break;
        }
        mRecycler1.setAdapter(mAdapter);

        // Payment methods are shown as a vertical list in both modes.
        mRecycler2.setLayoutManager(new LinearLayoutManager(mContext));
        mMethodAdapter = new RechargeMethodAdapter();
        mRecycler2.setAdapter(mMethodAdapter);

        switch (mCurrentCode) {
            case MEMBER_CODE:
                mTvType.setText("时刻会员");
                mTvTitle.setText("会员充值");
                mTvVipService.setVisibility(View.VISIBLE);
                // The reply arrives in onUserInfoDone, which fills the remaining-balance text.
                mPresenter.getUserInfo();
                break;
            case TICKET_CODE:
                mTvType.setText("听书券");
                mTvTitle.setText("听书券充值");
                mTvVipService.setVisibility(View.INVISIBLE);
                mPresenter.getUserInfo();
                break;
        }

        // The handle is kept in a shared static because onPayInfoDone reads it from there to check
        // the installed app and send the payment request.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");


        initRightBar();
        // Must run after both adapters are created above, since it attaches listeners to them.
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Either list request answers through onVipOrUserEnergyDone.
        switch (mCurrentCode) {
            case MEMBER_CODE:
                mPresenter.getVipList();
                break;
            case TICKET_CODE:
                mPresenter.getUserEnergyList();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the unpaid-order banner is refreshed after returning from the
        // order list or from WeChat; the argument is 1 in member mode and 0 in ticket mode.
        switch (mCurrentCode) {
            case MEMBER_CODE:
                mPresenter.getOrderOverdue(1);
                break;
            case TICKET_CODE:
                mPresenter.getOrderOverdue(0);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm_pay, R.id.ll_un_pay_prompt, R.id.tv_vip_service, R.id.tv_normal_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.ll_un_pay_prompt:
                Intent intent = new Intent(this, OrderListActivity.class);
                // SINGLE_TOP reuses the order list if it is already at the top of the stack
                // instead of opening another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.tv_confirm_pay:
                //确认支付
                if (!isCanPay) {
                    // isCanPay is true only after showPayPrompt saw a selected plan and a checked
                    // method, so mMemOrEnergy is not null past this point.
                    return;
                }

                String payId = mMemOrEnergy.getId();
                switch (mCurrentCode) {
                    case MEMBER_CODE:
                        // Order creation answers through onAddUserVipOrEnergyOrderDone in both
                        // modes.
                        mPresenter.getAddVipOrderById(payId);
                        break;
                    case TICKET_CODE:
                        mPresenter.getAddUserEnergyOrderById(payId);
                        break;
                }
                break;
            case R.id.tv_normal_question:
                switch (mCurrentCode) {
                    case MEMBER_CODE:
                        openWebViewActivity("http://web.example/app/faq.html");

                        break;
                    case TICKET_CODE:
                        openWebViewActivity("http://web.example/app/faq_ticket.html");

                        break;
                }
                break;
            case R.id.tv_vip_service:
                openWebViewActivity("http://app.example/vip_service_agreement.html");

                break;
        }
    }

    /**
     * Back does not finish at once: it shows a dialog, and the activity finishes only from its
     * close callback. The other callback copies the text it is given to the clipboard and opens
     * WeChat, or shows a toast when WeChat is missing.
     */
    void onBack() {
        new PurchaseWxDialog()
                .onClose(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                })
                .onOpenWx(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        if (TencentUtil.isWeixinAvilible(RechargeActivity.this)) {
                            ClipUtil.clipToBoard(RechargeActivity.this, s);

                            TencentUtil.openWx();
                        } else {
                            ToastUtils.showShort("未安装微信");
                        }
                        return null;
                    }
                })
                .show(getSupportFragmentManager(), "");
    }

    /**
     * The factory's create builds a new view model each call, not one scoped to this activity. It
     * looks up an auto-pay id for the selected plan and passes each value it emits to
     * WxPayManager; mMemOrEnergy must be set first.
     */
    private void getWxAutoPayId() {
        RechargeViewModel viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(RechargeViewModel.class);
        viewModel.getWXAutoId(mMemOrEnergy.getId())
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        WxPayManager.getInstance().payByAuto(getApplicationContext(), s);
                    }
                });
    }

    private void initRightBar() {
        // Only member mode shows the right-side text, which opens AutoPayActivity.
        if (mCurrentCode == MEMBER_CODE) {
            TextView tvRight = findViewById(R.id.tv_right_txt);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("自动续费");
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvRight.setTextColor(ColorUtils.getColor(R.color.color_928EA2));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(AutoPayActivity.class);
                }
            });
        }
    }

    /**
     * Gate for the confirm button; only showPayPrompt writes it.
     */
    private boolean isCanPay = false;

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mMethodAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<PayInfo>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, PayInfo data) {
                // The listener only flips the tapped method's flag, so tapping the same method
                // twice unchecks it and showPayPrompt then disables paying; the adapter is given
                // the position and fully redrawn.
                if (data.isChecked()) {
                    data.setChecked(false);
                } else {
                    data.setChecked(true);
                }
                mPlayInfo = data;
                mMethodAdapter.setCurrentPayPos(holder.getAdapterPosition());
                mMethodAdapter.notifyDataSetChanged();
                showPayPrompt();
            }
        });
    }

    @Override
    public void onUserInfoDone(int code, UserInf info) {
        // Member mode formats the remaining VIP days and ticket mode the energy count into the
        // same text view.
        mInf = info;
        switch (mCurrentCode) {
            case MEMBER_CODE:
                String mm = StringUtil.format(mContext, R.string.s_syts_num, info.getVipDays());
                mTvRemainder.setText(mm);
                break;
            case TICKET_CODE:
                String tt = StringUtil.format(mContext, R.string.s_sytsj_num, info.getEnergy());
                mTvRemainder.setText(tt);
                break;
        }
    }

    @Override
    public void onOrderOverdueDone(int code, OrderOverdueInf info) {
        // A positive endTime is the seconds left on unpaid orders; for example 90 shows the
        // formatted 90 seconds and starts a 90000 ms countdown. Zero or less cancels the timer and
        // hides the banner.
        hideDialogLoading();
        if (info.getEndTime() > 0) {
            mLlUnPayPrompt.setVisibility(View.VISIBLE);
            int endTime = info.getEndTime();
            String text = StringUtil.format(this, R.string.s_un_pay_order, info.getOrderCount(), StringUtil.secToTime(endTime));
            mTvUnPayPrompt.setText(text);
            // Both branches start a fresh countdown; the second cancels the old timer first so two
            // timers don't write to the same text view.
            if (mTimer == null) {
                countDown(info, endTime);
            } else {
                mTimer.cancel();
                countDown(info, endTime);
            }
        } else {
            closeTimer();
            mLlUnPayPrompt.setVisibility(View.GONE);
        }

    }

    private void closeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void countDown(OrderOverdueInf info, int endTime) {
        // The total is endTime seconds in milliseconds, with a tick every 1000 ms.
        mTimer = new CountDownTimer(endTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 89500 ms left shows as 89 seconds.
                int time = (int) (millisUntilFinished / 1000);
                String text = StringUtil.format(mContext, R.string.s_un_pay_order, info.getOrderCount(), StringUtil.secToTime(time));
                mTvUnPayPrompt.setText(text);
            }

            @Override
            public void onFinish() {
                // When the countdown ends the banner is only hidden; status is not requested again
                // until the next resume.
                mLlUnPayPrompt.setVisibility(View.GONE);
            }
        };
        mTimer.start();
    }

    @Override
    public void onVipOrUserEnergyDone(int code, VipOrEnergyInf inf) {
        hideDialogLoading();
        mData = inf.getData();
        List<PayInfo> payData = inf.getPaymentArr();
        mAdapter.replaceData(mData);
        mMethodAdapter.replace(payData);

        // A null or empty list leaves the previous selection in place, and showPayPrompt does
        // nothing while either selection is still null.
        if (mData != null && mData.size() > 0) {
            mMemOrEnergy = mData.get(0);
        }

        if (payData != null && payData.size() > 0) {
            mPlayInfo = payData.get(0);
        }
        showPayPrompt();
    }

    @Override
    public void onAddUserVipOrEnergyOrderDone(int code, OrderInfo info) {
        hideDialogLoading();
        String payId = info.getUserOrderId();
        // Stored before the request so the tip dialogs can retry payment for this order later.
        orderId = payId;
        mPresenter.getPayInfo(payId);
    }

    @Override
    public void onPayInfoDone(int code, PayInf info) {
        hideDialogLoading();
        LogUtil.d(TAG, info.toString());
        // Both checks return before anything is sent, leaving only a toast.
        if (!Constants.wx_api.isWXAppInstalled()) {
            Utils.showToast("请先安装微信");
            return;
        }

        // minimum WeChat SDK API level that supports payment
        boolean isPaySupported = Constants.wx_api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Utils.showToast("您的微信版本不支持支付，请将微信更新到最新版本");
            return;
        }


        // The fields are copied unchanged from the server reply; nothing is signed here, so the
        // sign must match these values exactly as received.
        PayReq payReq = new PayReq();
        payReq.appId = info.getAppId();
        payReq.partnerId = info.getMchId();
        payReq.prepayId = info.getPrepayId();
        payReq.nonceStr = info.getNonceStr();
        payReq.timeStamp = info.getTimestamp();
        payReq.packageValue = info.getPackageStr();
        payReq.sign = info.getPaySign();
        Constants.wx_api.sendReq(payReq);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventData data) {
        // Only code 0 opens the tip dialog for the current mode; events with any other code are
        // just cleared below.
        if (data.getCode() == 0) {
            switch (mCurrentCode) {
                case MEMBER_CODE:
                    if (purchaseTipDialog == null) {
                        // Closing does nothing beyond the dialog's own dismissal; paying asks for
                        // payment info of the stored order again, and is skipped while no order
                        // has been created yet.
                        purchaseTipDialog = new PurchaseTipDialog().onClose(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        })
                                .onPay(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        if (!TextUtils.isEmpty(orderId))
                                            mPresenter.getPayInfo(orderId);
                                        return null;
                                    }
                                });
                        purchaseTipDialog.show(getSupportFragmentManager(), "");

                    } else {
                        purchaseTipDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                case TICKET_CODE:
                    if (tickettipdialog == null) {
                        tickettipdialog = new TicketTipDialog().onClose(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        })
                                .onPay(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        if (!TextUtils.isEmpty(orderId))
                                            mPresenter.getPayInfo(orderId);
                                        return null;
                                    }
                                });
                        tickettipdialog.show(getSupportFragmentManager(), "");
                    } else {
                        tickettipdialog.show(getSupportFragmentManager(), "");
                    }


                    break;
            }

        }

        // Removing the sticky event stops it from being delivered again on the next registration,
        // such as after the activity is recreated, which would reopen the dialog.
        EventBus.getDefault().removeStickyEvent(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds MemOrEnergy items; the selected position is stored
        // and the whole list redrawn to move the highlight.
        MemOrEnergy info = (MemOrEnergy) adapter.getData().get(position);
        mMemOrEnergy = info;
        mAdapter.setCurrentSelectPos(position);
        mAdapter.notifyDataSetChanged();
        showPayPrompt();
    }

    private void showPayPrompt() {
        // Does nothing until both a plan and a method are known. The plan's remark is shown only
        // when it is not empty. The confirm text carries the plan's pay amount while the method is
        // checked; an unchecked method blanks the text and sets isCanPay to false.
        if (mMemOrEnergy != null && mPlayInfo != null) {
            if (TextUtils.isEmpty(mMemOrEnergy.getRemark())) {
                mTvPrompt.setVisibility(View.GONE);
            } else {
                mTvPrompt.setVisibility(View.VISIBLE);
                mTvPrompt.setText(mMemOrEnergy.getRemark());
            }
            String text = StringUtil.format(this, R.string.s_confirm_pay_prompt, mMemOrEnergy.getPayAmount());
            if (mPlayInfo.isChecked()) {
                isCanPay = true;
                mTvConfirmPay.setText(text);
            } else {
                mTvConfirmPay.setText("");
                isCanPay = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starts MainActivity on the way out when the screen was opened with FROM_PAGE 114.
        if (mFromPage == 114) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Cancelling stops timer ticks from writing to views of the destroyed activity;
        // unregistering matches the register in onCreate.
        closeTimer();
        EventBus.getDefault().unregister(this);

    }
}
