/*
 * Base of the app's prompt dialogs: a subclass only supplies the title, content and button texts
 * as properties and overrides the click hooks. onCreateView inflates dialog_tip, then
 * onViewCreated reads the properties into its views. A subclass's getters are therefore evaluated
 * at that point, after the fragment is attached, so they may use resources.
 */
package com.selrolor.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selrolor.R

/**
 * A prompt (dialog_tip) with a title, a text and one or two buttons; both buttons close it first.
 * Without a cancel text there is only the confirm button.
 */
abstract class TipDialog : DialogFragment() {

    protected abstract val title: String
    protected abstract val content: String
    protected abstract val cancelText: String?
    protected abstract val confirmText: String

    /**
     * The default hooks do nothing, so a prompt that overrides neither just closes.
     */
    protected open fun onCancelClick() {}

    protected open fun onConfirmClick() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tip, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if dialog_tip lacks any of the four ids used here.
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<TextView>(R.id.tv_content)!!.text = content
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        cancel.text = cancelText
        cancel.visibility = if (cancelText == null) View.GONE else View.VISIBLE
        cancel.setOnClickListener {
            dismiss()
            onCancelClick()
        }
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)!!
        confirm.text = confirmText
        confirm.setOnClickListener {
            dismiss()
            onConfirmClick()
        }
    }
}
