// Stand-in for the UC crash SDK (not served by any registry): crashes are not reported.
package com.uc.crashsdk.export

import android.os.Bundle

class CrashApi private constructor() {
    fun updateCustomInfo(info: Bundle) {}

    companion object {
        private val instance = CrashApi()
        fun getInstance() = instance
    }
}
