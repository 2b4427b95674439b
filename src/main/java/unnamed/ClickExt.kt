package unnamed

import android.view.View

/** Sets the view's click handler; the handler gets the clicked view. */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}
