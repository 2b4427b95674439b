/*
 * Builds AlertDialogs that can't be cancelled: a confirm dialog whose OK button dismisses it and
 * then runs an optional callback, and an info dialog with a single OK button. The Fragment
 * versions forward to these through requireContext(), which throws if the fragment is not
 * attached.
 */
package com.solneto.charginghubu1.utils

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment

fun Context.showTextDialog(
    title: String,
    content: String,
    okButtonText: String,
    cancelButtonText: String = "取消",
    onOkButtonClickCallback: (() -> Unit)? = null
) {
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(content)
        setPositiveButton(okButtonText) { dialog, _ ->
            dialog.dismiss()
            // The callback runs after dismissal, and the cancel button only closes the dialog.
            onOkButtonClickCallback?.invoke()
        }
        setNegativeButton(cancelButtonText) { dialog, _ ->
            dialog.dismiss()
        }
        setCancelable(false)
        show()
    }
}

fun Context.showTextInfo(title: String, content: String, okButtonText: String) {
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(content)
        setPositiveButton(okButtonText) { dialog, _ ->
            dialog.dismiss()
        }
        setCancelable(false)
        show()
    }
}

/**
 * Unlike the Context version, this one requires the callback.
 */
fun Fragment.showTextDialog(
    title: String,
    content: String,
    okButtonText: String,
    cancelButtonText: String = "取消",
    onOkButtonClickCallback: () -> Unit
) {
    requireContext().showTextDialog(
        title, content, okButtonText, cancelButtonText, onOkButtonClickCallback
    )
}

fun Fragment.showTextInfo(title: String, content: String, okButtonText: String) {
    requireContext().showTextInfo(title, content, okButtonText)
}
