/*
 * Turns a jump link string into a PageInfo. Web links become LINK entries, and slash-prefixed
 * paths become PAGE entries with at most one query parameter.
 */
package com.selrolor.common.tools;

import android.text.TextUtils;

/**
 * Parses jump links into PageInfo
 */
public class JumpManager {

    /**
     * 得到连接信息
     *
     * @param link 连接
     */
    public static PageInfo getLinkInfo(String link) {
        // Null or empty links, and links with neither prefix, return null.
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        PageInfo pageInfo = null;
        if (link.startsWith("http")) {
            pageInfo = new PageInfo(PageInfo.PageInfoEnum.LINK, link);
        } else if (link.startsWith("/")) {
            if (link.contains("?")) {
                // Only one key/value pair is read: "/storyDetail?id=12" gives page "/storyDetail",
                // key "id" and value "12". "/page?flag" has no "=", so only the page name is kept.
                String[] pathAndQuery = link.split("\\?");
                String pageName = pathAndQuery[0];
                String[] keyValue = pathAndQuery.length > 1 ? pathAndQuery[1].split("=") : new String[0];
                if (keyValue.length > 1) {
                    pageInfo = new PageInfo(PageInfo.PageInfoEnum.PAGE, pageName, keyValue[0],
                            keyValue[1]);
                } else {
                    pageInfo = new PageInfo(PageInfo.PageInfoEnum.PAGE, pageName);
                }
            } else {
                pageInfo = new PageInfo(PageInfo.PageInfoEnum.PAGE, link);
            }
        }

        return pageInfo;
    }
}
