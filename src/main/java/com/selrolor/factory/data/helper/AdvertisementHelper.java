/*
 * Sends two advertisement requests. One fetches the ad placement for a given slot type, and the
 * other reports a click on an ad by its id. Each call builds a fresh HttpManager, sets the
 * identifier, path, parameter and callback on it, and sends it by POST.
 */
package com.selrolor.factory.data.helper;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class AdvertisementHelper {

    //获取投放的广告位信息
    public static void getAdvertisementInfo(final int identifier, final int type,
                                            DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/advertisement!ajaxGetAdvertisement.action")
                .param("id", type)//广告位类型
                .callback(callback)
                .post();
    }

    //广告点击量上报
    public static void getAdvertisementReport(final int identifier, final String id,
                                              DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/advertisement!ajaxAdvertisementReport.action")
                .param("id", id)//广告ID
                .callback(callback)
                .post();
    }

}
