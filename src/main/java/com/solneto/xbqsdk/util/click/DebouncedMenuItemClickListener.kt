/*
 * Filters toolbar menu clicks so subclasses get onDebouncedClick only for the first click or for
 * one at least 300 ms after the previous click.
 */
package com.solneto.xbqsdk.util.click

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

abstract class DebouncedMenuItemClickListener : Toolbar.OnMenuItemClickListener {
    //两次点击的间隔时间 单位毫秒
    private val delayMillis = 300L
    private var lastClickTime = -1L

    final override fun onMenuItemClick(item: MenuItem): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == -1L || currentTime >= lastClickTime + delayMillis) {
            onDebouncedClick(item)
        }
        // This is updated even for dropped clicks, so taps every 200 ms stay ignored.
        lastClickTime = currentTime
        return true
    }

    abstract fun onDebouncedClick(item: MenuItem)
}
