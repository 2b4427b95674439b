/*
 * Dismiss callback for CustomDialog that runs the base handling first and then invokes the
 * supplied callback on every dismissal.
 */
package com.solneto.charginghubu1.vip

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class VipHintDismissCallbackWithAction(val callback: () -> Unit) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        callback()
    }
}
