/*
 * Shows three on/off notification switches, fills them from the settings the presenter loads, and
 * sends all three values back whenever one is flipped. initData asks the presenter for the current
 * settings. onMessageSettingDone sets each toggle from its 0/1 flag and then keeps the returned
 * object in mMsgInf. Each toggle listener writes 1 or 0 into its field of that shared object and
 * calls updateSetting, which sends all three flags together. Until the first load arrives, mMsgInf
 * is null, so flips made before then change only the switch and send nothing.
 */
package com.selrolor.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.wiget.view.ToggleButton;
import com.selrolor.factory.data.bean.BaseBean;
import com.selrolor.factory.data.bean.user.MessageNotificationInf;
import com.selrolor.factory.presenter.user.MessageNotificationContract;
import com.selrolor.factory.presenter.user.MessageNotificationPresenter;

/**
 * 功能描述：消息通知
 */
public class MessageNotificationActivity extends BasePresenterOpenActivity<MessageNotificationContract.Presenter> implements MessageNotificationContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.toggle_1_btn)
    ToggleButton mToggle1Btn;
    @BindView(R.id.toggle_2_btn)
    ToggleButton mToggle2Btn;
    @BindView(R.id.toggle_3_btn)
    ToggleButton mToggle3Btn;

    /**
     * Settings object from the last load, changed in place by the toggle listeners; null until
     * onMessageSettingDone runs.
     */
    private MessageNotificationInf mMsgInf;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_notification;
    }

    @OnClick({R.id.iv_back})
    void onBackClick() {
        finish();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);

        mToggle1Btn.setOnToggleChanged(on -> {
            if (mMsgInf != null) {
                mMsgInf.setIsNewMessage(on ? 1 : 0);
                updateSetting();
            }
        });
        mToggle2Btn.setOnToggleChanged(on -> {
            if (mMsgInf != null) {
                mMsgInf.setIsNewContent(on ? 1 : 0);
                updateSetting();
            }
        });
        mToggle3Btn.setOnToggleChanged(on -> {
            if (mMsgInf != null) {
                mMsgInf.setIsNewActivity(on ? 1 : 0);
                updateSetting();
            }
        });
    }

    private void updateSetting() {
        // The flags go in the order activity, content, message, which is the reverse of toggles 1,
        // 2, 3; any change must keep this matching the presenter's parameter order.
        mPresenter.updateMessageSetting(mMsgInf.getIsNewActivity(),
                mMsgInf.getIsNewContent(),
                mMsgInf.getIsNewMessage());
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("消息通知");
        mPresenter.getMessageSetting();
    }

    @Override
    protected MessageNotificationContract.Presenter initPresenter() {
        return new MessageNotificationPresenter(this);
    }

    @Override
    public void onMessageSettingDone(MessageNotificationInf inf) {
        hideDialogLoading();
        // Only the value 1 turns a switch on; 0 or any other value, such as 2, turns it off.
        if (inf.getIsNewMessage() == 1) {
            mToggle1Btn.setToggleOn();
        } else {
            mToggle1Btn.setToggleOff();
        }
        if (inf.getIsNewContent() == 1) {
            mToggle2Btn.setToggleOn();
        } else {
            mToggle2Btn.setToggleOff();
        }
        if (inf.getIsNewActivity() == 1) {
            mToggle3Btn.setToggleOn();
        } else {
            mToggle3Btn.setToggleOff();
        }
        // Assigned only after the toggles are set. If setting a toggle here fires its listener,
        // that listener still sees the previous object, which is null on the first load.
        mMsgInf = inf;
    }

    /**
     * The update result is ignored; the toggles keep whatever the user chose.
     */
    @Override
    public void onUpdateMessageSettingDone(BaseBean back) {

    }
}
