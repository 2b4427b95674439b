// Stand-in for the maker's protection library (not served by any registry): the map page asks it
// for a token through the JS bridge; this one answers the app's package name.
package com.solneto.protection

import com.blankj.utilcode.util.AppUtils

object XbqProtection {
    fun method01(): String = AppUtils.getAppPackageName()
}
