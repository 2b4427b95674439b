package com.solneto.xbqsdk.core.ext

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dlmf.cdz.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.solneto.charginghubu1.databinding.DialogVipHintBinding
import com.solneto.charginghubu1.vip.VipHintDismissCallbackWithAction
import com.solneto.xbqsdk.core.ui.vip.XbqVipActivity
import unnamed.UserSession

/**
 * What a gated action does once the free trials are spent: a user with [feature] goes on at
 * once; anyone else gets the VIP hint dialog, whose yes opens the purchase screen, and the gated
 * callback does not run.
 */
fun ensureFeatureAction(
    feature: String,
    callback: () -> Unit,
    activity: Activity,
    featureKey: String
): (Activity) -> Unit = action@{
    if (UserSession.hasFeature(feature)) {
        callback()
        return@action
    }
    showHintDialog(activity, "免费试用次数已用完，开通会员后即可继续使用该功能", {}) {
        activity.startActivity(
            Intent(activity, XbqVipActivity::class.java)
                .putExtra(XbqVipActivity.EXTRA_FEATURE, feature)
                .putExtra(XbqVipActivity.EXTRA_FEATURE_KEY, featureKey)
        )
    }
}

/**
 * The dialog shown when a non-VIP user zooms past the free limit; onDismiss runs however it
 * closes, onYes when the user chooses to see more.
 */
fun showLimitDialog(activity: Activity, onDismiss: () -> Unit, onYes: () -> Unit): CustomDialog =
    showHintDialog(activity, "已达到非会员可查看的最大缩放级别，开通会员可查看更多细节", onDismiss, onYes)

private fun showHintDialog(
    activity: Activity,
    message: String,
    onDismiss: () -> Unit,
    onYes: () -> Unit
): CustomDialog = CustomDialog.build()
    .setMaskColor(0x88000000.toInt())
    .setCancelable(true)
    .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_vip_hint) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val binding = DialogVipHintBinding.bind(v)
            binding.tvMessage.text = message
            binding.btnNo.setOnClickListener { dialog.dismiss() }
            binding.btnYes.setOnClickListener {
                dialog.dismiss()
                onYes()
            }
        }
    })
    .setDialogLifecycleCallback(VipHintDismissCallbackWithAction(onDismiss))
    .show(activity)
