package unnamed

import android.app.Activity
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** The map page's chrome client: the page's console goes to the log. */
class MapWebChromeClient(private val activity: Activity) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("xbqmap2d", "${activity.localClassName}: ${consoleMessage.message()}")
        return true
    }
}
