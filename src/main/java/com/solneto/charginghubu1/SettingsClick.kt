package com.solneto.charginghubu1

import android.view.View
import com.solneto.charginghubu1.setting.MineActivity

/**
 * Shared by any view; the clicked view is ignored.
 */
val SettingsClick: (View) -> Unit = { _: View ->
    com.blankj.utilcode.util.a.d(MineActivity::class.java)
}
