package unnamed

import android.app.Activity
import android.content.Intent
import com.solneto.charginghubu1.search.HubDetailActivity
import com.solneto.charginghubu1.utils.PoiWithPhone
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.TypedLatLng

object MapUtils {
    /**
     * Shows a point on the detail screen under [title]; [type] picks the info panel (none for
     * FavoriteActivity.DEFAULT_CODE). The detail screen opens at its own zoom.
     */
    fun showLocation(activity: Activity, latLng: TypedLatLng, zoom: Float, title: String, type: Int) {
        val poi = PoiBean().apply {
            name = title
            latitude = latLng.lat
            longitude = latLng.lng
            latlngType = latLng.type
        }
        activity.startActivity(
            Intent(activity, HubDetailActivity::class.java)
                .putExtra("poi", PoiWithPhone(poi, ""))
                .putExtra("type", type)
        )
    }
}
