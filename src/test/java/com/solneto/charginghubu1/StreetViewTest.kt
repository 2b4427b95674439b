/*
 * Tests WebBaiActivity's three outcomes: it loads a page given as a "url" extra, it turns a
 * coordinate into a street-view id and loads that page, or it shows a toast when the query finds
 * no id or fails. A MockWebServer set as the JVM's HTTP proxy receives the id query meant for the
 * map host and answers it. setUp starts the server and sets the proxy, and tearDown clears both.
 * open builds the activity with extras, and loadedUrl reads the URL last loaded by the WebView in
 * web_layout.
 */
package com.solneto.charginghubu1

import android.content.Intent
import android.webkit.WebView
import android.widget.LinearLayout
import com.dlmf.cdz.R
import com.solneto.charginghubu1.panorama.WebBaiActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreetViewTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and queue of
     * responses.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        TestSupport.reset()
        server.start()
        // the street-id service is reached through the JVM's proxy setting, here this machine
        System.setProperty("http.proxyHost", server.hostName)
        System.setProperty("http.proxyPort", server.port.toString())
    }

    @After
    fun tearDown() {
        // Without this, later tests in the same JVM would still send plain HTTP to a server that
        // has been shut down.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.shutdown()
    }

    private fun open(vararg extras: Pair<String, Any>): WebBaiActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebBaiActivity::class.java)
        // Only Double and String extras are supported, and any other value fails the cast; a
        // Double goes in as a double extra, so the activity must read it as one.
        extras.forEach { (k, v) -> if (v is Double) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(WebBaiActivity::class.java, intent).setup().get()
    }

    private fun loadedUrl(activity: WebBaiActivity): String? {
        val layout = activity.findViewById<LinearLayout>(R.id.web_layout)
        // The WebView is only added once there is something to load, so null means nothing has
        // loaded yet.
        if (layout.childCount == 0) return null
        return shadowOf(layout.getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun urlExtraLoadsThatPage() {
        val activity = open("url" to "https://example.org/pano", "title" to "街景")
        assertEquals("https://example.org/pano", loadedUrl(activity))
    }

    @Test
    fun streetIdQueryLoadsTheStreetViewPage() {
        server.enqueue(MockResponse().setBody("{\"content\":[{\"ID\":\"09002200121902131547426592U\"}]}"))
        val activity = open("latitude" to 39.915, "longitude" to 116.404)
        // This waits up to ten seconds for the query; if no query arrives it gets null, and the !!
        // fails the test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // Baidu Mercator of (39.915, 116.404), truncated to whole metres
        assertTrue(request.requestLine, request.requestLine.contains("sv.map.baidu.com/?qt=qsdata&x=12958175&y=4825923&action=1"))
        // The query runs off the main thread and its result is posted back, so the main looper is
        // run until the page appears.
        TestSupport.waitFor("street view page") { loadedUrl(activity) != null }
        assertTrue(loadedUrl(activity)!!.endsWith("pid=09002200121902131547426592U"))
    }

    @Test
    fun noStreetIdOrFailedQueryToasts() {
        // An empty "content" array means no id was found.
        server.enqueue(MockResponse().setBody("{\"content\":[]}"))
        open("latitude" to 39.915, "longitude" to 116.404)
        TestSupport.waitFor("no-street toast") { TestSupport.lastToast() == "暂无该地点街景" }

        // The first response has already been used, so this disconnect applies to the second
        // activity's query, which fails with an I/O error instead of an answer.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        open("latitude" to 31.2, "longitude" to 121.5)
        TestSupport.waitFor("error toast") { TestSupport.lastToast() == "加载街景出错" }
    }
}
