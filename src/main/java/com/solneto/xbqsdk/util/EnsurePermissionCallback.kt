/*
 * Reacts to the result of a permission request. Every callback first dismisses the popup that was
 * shown while asking. A full grant then runs the optional success action, and a partial grant only
 * shows a toast.
 */
package com.solneto.xbqsdk.util

import android.app.Activity
import android.widget.PopupWindow
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import unnamed.ActivityLauncher
import unnamed.ActivityWrapper
import unnamed.PermissionHelper

class EnsurePermissionCallback(
    private val window: PopupWindow,
    private val onAllGranted: (() -> Unit)?,
    private val onDenied: ((MutableList<String>?) -> Unit)?,
    private val activity: Activity
) : OnPermissionCallback {
    override fun onGranted(
        permissions: ArrayList<String>?,
        allGranted: Boolean
    ) {
        window.dismiss()
        if (allGranted) {
            onAllGranted?.invoke()
        } else {
            ToastUtils.showShort("部分权限未正常授予")
        }
    }

    override fun onDenied(
        permissions: ArrayList<String>?,
        doNotAskAgain: Boolean
    ) {
        window.dismiss()
        onDenied?.invoke(permissions)
        // A permanent denial cannot be asked again in the app, so the user is sent to the settings
        // screen for these permissions with request code 1025.
        if (doNotAskAgain) {
            ToastUtils.showShort("被永久拒绝授权，请手动授予权限")
            val intent = PermissionHelper.settingsIntent(activity, permissions)
            ActivityLauncher.startForResult(ActivityWrapper(activity), intent, 1025)
        }
    }
}
