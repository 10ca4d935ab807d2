package com.selrolor.view.dialog

/**
 * Shown on the member page when the WeChat payment was cancelled: give up, or pay the order again.
 */
class PurchaseTipDialog : TipDialog() {
    private var close: (() -> Unit)? = null
    private var pay: (() -> Unit)? = null

    override val title = "支付未完成"
    override val content = "开通会员即可免费畅听会员作品，确定要放弃支付吗？"
    override val cancelText = "放弃"
    override val confirmText = "继续支付"

    fun onClose(block: () -> Unit): PurchaseTipDialog {
        close = block
        return this
    }

    fun onPay(block: () -> Unit): PurchaseTipDialog {
        pay = block
        return this
    }

    override fun onCancelClick() {
        close?.invoke()
    }

    override fun onConfirmClick() {
        pay?.invoke()
    }
}
