/*
 * Checks the pure rules behind the app: coordinate conversion between WGS84, GCJ02 and BD09, when
 * a PoiBean counts as valid, and how UserSession reads configs, features and login state. The
 * conversion tests pin exact outputs for one point in Beijing and check that a point outside China
 * is returned unchanged. The session test builds tokens with `jwt`, saves them through
 * `saveLoginData` or straight into the session prefs, and then checks that an expired token signs
 * the user out even while the `loggedIn` flag is still set.
 */
package com.solneto.charginghubu1

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.solneto.xbqmaputils.CoordConverter
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.TypedLatLng
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Compares both coordinates to within 1e-6 degrees and also checks the type tag on the result.
     */
    private fun assertPoint(lat: Double, lng: Double, p: TypedLatLng, type: LatLngType) {
        assertEquals(lat, p.lat, 1e-6)
        assertEquals(lng, p.lng, 1e-6)
        assertEquals(type, p.type)
    }

    @Test
    fun coordinateConversions() {
        // For 39.915, 116.404, converting WGS84 to GCJ02 moves the point about 0.0014 north and
        // 0.0062 east, and GCJ02 to WGS84 moves it by the same amounts the other way.
        assertPoint(39.91640428150164, 116.41024449916938, CoordConverter.wgs84ToGcj02(39.915, 116.404), LatLngType.GCJ02)
        assertPoint(39.91359571849836, 116.39775550083061, CoordConverter.gcj02ToWgs84(39.915, 116.404), LatLngType.WGS84)
        assertPoint(39.92133699351022, 116.41036949371029, CoordConverter.gcj02ToBd09(39.915, 116.404), LatLngType.BD09)
        assertPoint(39.90865673957631, 116.39762729119315, CoordConverter.bd09ToGcj02(39.915, 116.404), LatLngType.GCJ02)
        // outside China nothing is offset
        assertPoint(48.85, 2.35, CoordConverter.wgs84ToGcj02(48.85, 2.35), LatLngType.GCJ02)

        val wgs = TypedLatLng(39.915, 116.404, LatLngType.WGS84)
        // Converting a point that is already WGS84 returns the very same instance.
        assertSame(wgs, wgs.toWgs84())
        val bd = wgs.toBd09()
        assertEquals(LatLngType.BD09, bd.type)
        // BD09 back to WGS84 lands within a few metres of the start
        val back = bd.toWgs84()
        // The BD09 round trip is held to 1e-4 degrees, which is about 11 m of latitude.
        assertEquals(39.915, back.lat, 1e-4)
        assertEquals(116.404, back.lng, 1e-4)
        assertPoint(39.91640428150164, 116.41024449916938, wgs.toGcj02(), LatLngType.GCJ02)
    }

    @Test
    fun poiValidity() {
        val poi = PoiBean()
        // A point is valid only when both coordinates are non-zero, and `isValidIn` also needs the
        // fix to be younger than the given window: 10 s old passes a 30 s window but fails a 5 s
        // one.
        assertFalse(poi.isValid)
        poi.latitude = 39.9
        assertFalse(poi.isValid)
        poi.longitude = 116.4
        assertTrue(poi.isValid)
        poi.time = System.currentTimeMillis() - 10_000
        assertTrue(poi.isValidIn(30_000))
        assertFalse(poi.isValidIn(5_000))
        // A zero latitude makes the point invalid even inside the age window.
        poi.latitude = 0.0
        assertFalse(poi.isValidIn(30_000))
    }

    /**
     * Builds a three-part token whose middle part is `{"exp":seconds}` in unpadded URL-safe
     * Base64; the first and last parts are fixed literals.
     */
    private fun jwt(expSeconds: Long): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val payload = Base64.encodeToString("{\"exp\":$expSeconds}".toByteArray(), flags)
        return "eyJhbGciOiJIUzI1NiJ9.$payload.sig"
    }

    @Test
    fun userSessionRules() {
        // Clearing the session prefs lets the first checks see the defaults from an empty store.
        SPUtils.getInstance(UserSession.SESSION_PREFS).clear(true)
        val now = System.currentTimeMillis()
        // no configs saved: the default answers
        assertTrue(UserSession.getBooleanConfig("mapvr_show_mapno", true))
        assertFalse(UserSession.hasFeature("CHARGING_HUB"))

        // Feature expiries are in milliseconds: one a minute ahead counts as held, one a minute
        // past does not, and an unlisted feature is never held.
        UserSession.saveLoginData(
            LoginVO(
                token = jwt(now / 1000 + 3600), userName = "u",
                configs = mapOf("mapvr_show_mapno" to "false"),
                userFeatures = listOf(UserFeatureVO("CHARGING_HUB", now + 60_000), UserFeatureVO("OTHER", now - 60_000)),
            )
        )
        assertFalse(UserSession.getBooleanConfig("mapvr_show_mapno", true))
        assertFalse(UserSession.getBooleanConfig("absent", false))
        assertTrue(UserSession.hasFeature("CHARGING_HUB"))
        assertFalse(UserSession.hasFeature("OTHER"))
        assertFalse(UserSession.hasFeature("THIRD"))

        UserSession.loggedIn.set(true)
        assertTrue(UserSession.isLoggedIn())
        // Overwriting the stored login with a token that expired 60 s ago makes `isLoggedIn` false
        // even though the `loggedIn` flag is still true.
        SPUtils.getInstance(UserSession.SESSION_PREFS)
            .put(UserSession.KEY_LOGIN_DATA, GsonUtils.toJson(LoginVO(token = jwt(now / 1000 - 60))), true)
        assertFalse(UserSession.isLoggedIn())
        UserSession.clearUserData()
        assertFalse(UserSession.isLoggedIn())
        assertFalse(UserSession.hasFeature("CHARGING_HUB"))
    }
}
