/*
 * Supplies its layout and title to the toolbar base activity, then in initData wires two buttons
 * that end the pull-to-refresh and load-more states.
 */
package com.selrolor.activity

import android.widget.Button
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrolor.R
import com.selrolor.common.view.activity.BaseToolbarActivity

class AutoPayActivity : BaseToolbarActivity() {

    override val layoutId: Int = R.layout.activity_auto_pay

    override fun setTitle(): String = "自动续费管理"

    override fun initData() {
        // Each click looks the views up again, and !! throws if either id is missing from the
        // layout.
        findViewById<Button>(R.id.btn_refresh)!!.setOnClickListener { findViewById<SmartRefreshLayout>(R.id.srl)!!.finishRefresh() }
        findViewById<Button>(R.id.btn_load)!!.setOnClickListener { findViewById<SmartRefreshLayout>(R.id.srl)!!.finishLoadMore() }
    }

}
