/*
 * Small Context and Fragment helpers: a run-once guard stored in SharedPreferences, a first-time
 * tip about tapping the map, and progress dialogs that outside touches don't close, so the caller
 * must dismiss them.
 */
package com.solneto.charginghubu1.utils

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils

fun Context.ensureFirst(name: String, callback: () -> Unit) {
    val alreadyShown = SPUtils.getInstance().getBoolean(name, false)
    if (!alreadyShown) {
        callback.invoke()
        // The flag is written only after the callback returns, so a callback that throws runs
        // again on the next call.
        SPUtils.getInstance().put(name, true)
    }
}

fun Context.showNewFeatureTip() {
    ensureFirst("NewFeatureShown") {
        showTextInfo("新功能", "点击地图上任意一点即可查看街景，部分地点无街景， 点击右侧开启按钮即可开启和关闭该功能", "我知道了")
    }
}

fun Context.showLoading(msg: String = "加载中..."): ProgressDialog {
    val progressDialog = ProgressDialog(this).apply {
        setMessage(msg)
        setCanceledOnTouchOutside(false)
    }
    progressDialog.show()
    return progressDialog
}

fun Fragment.showLoading(msg: String = "加载中..."): ProgressDialog {
    val progressDialog = ProgressDialog(requireContext()).apply {
        setMessage(msg)
        setCanceledOnTouchOutside(false)
    }
    progressDialog.show()
    return progressDialog
}
