/*
 * Runtime-permission helpers: check that every listed permission is granted, build the intent for
 * the app's system settings page, and wrap a non-cancelable two-button AlertDialog for rationale
 * text. ActivityLauncher starts an activity for a result through an ActivityWrapper.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionHelper {
    /**
     * all returns true for an empty list, so asking for no permissions counts as granted.
     */
    fun hasPermissions(context: Context, permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The app's page in the system settings, where denied permissions can be granted. */
    fun settingsIntent(activity: Activity, permissions: List<String>?): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))

    /** The rationale shown before a permission request. */
    fun showMessageDialog(
        activity: Activity,
        title: String,
        message: String,
        okText: String,
        cancelText: String,
        onOk: (DialogInterface) -> Unit,
        onCancel: (DialogInterface) -> Unit,
    ) = MessageDialog(
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(okText) { dialog, _ -> onOk(dialog) }
            .setNegativeButton(cancelText) { dialog, _ -> onCancel(dialog) }
            .create()
    )

    /**
     * showMessageDialog only builds the dialog. Callers must call showDialog, and tapping either
     * button also dismisses it, as AlertDialog buttons do.
     */
    class MessageDialog(private val dialog: AlertDialog) {
        fun showDialog() = dialog.show()
    }
}

class ActivityWrapper(val activity: Activity)

object ActivityLauncher {
    /**
     * The result arrives in the wrapped activity's onActivityResult under requestCode.
     */
    fun startForResult(wrapper: ActivityWrapper, intent: Intent, requestCode: Int) {
        wrapper.activity.startActivityForResult(intent, requestCode)
    }
}
