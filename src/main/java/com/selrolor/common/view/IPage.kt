package com.selrolor.common.view

import com.blankj.utilcode.util.AppUtils

/**
 *页面总结规范
 */
interface IPage {
    /**
     * 每个页面都有自己的layout资源
     */
    val layoutId: Int

    /**
     * 页面数据逻辑单独写出来
     */
    fun initData()

    /**
     * 页面标题
     */
    fun setTitle(): String = AppUtils.getAppName()
}
