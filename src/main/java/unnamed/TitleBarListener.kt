package unnamed

import android.app.Activity
import com.hjq.bar.OnTitleBarListener

/** The title bar's back closes the screen. */
class TitleBarListener(private val activity: Activity) : OnTitleBarListener {
    override fun onBackClick() {
        activity.finish()
    }
}
