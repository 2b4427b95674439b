/*
 * Builds intents that open bundled HTML documents in WebBaiActivity, each with a title and an
 * asset file URL. It also shows the first-start privacy dialog. The consent outcome goes to the
 * caller's callbacks, and this object stores no consent state.
 */
package com.solneto.xbqsdk

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solneto.charginghubu1.BuildConfig
import com.solneto.charginghubu1.panorama.WebBaiActivity

/**
 * The app's documents (shipped as assets under docs/, shown in the in-app web screen) and the
 * privacy consent asked on first start.
 */
object XbqSdk {
    /**
     * True in debug builds, read from the generated BuildConfig.
     */
    val isDebug: Boolean = BuildConfig.DEBUG

    /**
     * All four document intents are built here, so they open the same screen with the same title
     * and url extras.
     */
    private fun documentIntent(context: Context, title: String, page: String): Intent =
        Intent(context, WebBaiActivity::class.java)
            .putExtra("title", title)
            .putExtra("url", "file:///android_asset/docs/$page")

    val userAgreementIntent: (Context) -> Intent = { documentIntent(it, "用户协议", "user_agreement.html") }

    val privacyIntent: (Context) -> Intent = { documentIntent(it, "隐私政策", "privacy.html") }

    fun getPersonalInfoListIntent(context: Context): Intent =
        documentIntent(context, "已收集用户信息清单", "personal_info.html")

    fun getOtherSdkIntent(context: Context): Intent = documentIntent(context, "SDK共享清单", "sdk_list.html")

    /** Agree or disagree are the only ways out of the dialog. */
    fun showPrivacyDialog(activity: FragmentActivity, onAgree: () -> Unit, onDisagree: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage(
                "欢迎使用本应用！请您阅读并同意《用户协议》和《隐私政策》。我们会按照隐私政策收集和使用" +
                    "您的位置等信息，以便为您提供附近充电站查询和导航服务。"
            )
            .setCancelable(false)
            .setNeutralButton("查看隐私政策") { _, _ ->
                activity.startActivity(privacyIntent(activity))
                // Clicking a button dismisses the dialog, so it is rebuilt here with the same
                // callbacks and is waiting when the user comes back from the policy page.
                showPrivacyDialog(activity, onAgree, onDisagree)
            }
            .setNegativeButton("不同意") { _, _ -> onDisagree() }
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .show()
    }
}
