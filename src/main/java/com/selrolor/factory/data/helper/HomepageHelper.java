/*
 * Fetches the home page data with a single GET that has no parameters. The call builds a fresh
 * HttpManager and passes the identifier and callback straight through to it.
 */
package com.selrolor.factory.data.helper;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class HomepageHelper {
    /**
     * 获取首页信息
     *
     * @param callback 回调
     */
    public static void getIndexInfo(final int identifier, DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/index!ajaxGetIndexInfo.action")
                .callback(callback)
                .get();
    }


}
