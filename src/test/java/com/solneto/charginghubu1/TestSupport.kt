package com.solneto.charginghubu1

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.FileCache
import unnamed.UserSession

/** Test-only state setters: the app has no way to make a user paid, only the tests do. */
object TestSupport {
    /** Prefs, session and trial counts are process-wide, so every test starts from empty. */
    fun reset() {
        SPUtils.getInstance().clear(true)
        SPUtils.getInstance(UserSession.SESSION_PREFS).clear(true)
        UserSession.loggedIn.set(false)
        with(FileCache.storageRepository) {
            load()
            cache.clear()
            save()
        }
    }

    fun configs(vararg pairs: Pair<String, String>) {
        SPUtils.getInstance(UserSession.SESSION_PREFS)
            .put(UserSession.KEY_CONFIGS, GsonUtils.toJson(mapOf(*pairs)), true)
    }

    fun paidUser() {
        SPUtils.getInstance(UserSession.SESSION_PREFS)
            .put(UserSession.KEY_FEATURE, GsonUtils.toJson(listOf(UserFeatureVO("CHARGING_HUB"))), true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    fun lastToast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString("") }
    }

    /** Every text shown in a view tree. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the block with https (the reverse geocoder) sent through a local server that fails. */
    fun withFailingHttps(block: () -> Unit) {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        server.start()
        System.setProperty("https.proxyHost", server.hostName)
        System.setProperty("https.proxyPort", server.port.toString())
        try {
            block()
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
            server.shutdown()
        }
    }

    /** Location granted and a fresh GPS fix known to the LocationManager. */
    fun grantFix(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
