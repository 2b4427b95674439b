/*
 * Checks the first-start flow: the launcher activity shows a consent dialog, agreeing leads to
 * MainActivity, and a second start reaches it without the dialog. Declining finishes the activity
 * without starting another one. launch resolves the launcher activity from the manifest on each
 * call, so the tests follow the manifest rather than a fixed class.
 */
package com.solneto.charginghubu1

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The first test's agreement must not carry over, so stored prefs, session and cache are
     * cleared before each test.
     */
    @Before
    fun setUp() = TestSupport.reset()

    /** Starts the manifest's launcher activity the way the launcher does. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent.setClassName(app, info.name)).setup().get()
    }

    /**
     * The latest dialog may already be dismissed, so only a showing one counts.
     */
    private fun privacyDialog() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    @Test
    fun firstStartAsksConsentThenReachesTheMapAndLaterStartsSkipIt() {
        val welcome = launch()
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        val dialog = privacyDialog()!!
        assertEquals("用户协议与隐私政策", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving the welcome screen can take work that is posted back to the main looper, so the
        // test polls until the activity is finishing.
        TestSupport.waitFor("map screen") { welcome.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)

        // This forgets the first launch's dialog, so the null check below sees only the second
        // launch's dialogs.
        ShadowAlertDialog.reset()
        val again = launch()
        TestSupport.waitFor("map screen") { again.isFinishing }
        assertNull(privacyDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeClosesTheApp() {
        val welcome = launch()
        privacyDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button's handling is run on the main looper before the state is checked.
        TestSupport.idle()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
    }
}
