/*
 * Shares the app through the system chooser, using the download URL from the saved server configs;
 * the URL defaults to empty.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.net.constants.SysConfigEnum

object AppShareHelper {
    /** Shares the app's name and download address through the system share sheet. */
    fun shareApp(context: Context) {
        // With no URL the text ends in a space, which trim removes.
        val url = UserSession.getConfig(SysConfigEnum.APP_DOWNLOAD_URL.name, "")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "推荐你使用「${AppUtils.getAppName()}」 $url".trim())
        // NEW_TASK lets a non-activity context start the chooser.
        context.startActivity(Intent.createChooser(send, "分享应用").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
