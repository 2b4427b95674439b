package unnamed

import android.view.View
import com.solneto.charginghubu1.MapHost

/** Zoom buttons of a map screen; action 1 animates the zoom. */
class ZoomInClickListener(private val action: Int, private val host: MapHost) : View.OnClickListener {
    override fun onClick(v: View) {
        host.map2dBridge.zoomIn(action == 1)
    }
}

class ZoomOutClickListener(private val action: Int, private val host: MapHost) : View.OnClickListener {
    override fun onClick(v: View) {
        host.map2dBridge.zoomOut(action == 1)
    }
}
