/*
 * Gates SDK start-up on privacy consent. showPrivacy checks a stored consent flag. Once consent is
 * stored or given in the dialog, it runs initSdks and then onAgree, and declining finishes the
 * activity. initSdks stores consent and then sets up logging, dialogs, analytics and crash
 * reporting in sequence.
 */
package com.solneto.xbqsdk.core.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.DialogX
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.solneto.xbqsdk.XbqSdk
import unnamed.UmCrashCallback

fun FragmentActivity.initSdks() {
    // commit writes synchronously, so later launches take the fast path in showPrivacy even if a
    // step below throws.
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putBoolean("IS_AGREE_PRIVACY", true)
        .commit()

    val logConfig = LogUtils.getConfig()
    if (StringUtils.isSpace("lhp")) {
        logConfig.setGlobalTag("")
    } else {
        logConfig.setGlobalTag("lhp")
    }
    logConfig.setBorderSwitch(false)
    // Both log switches come from the "logConfig" preferences; logging defaults to on, and file
    // logging defaults to the debug flag.
    logConfig.setLogSwitch(SPUtils.getInstance("logConfig").getBoolean("enableLog", true))
    logConfig.setLog2FileSwitch(SPUtils.getInstance("logConfig").getBoolean("enableLog2File", XbqSdk.isDebug))
    DialogX.init(applicationContext)
    // App key and channel are read from manifest meta-data, and channel 360 is passed as q360.
    UMConfigure.init(
        applicationContext,
        MetaDataUtils.getMetaDataInApp("UMENG_APPKEY"),
        MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
            .let { if ("360" == it) "q360" else it },
        UMConfigure.DEVICE_TYPE_PHONE,
        ""
    )
    UMConfigure.setLogEnabled(XbqSdk.isDebug)

    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

    MobclickAgent.setCatchUncaughtExceptions(true)

    UMConfigure.setProcessEvent(true)

    val extraInfo = Bundle()
    extraInfo.putBoolean("mCallNativeDefaultHandler", true)
    CrashApi.getInstance().updateCustomInfo(extraInfo)
    UMCrash.registerUMCrashCallback(UmCrashCallback())
}

fun FragmentActivity.showPrivacy(onAgree: () -> Unit) {
    // Consent is already stored, so the SDKs start and the flow continues without the dialog.
    if (getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("IS_AGREE_PRIVACY", false)) {
        initSdks()
        onAgree()
        return
    }
    XbqSdk.showPrivacyDialog(this@showPrivacy, {
        initSdks()
        onAgree()
    }, {
        finish()
    })
}
