/*
 * Base activity that places every page under a shared toolbar. onCreate inflates the toolbar
 * layout into the window's content frame, sets the title from setTitle, inflates the subclass's
 * layoutId inside the DefaultView, runs initData, and then makes the back icon finish the
 * activity.
 */
package com.selrolor.common.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aib.view.DefaultView
import com.selrolor.common.R
import com.selrolor.common.view.IPage
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

/**
 * 提供包含topbar的页面
 */
abstract class BaseToolbarActivity : SwipeBackActivity(), IPage {
    /**
     * Runs last in onCreate, after the toolbar layout containing iv_back has been inflated.
     */
    private val close: () -> Unit = {
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { finish() }
    }

    lateinit var dv: DefaultView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout: FrameLayout = findViewById(android.R.id.content)!!
        LayoutInflater.from(this).inflate(R.layout.view_toolbar_with_content, layout, true)
        dv = findViewById<DefaultView>(R.id.dv_content)!!
        findViewById<TextView>(R.id.tv_title)!!.text = setTitle()
        LayoutInflater.from(this).inflate(layoutId, dv, true)
        // Called after the page layout is inflated, so subclasses can find their own views here.
        initData()
        close()
    }

    override fun setTitle(): String = super<IPage>.setTitle()

}
