/*
 * Extension functions on Context that gate an action behind runtime permissions and report whether
 * GPS is on. Each ensure function runs onGrant at once when isGranted reports the permissions
 * held. Otherwise it shows a confirm dialog whose lambda requests them, and the callback runs
 * onGrant only on a full grant.
 */
package com.solneto.charginghubu1.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.ToastUtils
import unnamed.ArrayHelper
import unnamed.DialogHelper
import unnamed.PermissionCallback
import unnamed.PermissionConstants
import unnamed.PermissionRequester

/**
 * 引导用户授予定位权限
 * @param onGrant 权限授予成功后执行的操作
 */
fun Context.ensureLocationPermission(message: String, onGrant: () -> Unit) {
    // When isGranted reports both coarse and fine location, onGrant runs synchronously and no
    // dialog appears.
    if (PermissionRequester.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
        onGrant.invoke()
    } else {
        // The requester is built and fired only inside the dialog lambda, so the caller's message
        // is shown before any system prompt.
        DialogHelper.showConfirmDialog(this, message,"去授权","取消") {
            val requester = PermissionRequester(this)
            requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            requester.permission(Manifest.permission.ACCESS_FINE_LOCATION)
            requester.request(object :PermissionCallback{
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // When never is true, the denied list goes to startPermissionActivity instead
                    // of asking again; an ordinary denial only toasts, and onGrant is not run.
                    if (never){
                        ToastUtils.showShort("被永久拒绝授权，请手动授予权限")
                        PermissionRequester.startPermissionActivity(this@ensureLocationPermission,permissions)
                    }else{
                        ToastUtils.showShort("获取权限失败")
                    }
                }

                override fun onGranted(all: Boolean) {
                    if (all) {
                        onGrant.invoke()
                    } else {
                        ToastUtils.showShort("部分权限未正常授予")
                    }
                }
            })
        }
    }
}

fun Context.ensureStorageAndLocationPermission(onGrant: () -> Unit) {
    // The dialog is skipped only when isGranted reports all four permissions, and its message is
    // fixed here rather than passed in.
    if (PermissionRequester.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
        onGrant.invoke()
    } else {
        DialogHelper.showConfirmDialog(this, "为了您能够正常使用导航功能,需要授予存储权限和定位权限","去授权","取消") {
            val requester = PermissionRequester(this)
            requester.permissions(ArrayHelper.flatten(PermissionConstants.Group.STORAGE))
            requester.permission(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
            requester.request(object :PermissionCallback{
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // Unlike ensureLocationPermission, an ordinary denial or a partial grant ends
                    // silently here, with no toast and no onGrant.
                    if (never){
                        PermissionRequester.startPermissionActivity(this@ensureStorageAndLocationPermission,permissions)
                    }
                }

                override fun onGranted(all: Boolean) {
                    if (all) {
                        onGrant.invoke()
                    }
                }
            })
        }
    }
}

/**
 * 检查GPS是否已打开
 */
fun Context.isLocationEnabled(): Boolean {
    // Only the GPS provider is checked, so a device locating through the network alone yields
    // false.
    return (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
}
