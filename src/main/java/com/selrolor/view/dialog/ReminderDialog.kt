package com.selrolor.view.dialog

/**
 * The answer to urging an update of a story.
 */
class ReminderDialog : TipDialog() {
    private var msg: String = ""

    override val title = "催更"
    override val content: String
        get() = msg
    override val cancelText: String? = null
    override val confirmText = "知道了"

    fun setMsg(msg: String): ReminderDialog {
        this.msg = msg
        return this
    }
}
