/*
 * Builds two GET requests for episodes. One asks for a play address, optionally in low audio
 * quality. The other asks for download addresses over a numbered range. Both pass the identifier
 * and callback straight to a fresh HttpManager.
 */
package com.selrolor.factory.data.helper;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class NetHelper {

    /**
     * 获取播放信息
     *
     * @param callback 回调
     */
    public static void getPlayerInfo(int identifier, String episodeId, int isLowAudio,
                                     DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetPlayUrl.action")
                .param("id", episodeId)
                //是否使用低音质
                .param("isLowAudio", isLowAudio)
                .callback(callback)
                .get();
    }


    /**
     * 获取下载信息
     *
     * @param callback 回调
     */
    public static void getDownloadInfo(int identifier, String vipStoryId, int startNumber,
                                       int endNumber, DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/episode!ajaxGetDownUrl.action")
                .param("id", vipStoryId)
                //开始编号
                .param("startNum", startNumber)
                //终止编号
                .param("endNum", endNumber)
                .callback(callback)
                .get();
    }


}
