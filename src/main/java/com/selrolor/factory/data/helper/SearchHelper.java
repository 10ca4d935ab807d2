/*
 * Issues three search requests: one for the suggested keywords, and two for the stories or
 * episodes that match a text. The two matching calls send the same firstIndex and keyWord
 * parameters and differ only in endpoint, so a screen can page both the same way. Every call is a
 * GET on a fresh HttpManager.
 */
package com.selrolor.factory.data.helper;

import com.selrolor.common.data.DataPacket;
import com.selrolor.factory.net.HttpManager;

public class SearchHelper {

    //获取搜索关键词
    public static void getKeyWord(final int identifier, DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/index!ajaxGetSearchWord")
                .callback(callback)
                .get();
    }


    //搜索故事
    public static void searchStory(final int identifier, final int page, final String searchText,
                                   DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/index!ajaxSearchStory.action")
                .param("firstIndex", page)//分页
                .param("keyWord", searchText)//搜索内容
                .callback(callback)
                .get();
    }

    //搜索故事章节
    public static void searchEpisode(final int identifier, final int page,
                                     final String searchText,
                                     DataPacket.Callback callback) {
        new HttpManager()
                .identifier(identifier)
                .url("app/index!ajaxSearchEpisode.action")
                .param("firstIndex", page)//分页
                .param("keyWord", searchText)//搜索内容
                .callback(callback)
                .get();
    }
}
