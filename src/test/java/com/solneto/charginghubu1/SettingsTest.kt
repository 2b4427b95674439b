/*
 * Covers the settings screen (MineActivity) and the screens it leads to: the order of its grid
 * buttons and what each one opens, the signed-in header and sign-out, a refused login, and the
 * share screen's QR code. The grid is laid out by hand before each read, because its rows are read
 * and clicked as child views. Signed-in state is set up through `UserSession` before the activity
 * is built, so the header reflects it on first display.
 */
package com.solneto.charginghubu1

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dlmf.cdz.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solneto.charginghubu1.favorite.FavoriteActivity
import com.solneto.charginghubu1.panorama.WebBaiActivity
import com.solneto.charginghubu1.setting.MineActivity
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.mine.XbqShareAppActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun open(): MineActivity {
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        TestSupport.idle()
        return activity
    }

    /**
     * Measuring and laying out at a fixed 1080×2000 makes the grid create its child views.
     */
    private fun grid(activity: MineActivity) = activity.findViewById<RecyclerView>(R.id.recyclerView).also {
        it.measure(0, 0)
        it.layout(0, 0, 1080, 2000)
    }

    private fun titles(activity: MineActivity): List<String> {
        val grid = grid(activity)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun click(activity: MineActivity, title: String) {
        // This picks the first row whose title matches; a missing title throws instead of clicking
        // nothing.
        val grid = grid(activity)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }
            .performClick()
        TestSupport.idle()
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun buttonsInOrderAndWhatTheyOpen() {
        val activity = open()
        // These are the seven signed-out entries, in the order shown.
        assertEquals(
            listOf("我的收藏", "用户协议", "隐私政策", "已收集用户\n信息清单", "SDK共享清单", "意见反馈", "关于我们"),
            titles(activity)
        )
        click(activity, "我的收藏")
        assertEquals(FavoriteActivity::class.java.name, nextStarted().component!!.className)
        click(activity, "用户协议")
        val agreement = nextStarted()
        assertEquals(WebBaiActivity::class.java.name, agreement.component!!.className)
        assertEquals("file:///android_asset/docs/user_agreement.html", agreement.getStringExtra("url"))
        click(activity, "关于我们")
        assertEquals(XbqAboutActivity::class.java.name, nextStarted().component!!.className)
        click(activity, "意见反馈")
        // The feedback screen is built from the intent the click produced, so it receives whatever
        // extras were sent.
        val feedback = Robolectric.buildActivity(XbqFeedbackActivity::class.java, nextStarted()).setup().get()
        val form = (feedback.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        // Child 1 of the form is the text field and child 2 is the submit button; an empty submit
        // only shows a prompt, and a filled one thanks the user and finishes.
        form.getChildAt(2).performClick()
        assertEquals("请输入反馈内容", TestSupport.lastToast())
        (form.getChildAt(1) as TextView).text = "希望增加更多充电站"
        form.getChildAt(2).performClick()
        assertEquals("感谢您的反馈", TestSupport.lastToast())
        assertTrue(feedback.isFinishing)
    }

    private fun jwt(expSeconds: Long): String {
        // Only the middle part carries data, an exp in seconds; the test expects a token with
        // literal outer parts to count as signed in.
        val payload = Base64.encodeToString("{\"exp\":$expSeconds}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return "h.$payload.s"
    }

    @Test
    fun signedInHeaderThenExit() {
        UserSession.saveLoginData(
            LoginVO(jwt(System.currentTimeMillis() / 1000 + 3600), "张三", emptyMap(), listOf(UserFeatureVO("CHARGING_HUB")))
        )
        UserSession.loggedIn.set(true)
        val activity = open()
        assertEquals("用户名：张三", activity.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("VIP用户 [永久]", activity.findViewById<TextView>(R.id.tvUserType).text.toString())
        assertTrue(titles(activity).contains("注销帐号"))

        activity.findViewById<View>(R.id.btnExit).performClick()
        // Sign-out completes asynchronously, so the test waits for the login prompt, then checks
        // that the name is hidden and the delete-account entry is gone.
        TestSupport.waitFor("signed out") { activity.findViewById<View>(R.id.notLogin1).visibility == View.VISIBLE }
        assertEquals("立即登录", activity.findViewById<TextView>(R.id.notLogin1).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvUserName).visibility)
        assertFalse(UserSession.isLoggedIn())
        assertFalse(titles(activity).contains("注销帐号"))
    }

    @Test
    fun loginIsRefused() {
        val activity = open()
        activity.findViewById<View>(R.id.notLogin1).performClick()
        // Confirming the login dialog ends in a toast saying login is unavailable, and the user
        // stays signed out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor("refusal") { TestSupport.lastToast() == "登录服务暂不可用" }
        assertFalse(UserSession.isLoggedIn())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notLogin1).visibility)
    }

    @Test
    fun shareScreenQrCodeHoldsTheDownloadAddress() {
        // The download address comes from this config entry.
        TestSupport.configs("APP_DOWNLOAD_URL" to "https://example.org/cdz.apk")
        val activity = Robolectric.buildActivity(XbqShareAppActivity::class.java).setup().get()
        val bitmap = (activity.findViewById<ImageView>(R.id.ivQrcode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The QR image is decoded from its raw pixels with ZXing to show that it encodes the
        // configured address.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("https://example.org/cdz.apk", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        activity.findViewById<View>(R.id.btnShare).performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing starts a chooser that wraps the share intent, whose text ends with the download
        // address.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://example.org/cdz.apk"))
    }
}
