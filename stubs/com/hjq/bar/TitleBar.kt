// Stand-in for hjq TitleBar (not served by any registry): a bar with a back button on the left and
// a title in the middle; clicks go to the OnTitleBarListener.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var listener: OnTitleBarListener? = null
    private val backView = TextView(context).apply {
        text = "‹ 返回"
        textSize = 16f
        setPadding(32, 0, 32, 0)
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener { listener?.onBackClick() }
    }
    private val titleView = TextView(context).apply {
        textSize = 18f
        setOnClickListener { listener?.onTitleClick() }
    }

    init {
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "title")?.let { titleView.text = it }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?) {
        this.listener = listener
    }
}
