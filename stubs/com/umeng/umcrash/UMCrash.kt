// Stand-in for the Umeng crash SDK (not served by any registry): crashes are not reported.
package com.umeng.umcrash

interface UMCrashCallback {
    fun onCallback(): String
}

object UMCrash {
    fun registerUMCrashCallback(callback: UMCrashCallback) {}
}
