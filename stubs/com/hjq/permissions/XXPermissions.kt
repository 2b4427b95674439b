// Stand-in for hjq XXPermissions (not served by any registry): it asks no system dialog and answers
// from the context's real permission state: granted when every permission is held, else denied.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

interface OnPermissionCallback {
    fun onGranted(permissions: ArrayList<String>?, allGranted: Boolean)
    fun onDenied(permissions: ArrayList<String>?, doNotAskAgain: Boolean) {}
}

class XXPermissions(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filterTo(ArrayList()) {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
        } else {
            callback.onDenied(denied, false)
        }
    }
}
