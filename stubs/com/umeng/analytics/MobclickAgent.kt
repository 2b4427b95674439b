// Stand-in for the Umeng analytics SDK (not served by any registry): nothing is collected or sent.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    fun setPageCollectionMode(mode: PageMode) {}

    fun setCatchUncaughtExceptions(enabled: Boolean) {}
}
