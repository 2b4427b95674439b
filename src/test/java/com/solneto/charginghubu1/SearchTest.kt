/*
 * Runs SearchActivity against a JSON file of stations that PoiSearch reads through a system
 * property, which makes radius, keyword and paging results predictable. `setUp` places stations
 * due north of a fresh cached fix at known distances: twelve stations from 50 to 600 m, two tagged
 * "快充" at 3 and 4 km, and one at 20 km. The search tests choose a radius through the popup menu
 * and read the adapter's data after idling, and the last test opens the detail screen for the
 * first result.
 */
package com.solneto.charginghubu1

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dlmf.cdz.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solneto.charginghubu1.search.HubDetailActivity
import com.solneto.charginghubu1.search.SearchActivity
import com.solneto.charginghubu1.utils.PoiWithPhone
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.LocationCache

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val fix = PoiBean().apply {
        latitude = 39.9; longitude = 116.4; latlngType = LatLngType.WGS84; time = System.currentTimeMillis()
    }
    private val poiFile = File.createTempFile("poi", ".json")

    @Before
    fun setUp() {
        TestSupport.reset()
        // The search starts from this cached fix instead of asking for a location.
        LocationCache.lastPoi = fix
        // stations due north of the fix (in Baidu coordinates) at known distances
        val centre = fix.toTypedLatLng().toBd09()
        fun at(i: Int, metres: Int, name: String, tag: String) =
            """{"uid":"u$i","name":"$name","address":"路$i","lat":${centre.lat + metres / 111195.0},"lng":${centre.lng},"phone":"010-$i","tag":"$tag"}"""
        val near = (1..12).map { at(it, 50 * it, "充电站$it", "充电站") }
        val far = listOf(at(13, 3000, "快充桩13", "充电桩"), at(14, 4000, "快充桩14", "充电桩"), at(15, 20000, "充电站15", "充电站"))
        poiFile.writeText((near + far).joinToString(",", "[", "]"))
        // Pointing this property at the temp file makes PoiSearch answer from these stations.
        System.setProperty(PoiSearch.FILE_PROPERTY, poiFile.path)
    }

    @After
    fun tearDown() {
        System.clearProperty(PoiSearch.FILE_PROPERTY)
        LocationCache.lastPoi = null
        poiFile.delete()
    }

    @Suppress("UNCHECKED_CAST")
    private fun results(activity: SearchActivity): List<PoiInfo> {
        TestSupport.idle()
        return (activity.findViewById<RecyclerView>(R.id.searchResult).adapter as BaseQuickAdapter<PoiInfo, *>).data
    }

    private fun chooseRadius(activity: SearchActivity, id: Int) {
        // The radius menu's listener is called directly with the chosen item, since the shadow
        // popup is never shown on screen.
        activity.findViewById<View>(R.id.changeRadiusPanel).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
    }

    @Test
    fun searchesByRadiusKeywordAndPage() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The first page holds ten results, stations 1 to 10 in order of distance.
        assertEquals((1..10).map { "充电站$it" }, results(activity).map { it.name })

        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // After loading more and idling three seconds, exactly the twelve near stations are
        // listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(12, results(activity).size)

        // Within 5 km there are fourteen stations, but only the first page of ten is shown.
        chooseRadius(activity, R.id.action_km5)
        assertEquals(10, results(activity).size)
        activity.findViewById<TextView>(R.id.etKeyword).text = "快充"
        activity.findViewById<View>(R.id.btnSearch).performClick()
        // Only the two "快充" stations at 3 and 4 km match the keyword.
        assertEquals(listOf("快充桩13", "快充桩14"), results(activity).map { it.name })

        chooseRadius(activity, R.id.action_km1)
        // At 1 km the keyword matches nothing, and the empty-state text is shown inside the result
        // list.
        assertTrue(results(activity).isEmpty())
        val empty = TestSupport.texts(activity.findViewById(R.id.searchResult))
        assertTrue(empty.toString(), empty.contains("附近没有找到充电站"))
    }

    @Test
    fun aResultOpensItsDetail() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.searchResult)
        // The poll waits for laid-out child views as well as data, because the click is made on a
        // row view.
        TestSupport.waitFor("results laid out") { results(activity).isNotEmpty() && list.childCount > 0 }
        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HubDetailActivity::class.java.name, intent.component!!.className)
        // A search result opens the detail screen with type 100, BD09 coordinates copied from the
        // result, and the result's phone.
        assertEquals(100, intent.getIntExtra("type", 0))
        val poi = intent.getParcelableExtra<PoiWithPhone>("poi")!!
        val first = results(activity)[0]
        assertEquals("充电站1", poi.poi.name)
        assertEquals(first.location.latitude, poi.poi.latitude, 0.0)
        assertEquals(LatLngType.BD09, poi.poi.latlngType)
        assertEquals("010-1", poi.phone)
    }
}
