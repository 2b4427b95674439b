package unnamed

import com.blankj.utilcode.util.AppUtils
import com.umeng.umcrash.UMCrashCallback

/** Extra text attached to crash reports: the app's version. */
class UmCrashCallback : UMCrashCallback {
    override fun onCallback(): String = "version=${AppUtils.getAppVersionName()}"
}
