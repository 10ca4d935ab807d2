/*
 * Lets the user pick low or high audio quality separately for mobile data and for Wi-Fi, storing
 * each choice on the shared UserInfo from App. Every tap writes the new value and then redraws all
 * four options from UserInfo, so the marks follow the stored state rather than the tap itself.
 * initWidget draws them once at start, so the screen opens showing the saved settings.
 */
package com.selrolor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.App;
import com.selrolor.BaseOpenActivity;
import com.selrolor.R;
import com.selrolor.common.data.UserInfo;

/**
 * 音质选择: the quality played on mobile data and on Wi-Fi. The value is what the play-URL call
 * sends as isLowAudio: 1 standard (low), 0 high.
 */
public class AudioQualityActivity extends BaseOpenActivity {
    /**
     * A stored value other than these two leaves both options of that network unmarked in
     * showQuality.
     */
    private static final int LOW_AUDIO = 1;
    private static final int HIGH_AUDIO = 0;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_stream_low)
    TextView mTvStreamLow;
    @BindView(R.id.tv_stream_high)
    TextView mTvStreamHigh;
    @BindView(R.id.tv_wifi_low)
    TextView mTvWifiLow;
    @BindView(R.id.tv_wifi_high)
    TextView mTvWifiHigh;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_audio_quality;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        mTvTitle.setText("音质选择");
        showQuality();
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick({R.id.tv_stream_low, R.id.tv_stream_high, R.id.tv_wifi_low, R.id.tv_wifi_high})
    void qualityClick(View view) {
        UserInfo userInfo = App.getUserInfo();
        // Only the setting of the tapped row's network changes; the other network keeps its value.
        switch (view.getId()) {
            case R.id.tv_stream_low:
                userInfo.setStreamVoiceQuality(LOW_AUDIO);
                break;
            case R.id.tv_stream_high:
                userInfo.setStreamVoiceQuality(HIGH_AUDIO);
                break;
            case R.id.tv_wifi_low:
                userInfo.setWifiVoiceQuality(LOW_AUDIO);
                break;
            case R.id.tv_wifi_high:
                userInfo.setWifiVoiceQuality(HIGH_AUDIO);
                break;
        }
        showQuality();
    }

    /**
     * Marks the quality chosen for each network.
     */
    private void showQuality() {
        int stream = App.getUserInfo().getStreamVoiceQuality();
        int wifi = App.getUserInfo().getWifiVoiceQuality();
        mark(mTvStreamLow, stream == LOW_AUDIO);
        mark(mTvStreamHigh, stream == HIGH_AUDIO);
        mark(mTvWifiLow, wifi == LOW_AUDIO);
        mark(mTvWifiHigh, wifi == HIGH_AUDIO);
    }

    private void mark(TextView view, boolean selected) {
        view.setSelected(selected);
        // Selection is shown two ways at once: the view's selected state and a text color taken
        // from either the highlight or the plain color resource.
        view.setTextColor(getResources().getColor(selected ? R.color.tab_check_color : R.color.color_333333));
    }
}
