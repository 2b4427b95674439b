/*
 * Connects Kotlin code to a map page in an Android WebView that defines a global xbqmap2d object,
 * in both directions. Outgoing calls build JavaScript source text, with arguments serialized by
 * Gson and coordinates converted to WGS-84. They hand that text to the host's WebCallback.
 * Incoming calls from the page arrive through the @JavascriptInterface methods and are forwarded
 * to the same callback, or answered with fallback values when none is set. The callback and the
 * volatile isMapLoaded flag are the shared state: eval skips scripts until the page calls
 * onMapLoaded, while the suspend getters wait for that call for up to five minutes.
 */
package com.solneto.xbqmap2d

import android.util.Log
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.google.gson.Gson
import com.solneto.protection.XbqProtection
import com.solneto.xbqmaputils.CoordConverter
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.TypedLatLng

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Keep
class XbqMap2DBridge @Inject constructor() {
    /**
     * Limit for waitForMapLoaded in milliseconds: 5 × 60 × 1000 = 300,000 ms.
     */
    private val TIME_OUT_MILLS = 5 * 60 * 1000
    /**
     * One Gson instance serializes arguments into script text and parses the results of
     * evalWithValue; getGson exposes it.
     */
    private val gson = Gson()
    /**
     * With no callback set, eval does nothing, evalWithValue returns "", and the page-facing
     * getters return their fallback values.
     */
    private var webCallback: WebCallback? = null

    @Volatile
    private var isMapLoaded = false

    fun getGson(): Gson {
        return gson
    }

    fun setWebCallback(webCallback: WebCallback?) {
        this.webCallback = webCallback
    }

    fun getWebCallback(): WebCallback? {
        return webCallback
    }

    /**
     * Scripts sent before the page reports onMapLoaded are dropped, not queued, so an overlay
     * added that early does not reach the page.
     */
    fun eval(script: String) {
        if (!isMapLoaded) {
            return
        }
        webCallback?.evalScript(script)
    }

    /**
     * Waits for the map first, but the Boolean from waitForMapLoaded is not checked, so after a
     * five-minute timeout the script is still sent to the callback.
     */
    suspend fun evalWithValue(script: String): String {
        waitForMapLoaded()
        return webCallback?.evalWithValue2(script) ?: ""
    }

    /**
     * Returns whatever XbqProtection.method01 gives, unchanged, and logs each call under the tag
     * "XbqMap2D".
     */
    @JavascriptInterface
    fun method01(): String {
        val result = XbqProtection.method01()
        Log.d("XbqMap2D", "method01 called")
        return result
    }

    /**
     * The page-facing getters from here on answer from the host callback; without one they return
     * "" or false, except where a different fallback is written out.
     */
    @JavascriptInterface
    fun getMarket(): String {
        return webCallback?.getMarket2() ?: ""
    }

    @JavascriptInterface
    fun getPackageName(): String {
        return webCallback?.getPackageName() ?: ""
    }

    @JavascriptInterface
    fun isFree(): Boolean {
        return webCallback?.isFree2() ?: false
    }

    @JavascriptInterface
    fun isVip(): Boolean {
        return webCallback?.isVip2() ?: false
    }

    /**
     * The flag is set before the host is notified, so scripts the host sends from inside
     * onMapLoaded2 already pass eval's check.
     */
    @JavascriptInterface
    fun onMapLoaded() {
        isMapLoaded = true
        webCallback?.onMapLoaded2()
    }

    /**
     * The fast path returns without switching dispatchers. Otherwise the method polls every 50 ms
     * on Dispatchers.Default. After 6000 polls waitTime is 300,000, which is not yet over the
     * limit; the next poll makes it 300,050 and returns false. Cancelling the calling coroutine
     * ends the wait at a delay.
     */
    suspend fun waitForMapLoaded(): Boolean {
        if (isMapLoaded) {
            return true
        }
        return withContext(Dispatchers.Default) {
            var waitTime = 0
            while (!isMapLoaded()) {
                delay(50)
                waitTime += 50
                if (waitTime > TIME_OUT_MILLS) {
                    return@withContext false
                }
            }
            return@withContext true
        }
    }

    fun isMapLoaded(): Boolean {
        return isMapLoaded
    }

    //<editor-fold desc="getter">
    suspend fun getCenter(): LlatLng {
        // The page's result is parsed as JSON into LlatLng; any exception while parsing gives a
        // default-constructed LlatLng instead.
        val result = evalWithValue("xbqmap2d.getCenter();")
        return try {
            gson.fromJson(result, LlatLng::class.java)
        } catch (e: Exception) {
            LlatLng()
        }
    }

    suspend fun getZoom(): Int {
        // An empty result (no callback) or a non-numeric one gives 0; a fractional zoom is truncated.
        return evalWithValue("xbqmap2d.getZoom();").toDoubleOrNull()?.toInt() ?: 0
    }

    /**
     * Returns the page's text as it is; with no callback this is "".
     */
    suspend fun getMapType(): String {
        return evalWithValue("xbqmap2d.getMapType();")
    }

    /**
     * Same parsing pattern as getCenter; a failed parse gives LBounds(0, 0, 0, 0).
     */
    suspend fun getBounds(): LBounds {
        val result = evalWithValue("xbqmap2d.getBounds();")
        return try {
            gson.fromJson(result, LBounds::class.java)
        } catch (e: Exception) {
            LBounds(0, 0, 0, 0)
        }
    }
    //</editor-fold>

    //<editor-fold desc="javascript intf">
    @JavascriptInterface
    fun getMapProvider(): String {
        // The fallback "google" matches the default of getMapProvider2, so the page sees the same
        // value with or without a callback.
        return webCallback?.getMapProvider2() ?: "google"
    }

    @JavascriptInterface
    fun getGoogleCoordType(): String {
        return webCallback?.getGoogleCoordType2() ?: ""
    }

    @JavascriptInterface
    fun getGoogleMapUrl(): String {
        return webCallback?.getGoogleMapUrl2() ?: ""
    }

    @JavascriptInterface
    fun isHybridLayer(): Boolean {
        return webCallback?.isHybridLayer2() ?: false
    }

    @JavascriptInterface
    fun getTileProvider(): String {
        // The fallback is the single comma-separated string "google,zkxt,gaode,null", the same as
        // the default of getTileProvider2; its last entry is the literal text null.
        return webCallback?.getTileProvider2() ?: ("google" + "," + "zkxt" + "," + "gaode" + "," + "null")
    }

    /**
     * This method and the event callbacks below run on a WebView background thread, so host
     * implementations that touch views must switch to the main thread themselves.
     */
    @JavascriptInterface
    fun onMarkerClick(markerId: String, lat: Double, lng: Double) {
        webCallback?.onMarkerClick2(markerId)
    }

    @JavascriptInterface
    fun onCircleMarkerClick(id: String) {
        webCallback?.onCircleMarkerClick2(id)
    }

    @JavascriptInterface
    fun onCircleClick(id: String) {
        webCallback?.onCircleClick2(id)
    }

    @JavascriptInterface
    fun onPolygonClick(id: String) {
        webCallback?.onPolygonClick2(id)
    }


    @JavascriptInterface
    fun onPolylineClick(id: String) {
        webCallback?.onPolylineClick2(id)
    }

    @JavascriptInterface
    fun onRectangleClick(id: String) {
        webCallback?.onRectangleClick2(id)
    }

    @JavascriptInterface
    fun onLocationClick(lat: Double, lng: Double) {
        webCallback?.onLocationClick2()
    }

    @JavascriptInterface
    fun onScreenShotComplete(id: String, imgType: String, imgBase64Data: String) {
        // All three strings are passed on unchanged; the image arrives as one Base64 string, which
        // can be large.
        webCallback?.onScreenShotComplete2(id, imgType, imgBase64Data)
    }

    @JavascriptInterface
    fun onMaxZoom() {
        webCallback?.onMaxZoom2()
    }

    @JavascriptInterface
    fun onZoomEnd(zoom: Int) {
        webCallback?.onZoomEnd2()
    }
    //</editor-fold>

    //<editor-fold desc="add">
    fun addRectangle(
        id: String,
        latlngBounds: LlatLngBounds,
        latLngType: LatLngType,
        option: LPolylineOption? = null
    ) {
        // Only the two corners are converted from GCJ02 or BD09 to WGS-84; any other LatLngType
        // passes through exactly as given.
        val bounds = when (latLngType) {
            LatLngType.GCJ02 -> {
                val newCorner1 = CoordConverter.gcj02ToWgs84(latlngBounds.corner1.lat, latlngBounds.corner1.lng)
                val newCorner2 = CoordConverter.gcj02ToWgs84(latlngBounds.corner2.lat, latlngBounds.corner2.lng)
                LlatLngBounds(
                    newCorner1.lat,
                    newCorner1.lng,
                    newCorner2.lat,
                    newCorner2.lng
                )
            }

            LatLngType.BD09 -> {
                val newCorner1 = CoordConverter.bd09ToWgs84(latlngBounds.corner1.lat, latlngBounds.corner1.lng)
                val newCorner2 = CoordConverter.bd09ToWgs84(latlngBounds.corner2.lat, latlngBounds.corner2.lng)
                LlatLngBounds(
                    newCorner1.lat,
                    newCorner1.lng,
                    newCorner2.lat,
                    newCorner2.lng
                )
            }

            else -> {
                latlngBounds
            }
        }
        // A null option is interpolated as the text null. For example, addRectangle("r1", b,
        // LatLngType.WGS84) sends xbqmap2d.addRectangle('r1',{...},null); with b's Gson JSON in
        // place of {...}.
        eval("xbqmap2d.addRectangle('${id}',${gson.toJson(bounds)},${option?.let { gson.toJson(it) }});")
    }

    fun addPolygon(
        id: String,
        latlngs: List<LlatLng>,
        latLngType: LatLngType,
        option: LPolylineOption? = null
    ) {
        // Converts each point on its own with the same rules as addRectangle; map keeps the order
        // and count, so an empty list is sent as [].
        val points = when (latLngType) {
            LatLngType.GCJ02 -> latlngs.map {
                val newPos = CoordConverter.gcj02ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            LatLngType.BD09 -> latlngs.map {
                val newPos = CoordConverter.bd09ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            else -> latlngs
        }
        eval("xbqmap2d.addPolygon('${id}',${gson.toJson(points)},${option?.let { gson.toJson(it) }});")
    }

    fun addPolygonWithLabels(
        id: String,
        latlngs: List<LlatLng>,
        latLngType: LatLngType,
        option: LPolygonWithLabelsOption? = null
    ) {
        // Converts the points the same way as addPolygon; only the option type and the JavaScript
        // function called differ.
        val points = when (latLngType) {
            LatLngType.GCJ02 -> latlngs.map {
                val newPos = CoordConverter.gcj02ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            LatLngType.BD09 -> latlngs.map {
                val newPos = CoordConverter.bd09ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            else -> latlngs
        }
        eval("xbqmap2d.addPolygonWithLabels('${id}',${gson.toJson(points)},${option?.let { gson.toJson(it) }});")
    }

    fun addCircle(id: String, latlng: TypedLatLng, option: LCircleOption? = null) {
        // TypedLatLng converts itself through toWgs84, so unlike the list-based methods this one
        // takes no LatLngType.
        eval("xbqmap2d.addCircle('${id}',${gson.toJson(latlng.toWgs84())},${option?.let { gson.toJson(it) }});")
    }

    fun addCircleMarker(id: String, latlng: TypedLatLng, option: LCircleMarkerOption? = null) {
        eval("xbqmap2d.addCircleMarker('${id}',${gson.toJson(latlng.toWgs84())},${option?.let { gson.toJson(it) }});")
    }

    fun addPolylineWithLabels(
        id: String,
        latlngs: List<LlatLng>,
        latLngType: LatLngType,
        option: LPolylineWithLabelsOption? = null
    ) {
        // Converts the points the same way as addPolygon before calling addPolylineWithLabels in
        // the page.
        val points = when (latLngType) {
            LatLngType.GCJ02 -> latlngs.map {
                val newPos = CoordConverter.gcj02ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            LatLngType.BD09 -> latlngs.map {
                val newPos = CoordConverter.bd09ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            else -> latlngs
        }
        eval("xbqmap2d.addPolylineWithLabels('${id}',${gson.toJson(points)},${option?.let { gson.toJson(it) }});")
    }

    fun addPolyline(
        id: String,
        latlngs: List<LlatLng>,
        latLngType: LatLngType,
        option: LPolylineOption? = null
    ) {
        // Converts the points the same way as addPolygon before calling addPolyline in the page.
        val points = when (latLngType) {
            LatLngType.GCJ02 -> latlngs.map {
                val newPos = CoordConverter.gcj02ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            LatLngType.BD09 -> latlngs.map {
                val newPos = CoordConverter.bd09ToWgs84(it.lat, it.lng)
                LlatLng(newPos.lat, newPos.lng)
            }

            else -> latlngs
        }
        eval("xbqmap2d.addPolyline('${id}',${gson.toJson(points)},${option?.let { gson.toJson(it) }});")
    }

    fun addMarker(markerId: String, latlng: TypedLatLng, option: LMarkerOption? = null) {
        eval("xbqmap2d.addMarker('${markerId}',${gson.toJson(latlng.toWgs84())},${option?.let { gson.toJson(it) }});")
    }

    fun addMarkers(markers: List<LMarkerInfo>) {
        // No coordinate conversion happens here, unlike addMarker; each LMarkerInfo goes to the
        // page exactly as Gson serializes it.
        eval("xbqmap2d.addMarkers(${gson.toJson(markers)});")
    }
    //</editor-fold>

    //<editor-fold desc="clear">
    fun clearMarkers() {
        // Like every eval-based call, the clear and remove calls are dropped if they are made
        // before the map has loaded.
        eval("xbqmap2d.clearMarkers();")
    }

    fun clearCircleMarkers() {
        eval("xbqmap2d.clearCircleMarkers();")
    }

    fun clearCircles() {
        eval("xbqmap2d.clearCircles();")
    }

    fun clearPolygons() {
        eval("xbqmap2d.clearPolygons();")
    }

    fun clearPolylines() {
        eval("xbqmap2d.clearPolylines();")
    }

    fun clearRectangles() {
        eval("xbqmap2d.clearRectangles();")
    }

    fun clearAllOverlays() {
        eval("xbqmap2d.clearAllOverlays();")
    }
    //</editor-fold>

    //<editor-fold desc="remove">
    fun removeCircle(id: String) {
        eval("xbqmap2d.removeCircle('${id}');")
    }

    fun removeCircleMarker(id: String) {
        eval("xbqmap2d.removeCircleMarker('${id}');")
    }

    fun removeMarker(markerId: String) {
        eval("xbqmap2d.removeMarker('${markerId}');")
    }

    fun removePolygon(id: String) {
        eval("xbqmap2d.removePolygon('${id}');")
    }

    fun removePolyline(id: String) {
        eval("xbqmap2d.removePolyline('${id}');")
    }

    fun removeRectangle(id: String) {
        eval("xbqmap2d.removeRectangle('${id}');")
    }
    //</editor-fold>

    //<editor-fold desc="action">
    fun setMarkerRotate(markerId: String, rotate: Float, origin: String = "center center") {
        // rotate is written with Kotlin's Float text form, so 45f becomes 45.0 and very small
        // values become forms such as 1.0E-5, which is still a valid JavaScript number.
        eval("xbqmap2d.setMarkerRotate('${markerId}',${rotate},'${origin}');")
    }

    fun setMyLocationRotate(rotate: Float, origin: String = "center center") {
        eval("xbqmap2d.setMyLocationRotate(${rotate},'${origin}');")
    }

    fun screenShot(id: String, imgType: String) {
        eval("xbqmap2d.screenShot('${id}','${imgType}');")
    }

    fun setView(latLng: TypedLatLng, zoom: Int) {
        // The WGS-84 latitude, longitude and zoom are passed as bare numeric arguments, not as a
        // JSON object.
        val wgs84 = latLng.toWgs84()
        eval("xbqmap2d.setView(${wgs84.lat},${wgs84.lng},${zoom});")
    }

    fun setMyLocation(latlng: TypedLatLng, option: LMarkerOption? = null) {
        val wgs84 = latlng.toWgs84()
        eval("xbqmap2d.setMyLocation(${wgs84.lat},${wgs84.lng},${option?.let { gson.toJson(it) }});")
    }

    fun setMapType(mapType: String) {
        eval("xbqmap2d.setMapType('${mapType}');")
    }

    fun toggleMapType() {
        eval("xbqmap2d.toggleMapType();")
    }

    fun panTo(latlng: TypedLatLng, animate: Boolean = true) {
        val wgs84 = latlng.toWgs84()
        // animate is written as the text true or false, which JavaScript reads as a boolean
        // literal.
        eval("xbqmap2d.panTo(${wgs84.lat},${wgs84.lng},${animate});")
    }

    fun zoomTo(zoom: Int, animate: Boolean = true) {
        eval("xbqmap2d.zoomTo(${zoom},${animate});")
    }

    fun zoomIn(animate: Boolean = true) {
        eval("xbqmap2d.zoomIn(${animate});")
    }

    fun zoomOut(animate: Boolean = true) {
        eval("xbqmap2d.zoomOut(${animate});")
    }

    fun resetZoom() {
        eval("xbqmap2d.resetZoom();")
    }

    fun centerAndZoom(latLng: TypedLatLng, zoom: Int) {
        val wgs84 = latLng.toWgs84()
        eval("xbqmap2d.centerAndZoom(${wgs84.lat},${wgs84.lng},${zoom});")
    }
    //</editor-fold>

    //<editor-fold desc="popup">
    fun showPopup(
        popupId: String, latlng: TypedLatLng,
        content: String, option: LPopupOption? = null
    ) {
        // Only content goes through escapeContent, because it is free text placed inside a
        // single-quoted JavaScript string. For example, It's, a line break, then ok becomes the
        // source text It\'s\nok, which JavaScript reads back as the original text.
        eval("xbqmap2d.showPopup('${popupId}',${gson.toJson(latlng.toWgs84())},'${escapeContent(content)}',${option?.let { gson.toJson(it) }});")
    }

    fun closePopup(popupId: String) {
        eval("xbqmap2d.closePopup('${popupId}');")
    }

    fun closeAllPopups() {
        eval("xbqmap2d.closeAllPopups();")
    }
    //</editor-fold>

    /**
     * 转义字符串中的特殊字符，确保可以安全嵌入到JavaScript代码中
     */
    private fun escapeContent(content: String): String {
        // Backslashes are doubled first. If this happened later, it would also double the
        // backslashes added by the other replacements: ' would become \' and then \\', which ends
        // the string early.
        return content.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
    }

    /**
     * Implemented by the host. evalScript and evalWithValue2 run scripts in the page, and the
     * other methods answer or receive the JavaScript interface calls above; a host overrides the
     * calls it handles, and the rest answer as the bridge does without a callback.
     */
    interface WebCallback {
        /**
         * onMapLoaded2, evalScript and evalWithValue2 have no default bodies, so every
         * implementation must supply them.
         */
        fun onMapLoaded2()
        fun onLocationClick2() {}
        fun onScreenShotComplete2(id: String, imgType: String, imgBase64Data: String) {}
        fun onMarkerClick2(markerId: String) {}
        fun onCircleMarkerClick2(id: String) {}
        fun onCircleClick2(id: String) {}
        fun onPolygonClick2(id: String) {}
        fun onPolylineClick2(id: String) {}
        fun onRectangleClick2(id: String) {}
        fun onMaxZoom2() {}
        fun onZoomEnd2() {}
        fun getMarket2(): String = ""
        fun getMapProvider2(): String = "google"
        fun getGoogleCoordType2(): String = ""
        fun getGoogleMapUrl2(): String = ""
        fun getTileProvider2(): String = "google" + "," + "zkxt" + "," + "gaode" + "," + "null"
        fun isHybridLayer2(): Boolean = false
        fun isVip2(): Boolean = false
        fun isFree2(): Boolean = false
        fun evalScript(script: String)
        /**
         * Suspends while the page evaluates the script; the text it returns is what getCenter,
         * getZoom, getMapType and getBounds parse.
         */
        suspend fun evalWithValue2(script: String): String
        fun getPackageName(): String = ""
    }
}
