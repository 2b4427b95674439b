/*
 * Drives the app from its launcher activity through at most three screens, saving one picture per
 * screen. The loop starts each activity from the intent it has, so the first screen starts from
 * the manifest's launcher entry and each later one from whatever intent the previous screen
 * started. After each screenshot it agrees to any dialog that is showing, and then asks
 * Robolectric for the next started activity; when that is null the loop ends.
 */
package com.solneto.charginghubu1

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The start command (README): Robolectric, the app's host here, starts the launcher activity as
 * Android does, agrees to the privacy dialog as a user would, follows the app to the map screen
 * and saves a PNG of each screen it reaches under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The folder is created when the test instance is built, and mkdirs leaves an existing folder
     * as it is.
     */
    private val out = File("target/start").apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        // This advances the paused main looper's clock by one second and runs the work that falls
        // due, so delayed posts have landed before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it rejects, when the
        // decor view has no layout yet.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A dialog has its own window outside the activity's decor view, so it is painted onto the
        // same bitmap on top of the screen.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen: ${activity.javaClass.simpleName} -> target/start/$name.png")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Making the intent explicit gives it a component, which the loop needs at once to load
        // the activity class.
        intent = intent!!.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        var step = 1
        while (intent != null && step <= 3) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().visible().get()
            // step++ numbers the files in order, for example "1-" followed by the activity's
            // simple class name for the first screen.
            shot(activity, "${step++}-${type.simpleName}")
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
                it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // The click's follow-up work is posted to the main looper and only runs here, so
                // it can start the next activity before that activity is looked up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            // This takes the intent out of Robolectric's queue of started activities, and null
            // stops the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
