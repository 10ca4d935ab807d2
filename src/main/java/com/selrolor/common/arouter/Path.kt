/*
 * Holds route path strings, each built at compile time by prefixing a page class name with the app
 * module segment, so they can be used in annotations.
 */
package com.selrolor.common.arouter

object Path {
    /**
     * Shared prefix: changing it changes every route below, for example SEARCH_RECORD becomes
     * /app/SearchRecordFragment.
     */
    private const val MODULE_APP = "/app/"

    //相关页面
    /**
     * 发布弹幕小组件
     */
    const val SHORT_COMMENT = MODULE_APP + "PlayerShortCommentFragment"
    /**
     * 搜索记录
     */
    const val SEARCH_RECORD = MODULE_APP + "SearchRecordFragment"
    /**
     * 发布评论回复
     */
    const val COMMENT_REPLY = MODULE_APP + "CommentReplyFragment"
    /**
     * 发布评论赞赏
     */
    const val COMMENT_PRAISE = MODULE_APP + "CommentPraiseFragment"
    /**
     *订单列表
     */
    const val ORDER_LIST = MODULE_APP + "OrderListFragment"

    //主页面
    const val MAIN = MODULE_APP + "MainActivity"
    //播放
    const val PLAY_PAGE = MODULE_APP + "PlayNewActivity"

    //分类
    const val TAB_CLASSIFY = MODULE_APP + "ClassifyFragment"

    //播放页面
    const val TAB_PLAYER_PAGE = MODULE_APP + "PlayerFragment"
}
