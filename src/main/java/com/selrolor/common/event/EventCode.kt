package com.selrolor.common.event

/**
 *events的定义
 */

object EventCode {
        /**
         * 取消微信支付
         */
        const val CODE_CANCEL_PAY_BY_WX = 0

        /**
         * 作品下架
         */
        const val CODE_STORY_OFF_SHELF = 1
}
