/*
 * Robolectric tests of the paid-feature gate and of starting navigation. TestSupport resets
 * configs and user state before each test and sets them per case. The tests check trial counting
 * in the encrypted store, the VIP dialog and purchase screen, the bypass for paid users or
 * IS_CHARGE false, and the route page's start and end points converted from BD-09 to GCJ-02.
 */
package com.solneto.charginghubu1

import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dlmf.cdz.R
import com.solneto.charginghubu1.gaode.NavigationActivity
import com.solneto.charginghubu1.gaode.startNavigation
import com.solneto.xbqmaputils.CoordConverter
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqsdk.core.ext.ensureFeature
import com.solneto.xbqsdk.core.filecache.StorageRepository
import com.solneto.xbqsdk.core.ui.vip.XbqVipActivity
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapRouteActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureGateTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun trialsRunThenTheVipDialogShowsAndPurchaseStaysUnpaid() {
        // With two free trials, the third of three calls is refused. runs ends at 2, and the
        // stored count under use_amount plus the feature key also reads 2.
        TestSupport.configs("FREE_TRIALS" to "2")
        val activity = activity()
        var runs = 0
        repeat(3) { ensureFeature({ runs++ }, activity, "home_navigation") }
        TestSupport.idle()
        assertEquals(2, runs)
        // the count lives in the encrypted file, so a new repository reads it back
        assertEquals(2, (StorageRepository().apply { load() }.cache["use_amounthome_navigation"] as Number).toInt())

        val message = activity.window.decorView.findViewById<TextView>(R.id.tvMessage)
        assertNotNull("VIP hint dialog shows", message)
        assertTrue(message.text.contains("会员"))
        activity.window.decorView.findViewById<TextView>(R.id.btn_yes).performClick()
        TestSupport.idle()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(XbqVipActivity::class.java.name, purchase.component!!.className)
        // Confirming the dialog opens the purchase screen without running the feature again.
        assertEquals(0 + 2, runs)

        val vip = Robolectric.buildActivity(XbqVipActivity::class.java, purchase).setup().get()
        // The pay button is found by position, as the second child of the content view's first
        // child, so reordering that layout breaks this lookup.
        val pay = (vip.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
            .getChildAt(1) as Button
        pay.performClick()
        // Paying here leaves the user unpaid, and the screen shows the UNPAID toast.
        assertEquals(XbqVipActivity.UNPAID, TestSupport.lastToast())
    }

    @Test
    fun paidUserOrFreeAppRunsAtOnce() {
        val activity = activity()
        var runs = 0
        TestSupport.paidUser()
        ensureFeature({ runs++ }, activity, "k")
        assertEquals(1, runs)

        // After reset the user is no longer paid, so only IS_CHARGE false lets the second call
        // run.
        TestSupport.reset()
        TestSupport.configs("IS_CHARGE" to "false")
        ensureFeature({ runs++ }, activity, "k")
        assertEquals(2, runs)
        TestSupport.idle()
        // Neither bypass shows the VIP dialog.
        assertNull(activity.window.decorView.findViewById<TextView>(R.id.tvMessage))
    }

    @Test
    fun navigationStartsTheRoutePageWithConvertedPointsAndGatesItsStartButton() {
        val activity = activity()
        val target = PoiBean().apply { name = "终点"; latitude = 31.2; longitude = 121.5 }
        activity.startNavigation(target)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, intent.component!!.className)
        val params = intent.getSerializableExtra(AmapRouteActivity.EXTRA_PARAMS) as AmapNaviParams
        // With no saved location, the start is a fixed BD-09 point converted to GCJ-02 and
        // labelled as the user's own position.
        val start = CoordConverter.bd09ToGcj02(39.915119, 116.403963)
        assertEquals("我的位置", params.start!!.name)
        assertEquals(start.lat, params.start!!.coordinate!!.latitude, 1e-9)
        assertEquals(start.lng, params.start!!.coordinate!!.longitude, 1e-9)
        val end = CoordConverter.bd09ToGcj02(31.2, 121.5)
        assertEquals("终点", params.end!!.name)
        assertEquals(end.lat, params.end!!.coordinate!!.latitude, 1e-9)

        // a saved location is the start
        Global.saveMyLocation(PoiBean().apply { latitude = 30.0; longitude = 120.0 })
        activity.startNavigation(target)
        val saved = shadowOf(activity).nextStartedActivity.getSerializableExtra(AmapRouteActivity.EXTRA_PARAMS) as AmapNaviParams
        // Here the start is the saved point, 30.0, 120.0, converted the same way.
        assertEquals(CoordConverter.bd09ToGcj02(30.0, 120.0).lat, saved.start!!.coordinate!!.latitude, 1e-9)

        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)
        // On the route page an unpaid user's touch-down is consumed and touch-up is not. Once
        // paid, touch-down passes through as well.
        assertTrue(NavigationActivity.handleTouch(navigation, down))
        assertFalse(NavigationActivity.handleTouch(navigation, up))
        TestSupport.paidUser()
        assertFalse(NavigationActivity.handleTouch(navigation, down))
    }
}
