/*
 * Three static methods request version data: GET fetches the latest version for a versionCode and
 * channelNo, and POST fetches the version list and the details of one version. Each builds its own
 * HttpManager and returns nothing, so replies come only through the callback.
 */
package com.selrolor.factory.data.helper;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class VersionHelper {
    public static void getVersionInfo(int id,int version, String channelNo, DataPacket.Callback callback) {
        new HttpManager()
                .identifier(id)
                .url("app/version!ajaxGetVerion.action")
                .param("versionCode", version)
                .param("channelNo", channelNo)
                .param("type","0")
                .callback(callback)
                .get();
    }

    public static void getVersionHistoryInfo(int id,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/version!ajaxGetVerionList.action")
                .param("type",0)
                .callback(callback)
                .post();
    }

    /**
     * The version string is sent under the key id.
     */
    public static void getVersionDescDetailInfo(int id,String version,DataPacket.Callback callback){
        new HttpManager()
                .identifier(id)
                .url("app/version!ajaxGetVerionInfo.action")
                .param("id",version)
                .callback(callback)
                .post();
    }
}
