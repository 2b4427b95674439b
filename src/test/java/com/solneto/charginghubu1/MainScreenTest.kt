/*
 * Drives the main map screen, covering its start-up centring, the hub panel opened by marker
 * clicks, favourites, the location, search and settings buttons, and the zoom limit for
 * non-members. The activity talks to the web map through `map2dBridge` callbacks; each test
 * invokes them directly and then checks the scripts recorded by RecordingWebView. The panel shows
 * and hides with delays, so `settle` advances the main looper one second before visibility is
 * asserted. `LocationCache.lastPoi` is shared, static state that decides whether search opens
 * immediately, so it is cleared before and after each test.
 */
package com.solneto.charginghubu1

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dlmf.cdz.R
import com.google.android.material.button.MaterialButton
import com.solneto.charginghubu1.gaode.NavigationActivity
import com.solneto.charginghubu1.panorama.WebBaiActivity
import com.solneto.charginghubu1.search.SearchActivity
import com.solneto.charginghubu1.setting.MineActivity
import com.solneto.xbqmaputils.CoordConverter
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.LocationCache

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val scripts get() = RecordingWebView.scripts

    @Before
    fun setUp() {
        TestSupport.reset()
        scripts.clear()
        // A fix left in LocationCache by one test would let search open without asking in another,
        // so it is reset on both sides of each test.
        LocationCache.lastPoi = null
    }

    @After
    fun tearDown() {
        LocationCache.lastPoi = null
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work the activity posted during setup before the test touches the
        // screen.
        TestSupport.idle()
        return activity
    }

    private fun panel(activity: MainActivity) = activity.findViewById<View>(R.id.hubBottomInfo)

    /**
     * This advances virtual time by one second so that delayed hides and dialogs have run before
     * the next assertion.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun mapLoadsCentredWithMarkersAndButtonsSendScripts() {
        // With no saved location, the map zooms out to level 2 and adds the hub markers once the
        // page reports it has loaded.
        open().map2dBridge.onMapLoaded()
        assertTrue(scripts.contains("xbqmap2d.zoomTo(2,false);"))
        assertTrue(scripts.contains("xbqmap2d.addMarkers(hubmarkers);"))

        scripts.clear()
        // A stored WGS84 last location of 30.0, 120.0 is used to centre the second activity.
        SPUtils.getInstance().put("myLastLocation", GsonUtils.toJson(PoiBean().apply {
            latitude = 30.0; longitude = 120.0; latlngType = LatLngType.WGS84
        }))
        // With these two configs, the activity hides the tvMapGaodeNo label and wipes the
        // url_cache directory on start.
        TestSupport.configs("mapvr_show_mapno" to "false", "mapvr_clear_local_tile_cache" to "true")
        val cached = File(app.cacheDir, "url_cache/old-tile").apply { parentFile!!.mkdirs(); writeText("x") }
        val activity = open()
        assertFalse("the tile cache is wiped once", cached.exists())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvMapGaodeNo).visibility)
        activity.map2dBridge.onMapLoaded()
        // The saved location is centred at zoom 14, unlike the zoom 16 used for a fresh fix, and
        // the numbers reach the page unchanged.
        assertTrue(scripts.contains("xbqmap2d.centerAndZoom(30.0,120.0,14);"))
        activity.findViewById<View>(R.id.ivZoomIn).performClick()
        activity.findViewById<View>(R.id.ivZoomOut).performClick()
        activity.findViewById<View>(R.id.ivMapType).performClick()
        assertTrue(scripts.containsAll(listOf("xbqmap2d.zoomIn(true);", "xbqmap2d.zoomOut(true);", "xbqmap2d.toggleMapType();")))
    }

    @Test
    fun markerClickShowsTheHubPanelWhichMapClickAndBackHide() {
        val activity = open()
        activity.map2dBridge.onMapLoaded()
        // The panel is looked up by marker id "2"; the zero coordinates passed alongside play no
        // part in which hub is shown.
        activity.map2dBridge.onMarkerClick("2", 0.0, 0.0)
        TestSupport.waitFor("panel") { panel(activity).visibility == View.VISIBLE }
        val panel = panel(activity)
        assertEquals("王府井大街充电站", panel.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("北京市东城区王府井大街88号", panel.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("开放等级：对外开放", panel.findViewById<TextView>(R.id.typeName).text.toString())
        assertEquals("使用类型：公用", panel.findViewById<TextView>(R.id.specialName).text.toString())
        // This hub has no phone, so its tel row is hidden.
        assertEquals(View.GONE, panel.findViewById<View>(R.id.tel).visibility)
        assertTrue(scripts.any { it.startsWith("xbqmap2d.showPopup('pop_2'") })

        // a paid user goes straight to the route page and to street view
        TestSupport.paidUser()
        panel.findViewById<View>(R.id.btnGotoHere).performClick()
        assertEquals(NavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        panel.findViewById<View>(R.id.btnPanorama).performClick()
        val street = shadowOf(app).nextStartedActivity
        assertEquals(WebBaiActivity::class.java.name, street.component!!.className)
        // Street view receives BD09 coordinates converted from the hub's GCJ02 position, checked
        // to within 1e-9.
        val bd09 = CoordConverter.gcj02ToBd09(39.915599, 116.410886)
        assertEquals(bd09.lat, street.getDoubleExtra("latitude", 0.0), 1e-9)
        // After launching street view, the panel is expected to be hidden once the delayed work
        // has run.
        settle()
        assertEquals(View.GONE, panel.visibility)

        activity.map2dBridge.onMarkerClick("2", 0.0, 0.0)
        TestSupport.waitFor("panel") { panel.visibility == View.VISIBLE }
        // A tap on the map, reported as a location click, also closes the panel.
        activity.map2dBridge.onLocationClick(0.0, 0.0)
        settle()
        assertEquals(View.GONE, panel.visibility)

        activity.map2dBridge.onMarkerClick("1", 0.0, 0.0)
        TestSupport.waitFor("panel") { panel.visibility == View.VISIBLE }
        // With the panel open, back closes the panel and all popups but does not finish the
        // activity.
        activity.onBackPressed()
        settle()
        assertEquals(View.GONE, panel.visibility)
        assertTrue(scripts.contains("xbqmap2d.closeAllPopups();"))
        assertFalse(activity.isFinishing)

        // With the panel gone, the first back only shows the press-twice hint and the next back
        // finishes the activity.
        activity.onBackPressed()
        TestSupport.idle()
        assertTrue(TestSupport.texts(activity.window.decorView).contains("快速连按两次返回键可退出应用"))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun likeFromThePanelSavesThenDeletesAndTheIconFollowsTheStore() {
        val activity = open()
        activity.map2dBridge.onMapLoaded()
        activity.map2dBridge.onMarkerClick("3", 0.0, 0.0)
        TestSupport.waitFor("panel") { panel(activity).visibility == View.VISIBLE }
        val like = panel(activity).findViewById<MaterialButton>(R.id.btnLike)
        // The icon is identified by the drawable resource it was created from, which tells the
        // outline and filled hearts apart.
        fun icon() = shadowOf(like.compoundDrawables[0]).createdFromResId
        // The icon is set only after an asynchronous lookup of the stored state, so the test waits
        // until a drawable exists.
        TestSupport.waitFor("outline icon") { like.compoundDrawables[0] != null }
        assertEquals(R.drawable.ic_favorite_outline, icon())
        like.performClick()
        TestSupport.waitFor("filled icon") { icon() == R.drawable.ic_favorite_fill }
        assertEquals(1, runBlocking { activity.favoriteRepository.getAllFavorite() }.size)
        assertEquals("收藏成功!", TestSupport.lastToast())

        // opening the panel again shows the stored state
        activity.map2dBridge.onMarkerClick("1", 0.0, 0.0)
        // Showing another hub first makes the later switch back to hub 3 a real reload from the
        // store, not a leftover icon.
        TestSupport.waitFor("other hub") { icon() == R.drawable.ic_favorite_outline }
        activity.map2dBridge.onMarkerClick("3", 0.0, 0.0)
        TestSupport.waitFor("stored state") { icon() == R.drawable.ic_favorite_fill }

        // Clicking again deletes the favourite, the store becomes empty, and the cancel toast is
        // shown.
        like.performClick()
        TestSupport.waitFor("outline icon") { icon() == R.drawable.ic_favorite_outline }
        assertTrue(runBlocking { activity.favoriteRepository.getAllFavorite() }.isEmpty())
        assertEquals("取消收藏!", TestSupport.lastToast())
    }

    @Test
    fun locationSearchAndSettingsButtons() = TestSupport.withFailingHttps {
        val activity = open()
        activity.map2dBridge.onMapLoaded()
        activity.findViewById<View>(R.id.search).performClick()
        assertEquals("权限申请说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Refusing the rationale dialog leaves the search screen unopened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        TestSupport.grantFix(31.0, 121.0)
        activity.findViewById<View>(R.id.btn_location).performClick()
        // The fix at 31.0, 121.0 is centred at zoom 16 without any visible conversion.
        TestSupport.waitFor("centred") { scripts.contains("xbqmap2d.centerAndZoom(31.0,121.0,16);") }
        // the fix is kept for search, which opens at once while it is fresh
        TestSupport.waitFor("fix kept") { LocationCache.lastPoi != null }
        // Once a fresh fix is cached, search opens SearchActivity directly without another dialog.
        activity.findViewById<View>(R.id.search).performClick()
        TestSupport.idle()
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.btnSetting).performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun maxZoomWithoutTheFeatureResetsAndShowsOneLimitDialog() {
        val activity = open()
        activity.map2dBridge.onMapLoaded()
        activity.map2dBridge.onMaxZoom()
        TestSupport.idle()
        // Two max-zoom events in a row produce two resetZoom scripts but, as counted below, only
        // one limit dialog.
        activity.map2dBridge.onMaxZoom()
        settle()
        assertEquals(2, scripts.count { it == "xbqmap2d.resetZoom();" })
        val dialogs = TestSupport.texts(activity.window.decorView).count { it.startsWith("已达到非会员可查看的最大缩放级别") }
        assertEquals(1, dialogs)

        TestSupport.paidUser()
        scripts.clear()
        // For a paid user, reaching max zoom sends no reset.
        activity.map2dBridge.onMaxZoom()
        assertFalse(scripts.contains("xbqmap2d.resetZoom();"))
    }
}
