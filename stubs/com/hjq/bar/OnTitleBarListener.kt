// Stand-in for hjq TitleBar's listener (not served by any registry).
package com.hjq.bar

interface OnTitleBarListener {
    fun onBackClick() {}
    fun onTitleClick() {}
    fun onRightClick() {}
}
