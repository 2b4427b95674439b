// Stand-in for the Umeng analytics SDK (not served by any registry): nothing is collected or sent.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}

    fun setLogEnabled(enabled: Boolean) {}

    fun setProcessEvent(enabled: Boolean) {}
}
