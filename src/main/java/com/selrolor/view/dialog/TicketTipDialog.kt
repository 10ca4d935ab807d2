package com.selrolor.view.dialog

/**
 * Shown on the ticket page when the WeChat payment was cancelled: give up, or pay the order again.
 */
class TicketTipDialog : TipDialog() {
    private var close: (() -> Unit)? = null
    private var pay: (() -> Unit)? = null

    override val title = "支付未完成"
    override val content = "听书券可用于收听付费作品，确定要放弃支付吗？"
    override val cancelText = "放弃"
    override val confirmText = "继续支付"

    fun onClose(block: () -> Unit): TicketTipDialog {
        close = block
        return this
    }

    fun onPay(block: () -> Unit): TicketTipDialog {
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
