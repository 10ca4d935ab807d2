package com.selrolor.view.dialog

import com.selrolor.R

/**
 * Shown when leaving the recharge page: help with paying is had from the service account on
 * WeChat. Close leaves; the other button hands over the account's name, to be copied before WeChat
 * opens.
 */
class PurchaseWxDialog : TipDialog() {
    private var close: (() -> Unit)? = null
    private var openWx: ((String) -> Unit)? = null

    private val account: String
        get() = getString(R.string.s_wx_service_account)

    override val title = "支付遇到问题？"
    override val content: String
        get() = "添加客服微信：" + account + "，我们将为您处理"
    override val cancelText = "关闭"
    override val confirmText = "复制并打开微信"

    fun onClose(block: () -> Unit): PurchaseWxDialog {
        close = block
        return this
    }

    fun onOpenWx(block: (String) -> Unit): PurchaseWxDialog {
        openWx = block
        return this
    }

    override fun onCancelClick() {
        close?.invoke()
    }

    override fun onConfirmClick() {
        openWx?.invoke(account)
    }
}
