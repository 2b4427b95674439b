/*
 * Exercises the hub detail screen, the favourites list and the URL cache through Robolectric,
 * reading the map page's side from the scripts RecordingWebView records. Each detail test builds
 * an intent with `open`, which chooses what the screen shows through a "type" extra: 200 for a
 * local hub, 100 for a searched POI, and 0 for no info panel. Favourite saves and deletes finish
 * asynchronously, so the tests poll the activity's repository with `TestSupport.waitFor` instead
 * of asserting right after a click. The URL cache test serves one response from a MockWebServer
 * and counts requests to prove that a repeat is served from disk.
 */
package com.solneto.charginghubu1

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dlmf.cdz.R
import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.favorite.FavoriteActivity
import com.solneto.charginghubu1.gaode.NavigationActivity
import com.solneto.charginghubu1.localhub.ChargingHubBean
import com.solneto.charginghubu1.search.HubDetailActivity
import com.solneto.charginghubu1.utils.PoiWithPhone
import com.solneto.xbqmaputils.CoordConverter
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqpanoramanobaidu.UrlCacheUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Installing the RecordingWebView shadow lets every test assert on the exact JavaScript strings
 * the activity sent to the map page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HubDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The test reads these coordinates as GCJ02, because the expected marker position below is
     * computed with gcj02ToWgs84 from them.
     */
    private val hub = ChargingHubBean(7, "北京市", "北京市", 39.915, 116.404, "测试充电站", "010-1234", "东长安街", "对外开放", "公用", null)

    @Before
    fun setUp() {
        TestSupport.reset()
        // The recorded scripts live in a companion list shared by every test in the run, so they
        // are emptied here to keep one test's map calls out of the next.
        RecordingWebView.scripts.clear()
    }

    private fun open(vararg extras: Pair<String, Any>): HubDetailActivity {
        val intent = Intent(app, HubDetailActivity::class.java)
        // Only Int, ChargingHubBean and PoiWithPhone values are put into the intent; any other
        // type is silently dropped, and calling `open()` with no pairs sends a bare intent.
        extras.forEach { (k, v) ->
            when (v) {
                is Int -> intent.putExtra(k, v)
                is ChargingHubBean -> intent.putExtra(k, v)
                is PoiWithPhone -> intent.putExtra(k, v)
            }
        }
        // `setup()` drives the activity through create, start and resume, so the returned activity
        // already has its views inflated.
        return Robolectric.buildActivity(HubDetailActivity::class.java, intent).setup().get()
    }

    private fun infoPanel(activity: HubDetailActivity) = activity.findViewById<FrameLayout>(R.id.infoContainer)

    @Test
    fun localHubShowsItsPanelMarkerAndTogglesTheFavourite() {
        val activity = open("hub" to hub, "type" to 200)
        val panel = infoPanel(activity)
        assertEquals("测试充电站", panel.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("东长安街", panel.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("电话：010-1234", panel.findViewById<TextView>(R.id.tel).text.toString())
        // The remark row is expected to be hidden for this hub.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.remark).visibility)

        // the page reports it is loaded: the hub is marked and centred, in WGS84
        activity.map2dBridge.onMapLoaded()
        // The expected marker uses the hub's coordinates converted to WGS84, and the centring call
        // uses zoom 16; the marker check matches only on its prefix so the rest of the marker's
        // JSON is free to change.
        val wgs = CoordConverter.gcj02ToWgs84(39.915, 116.404)
        assertTrue(RecordingWebView.scripts.any { it.startsWith("xbqmap2d.addMarker('myloc',{\"lat\":${wgs.lat},\"lng\":${wgs.lng}") })
        assertTrue(RecordingWebView.scripts.contains("xbqmap2d.centerAndZoom(${wgs.lat},${wgs.lng},16);"))

        val like = panel.findViewById<View>(R.id.btnLike)
        like.performClick()
        // The save runs off the click, so this polls the repository until the hub appears;
        // `runBlocking` is needed because the lookup is a suspend call.
        TestSupport.waitFor("saved") { runBlocking { activity.favoriteRepository.findByHub(hub) } != null }
        assertEquals("收藏成功!", TestSupport.lastToast())
        // A second click on the same button toggles the favourite off, and the poll waits for the
        // row to disappear.
        like.performClick()
        TestSupport.waitFor("deleted") { runBlocking { activity.favoriteRepository.findByHub(hub) } == null }

        // The zoom and map-type buttons only forward fixed scripts to the page.
        activity.findViewById<View>(R.id.ivZoomIn).performClick()
        activity.findViewById<View>(R.id.ivMapType).performClick()
        assertTrue(RecordingWebView.scripts.contains("xbqmap2d.zoomIn(true);"))
        assertTrue(RecordingWebView.scripts.contains("xbqmap2d.toggleMapType();"))
    }

    @Test
    fun poiSavesATdtFavouriteOtherTypesShowNoPanelAndNoExtrasFinish() {
        val poi = PoiBean().apply { name = "百度点"; address = "地址"; latitude = 31.2; longitude = 121.5; latlngType = LatLngType.BD09 }
        // Type 100 marks a searched POI; its phone is shown with a different label format than the
        // local hub's tel row.
        val activity = open("poi" to PoiWithPhone(poi, "021-1"), "type" to 100)
        val panel = infoPanel(activity)
        assertEquals("电话: 021-1", panel.findViewById<TextView>(R.id.tvTelephone).text.toString())
        panel.findViewById<View>(R.id.btnLike).performClick()
        TestSupport.waitFor("saved") { runBlocking { activity.favoriteRepository.getByPoi(poi) } != null }
        // A favourite saved from a POI is stored with TYPE_TDT instead of the hub type.
        assertEquals(FavoriteBean.TYPE_TDT, runBlocking { activity.favoriteRepository.getByPoi(poi) }!!.type)

        // Type 0 leaves the info container with no children, and an intent without extras makes
        // the activity finish straight away.
        assertEquals(0, infoPanel(open("poi" to PoiWithPhone(poi, ""), "type" to 0)).childCount)
        assertTrue(open().isFinishing)
    }

    @Test
    fun locationButtonAsksFirstThenCentresOnTheFix() = TestSupport.withFailingHttps {
        val activity = open("hub" to hub, "type" to 200)
        activity.map2dBridge.onMapLoaded()
        activity.findViewById<View>(R.id.btn_location).performClick()
        // Without a location permission, the first click only shows the rationale dialog; it does
        // not centre the map.
        assertEquals("权限申请说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())

        // Once a fix is granted at 30.0, 120.0, the second click centres on exactly those numbers
        // at zoom 16.
        TestSupport.grantFix(30.0, 120.0)
        activity.findViewById<View>(R.id.btn_location).performClick()
        TestSupport.waitFor("centred on the fix") { RecordingWebView.scripts.contains("xbqmap2d.centerAndZoom(30.0,120.0,16);") }
    }

    @Test
    fun favouritesListNewestFirstAndOpenThePoint() {
        runBlocking {
            // The repository is taken from a throwaway detail activity so the favourites screen
            // built below reads the same store.
            val repository = open("hub" to hub, "type" to 0).favoriteRepository
            repository.saveHub(hub)
            // The 5 ms pause gives the second save a later time than the first, so the
            // newest-first order asserted below is determined.
            Thread.sleep(5)
            repository.saveHub(hub.copy(id = 8, name = "较新的站", lat = 30.0))
        }
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The poll waits for both the adapter count and the laid-out children, since rows are read
        // from the RecyclerView's child views.
        TestSupport.waitFor("rows") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf("较新的站", "测试充电站"), (0 until 2).map {
            list.getChildAt(it).findViewById<TextView>(R.id.text_name).text.toString()
        })
        // Opening a favourite launches the detail screen with DEFAULT_CODE as its type and a POI
        // that carries the hub's latitude and its name with a prefix.
        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HubDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(FavoriteActivity.DEFAULT_CODE, intent.getIntExtra("type", -1))
        val poi = intent.getParcelableExtra<PoiWithPhone>("poi")!!.poi
        assertEquals(30.0, poi.latitude, 0.0)
        assertEquals("定位于 较新的站", poi.name)

        // For a paid user, the navigation button opens NavigationActivity directly.
        TestSupport.paidUser()
        list.getChildAt(1).findViewById<View>(R.id.btnNavigation).performClick()
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun urlCacheAnswersARepeatFromItsCache() {
        val server = MockWebServer().apply { start() }
        try {
            // Only one response is queued, so a request count of 1 after two `getResponse` calls
            // proves that the second answer came from the cache.
            server.enqueue(MockResponse().setBody("tile").setHeader("Content-Type", "image/png"))
            val cache = UrlCacheUtil(app, MainScope())
            val url = server.url("/tiles/1/2/3.png").toString()
            val first = runBlocking { cache.getResponse(url) }!!
            assertEquals("image/png", first.mimeType)
            val second = runBlocking { cache.getResponse(url) }!!
            assertEquals("tile", second.data.bufferedReader().readText())
            assertEquals(1, server.requestCount)
            // An asset URL is not handled by the cache and yields null, and after all three calls
            // the cache directory holds exactly one file.
            assertNull(runBlocking { cache.getResponse("file:///android_asset/index.html") })
            assertNotNull(cache.cacheDir.listFiles()?.singleOrNull())
        } finally {
            server.shutdown()
        }
    }
}
