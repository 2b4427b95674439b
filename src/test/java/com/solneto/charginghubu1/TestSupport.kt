package com.solneto.charginghubu1

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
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
