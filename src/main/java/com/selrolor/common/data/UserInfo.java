/*
 * Holds the user's account details, device identifiers and current-playback settings, and persists
 * nearly all of them, so separate UserInfo instances see the same values. Most getter and setter
 * pairs read and write one key in the "SP_PLAYER_RECORD_STATUS" group through
 * PreferencesProviderUtils. Sign-in type and the device identifiers (IMEI, MAC, OAID, Android ID)
 * go through the SharedPreferencesUtils singleton instead. Every call resolves the context through
 * MyApplication.getContext() when it runs. Only tel is kept in the instance itself. clearAllInfo
 * blanks the login-related keys and keeps device and playback data.
 */
package com.selrolor.common.data;

import android.text.TextUtils;

import com.selrolor.common.factory.MyApplication;
import com.selrolor.common.tools.SharedPreferencesUtils;
import com.selrolor.common.tools.preference.PreferencesProviderUtils;

public class UserInfo {

    /**
     * Plain int codes for setSignInType; nothing here checks that a stored value is one of them.
     */
    public static final int PHONE_LOGIN_TYPE = 2;
    public static final int WE_CHAT_LOGIN_TYPE = 3;
    public static final int DEVICE_LOGIN_TYPE = 4;

    /**
     * Kept only in memory, unlike the other values, so a new UserInfo starts with a null tel.
     */
    private String tel;
    private int signInType;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Each setter here writes one key in the shared group, and its getter must read that exact key
     * back, or reads miss what was written.
     */
    public void setVersionCode(int versionCode) {
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "version_code", versionCode);
    }

    /**
     * No default is passed, so an unset version code yields whatever
     * PreferencesProviderUtils.getInt returns for a missing key.
     */
    public int getVersionCode() {
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "version_code");
    }

    public void setPhoneType(String phoneType) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "phone_type", phoneType);
    }

    public String getPhoneType() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "phone_type");
    }

    public void setDeviceId(String deviceId) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "device_id", deviceId);
    }

    public String getDeviceId() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "device_id");
    }

    public String getImg() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_head_portrait_url");
    }

    public void setImg(String img) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_head_portrait_url", img);
    }


    public void setCode(String code) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_code", code);
    }


    public String getCode() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_code");
    }

    /**
     * The login token sits under "token", one of the four keys clearAllInfo overwrites.
     */
    public String getKey() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "token");
    }

    public void setKey(String key) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "token", key);
    }


    public void setUserNo(String userNo) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_no", userNo);
    }


    public String getUserNo() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_no");
    }


    /**
     * Sign-in type lives in the SharedPreferencesUtils store, outside the
     * "SP_PLAYER_RECORD_STATUS" group, so clearAllInfo leaves it untouched.
     */
    public void setSignInType(int signInType) {
        SharedPreferencesUtils.getInstance().putInt(MyApplication.getContext(), "SIGN_IN_TYPE_KEY", signInType);
    }

    /**
     * Returns 0 when no type was saved, and 0 matches none of PHONE_LOGIN_TYPE, WE_CHAT_LOGIN_TYPE
     * or DEVICE_LOGIN_TYPE.
     */
    public int getSignInType() {
        return SharedPreferencesUtils.getInstance().getInt(MyApplication.getContext(), "SIGN_IN_TYPE_KEY", 0);
    }


    /**
     * Writes empty strings over token, avatar URL, code and user number instead of removing the
     * keys, so their getters then return "" rather than the missing-key result. Device id, phone
     * type, version code, sign-in type, tel, the device identifiers and all playback values
     * survive.
     */
    public void clearAllInfo() {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "token", "");

        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_head_portrait_url", "");

        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_info_code", "");

        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "user_no", "");
    }

    /*
     * 设置当前播放图片
     * */
    public void setPlayShowImg(String img) {
        // The current-playback values (image, episode and story ids and names, local-file flag,
        // times and state type) each use a key ending in _2 in the same group, and none is reset
        // by clearAllInfo.
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_PLAY_SHOW_IMG_2", img);
    }

    public String getPlayShowImg() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_PLAY_SHOW_IMG_2");
    }

    /*
     * 设置当前播放节目id
     * */
    public void setPlayEpisodeId(String episodeId) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_ID_2", episodeId);
    }

    public String getPlayEpisodeId() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_ID_2");
    }

    /*
     * 设置当前播放故事id
     * */
    public void setPlayStoryId(String storyId) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STORY_ID_2", storyId);
    }

    public String getPlayStoryId() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STORY_ID_2");
    }

    /*
     * 设置当前播放链接是网络连接or本地音乐
     * */
    public void setLocalFileState(boolean state) {
        PreferencesProviderUtils.putBoolean(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "IS_LOCAL_FILE_STATE_2", state);
    }

    public boolean getLocalFileState() {
        // Reads false, meaning a network link rather than a local file, when the flag was never
        // set.
        return PreferencesProviderUtils.getBoolean(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "IS_LOCAL_FILE_STATE_2", false);
    }

    /*
     * 设置当前播放的时间
     * */
    public void setPlayCurrentTime(int currentTime) {
        // Stored as a plain int with no unit or range enforced here; the getter passes no default,
        // so an unset time comes from PreferencesProviderUtils.getInt's own fallback.
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_NOW_TIME_2", currentTime);
    }

    public int getPlayCurrentTime() {
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_NOW_TIME_2");
    }

    /*
     * 设置当前播放的总时长
     * */
    public void setPlayTotalTime(int currentTime) {
        // Written under a key separate from the current time, so the two values can be saved and
        // read independently.
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_TOTAL_TIME_2", currentTime);
    }

    public int getPlayTotalTime() {
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_TOTAL_TIME_2");
    }

    /*
     * 设置当前播放节目名称
     * */
    public void setPlayEpisodeName(String currentTime) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_NAME_2", currentTime);
    }

    public String getPlayEpisodeName() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_EPISODE_NAME_2");
    }

    /*
     * 设置当前播放故事名称
     * */
    public void setPlayStoryName(String currentTime) {
        PreferencesProviderUtils.putString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STORY_NAME_2", currentTime);
    }

    public String getPlayStoryName() {
        return PreferencesProviderUtils.getString(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STORY_NAME_2");
    }

    /*
     * 设置当前播放状态类型
     * */
    public void setCurrentStateType(int currentTime) {
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STATE_TYPE_2", currentTime);
    }

    public int getCurrentStateType() {
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "CURRENT_STATE_TYPE_2");
    }

    /**
     * set is multi voices
     *
     * @param status is multi voices on
     */
    public void setMultipleVoicesStatus(boolean status) {
        PreferencesProviderUtils.putBoolean(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "MULTIPLE_VOICES_KEY", status);
    }

    public boolean getMultipleVoicesStatus() {
        // Unlike getLocalFileState, no default is given, so an unset multi-voice flag follows
        // PreferencesProviderUtils.getBoolean's fallback.
        return PreferencesProviderUtils.getBoolean(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "MULTIPLE_VOICES_KEY");
    }

    /**
     * set streaming voice quality
     *
     * @param quality the quality level
     */
    public void setStreamVoiceQuality(int quality) {
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "STREAM_VOICES_KEY", quality);
    }

    public int getStreamVoiceQuality() {
        // Falls back to 1 when never set; the stream and Wi-Fi levels use separate keys, so each
        // is stored and defaulted on its own.
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "STREAM_VOICES_KEY", 1);
    }

    /**
     * set wifi voice quality
     *
     * @param quality the quality level
     */
    public void setWifiVoiceQuality(int quality) {
        PreferencesProviderUtils.putInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "WIFI_VOICES_KEY", quality);
    }

    public int getWifiVoiceQuality() {
        return PreferencesProviderUtils.getInt(MyApplication.getContext(),
                "SP_PLAYER_RECORD_STATUS", "WIFI_VOICES_KEY", 1);
    }

    /**
     * 设置imei
     */
    public void setImei(String imei) {
        // TextUtils.isEmpty is true for both null and "", so a blank IMEI is ignored and the
        // previously saved one stays; this setter cannot clear it.
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        SharedPreferencesUtils.getInstance().putString(MyApplication.getContext(), "IMEI_KEY", imei);
    }

    /**
     * 获取imei
     */
    public String getImei() {
        // Reads through the SharedPreferencesUtils singleton, outside the group clearAllInfo
        // resets, so saved identifiers persist across its calls.
        return SharedPreferencesUtils.getInstance().getString(MyApplication.getContext(), "IMEI_KEY");
    }

    /**
     * 设置mac
     */
    public void setMac(String mac) {
        // Same guard as setImei: a null or empty MAC leaves the stored value unchanged.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        SharedPreferencesUtils.getInstance().putString(MyApplication.getContext(), "MAC_KEY", mac);
    }

    /**
     * 获取mac
     */
    public String getMac() {
        return SharedPreferencesUtils.getInstance().getString(MyApplication.getContext(), "MAC_KEY");
    }

    /**
     * 设置oaid
     */
    public void setOaid(String oaid) {
        // A null or empty OAID is dropped, keeping the earlier value.
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        SharedPreferencesUtils.getInstance().putString(MyApplication.getContext(), "OAID_KEY", oaid);
    }

    /**
     * 获取oaid
     */
    public String getOaid() {
        return SharedPreferencesUtils.getInstance().getString(MyApplication.getContext(), "OAID_KEY");
    }

    /**
     * 设置android id
     */
    public void setAndroidId(String androidId) {
        // A blank Android ID is skipped the same way, so an earlier value can't be erased here.
        if (TextUtils.isEmpty(androidId)) {
            return;
        }
        SharedPreferencesUtils.getInstance().putString(MyApplication.getContext(), "ANDROID_ID_KEY", androidId);
    }

    /**
     * 获取android id
     */
    public String getAndroidId() {
        return SharedPreferencesUtils.getInstance().getString(MyApplication.getContext(), "ANDROID_ID_KEY");
    }

}
