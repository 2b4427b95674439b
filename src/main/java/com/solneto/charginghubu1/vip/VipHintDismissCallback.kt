/*
 * Dismiss callback for CustomDialog that only runs the base handling and adds nothing.
 */
package com.solneto.charginghubu1.vip

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class VipHintDismissCallback : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
    }
}
