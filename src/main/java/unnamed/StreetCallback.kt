/*
 * OkHttp callback that fills a street-message event with the request's outcome and posts it on the
 * default EventBus. Both paths post from OkHttp's worker thread.
 */
package unnamed

import com.solneto.charginghubu1.panorama.StreetMessageEvent
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Posts the street-id reply, or the failure, to WebBaiActivity through EventBus.
 */
class StreetCallback(private val event: StreetMessageEvent.Message) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        event.success = false
        EventBus.getDefault().post(event)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            // A non-2xx reply sets success to false but still carries its body text.
            event.success = it.isSuccessful
            event.result = it.body?.string()
        }
        EventBus.getDefault().post(event)
    }
}
