/*
 * Makes an action wait for runtime permissions. If none are needed or all are already held, the
 * action runs at once; otherwise an explanation dialog is shown first. Confirming that dialog pins
 * a message popup to the top of the screen and requests the permissions through XXPermissions. The
 * popup is handed to EnsurePermissionCallback, which closes it once the request resolves.
 */
package com.solneto.xbqsdk.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.permissions.XXPermissions
import com.solneto.xbqsdk.R
import unnamed.PermissionHelper

//申请权限的顶部弹窗
fun Activity.ensurePermission(
    permissions: Array<String>,
    message: String,
    onAllGranted: () -> Unit
) {
    val onDenied: ((MutableList<String>?) -> Unit)? = null
    // An empty array counts as all granted, so the action runs without any dialog.
    if (permissions.isEmpty()) {
        onAllGranted.invoke()
    } else if (PermissionHelper.hasPermissions(this, listOf(*permissions))) {
        onAllGranted.invoke()
    } else {
        PermissionHelper.showMessageDialog(
            this,
            "权限申请说明",
            message,
            "去授权",
            "取消",
            {
                //顶部弹窗，记录下方便在授权成功时关闭权限弹窗
                val rootView = findViewById<View>(android.R.id.content)
                val contentView = View.inflate(
                    rootView.context,
                    R.layout.xbq_permission_popup_message,
                    null
                )
                contentView.findViewById<TextView>(R.id.tvMessage).text = message
                val window = PopupWindow(
                    contentView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // The popup is anchored at the top of the content root while the request is
                // pending, and the callback dismisses it in every outcome.
                window.showAtLocation(rootView, Gravity.TOP, 0, 0)
                val permissionsBuilder = XXPermissions(this)
                permissions.toList().forEach { permission ->
                    permissionsBuilder.permission(permission)
                }
                permissionsBuilder.request(
                    EnsurePermissionCallback(
                        window,
                        onAllGranted,
                        null,
                        this
                    )
                )
                // The explanation dialog closes right after the request starts, while the top
                // popup stays until the callback runs.
                it.dismiss()
            },
            {
                val permitList = mutableListOf<String>()
                permissions.forEach { permission ->
                    if (!PermissionHelper.hasPermissions(this, listOf(permission))) {
                        permitList.add(permission)
                    }
                }
                onDenied?.invoke(permitList)
                it.dismiss()
            }
        ).showDialog()
    }
}
