/*
 * Click handler that opens MineActivity from the settings button.
 */
package com.solneto.charginghubu1

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solneto.charginghubu1.setting.MineActivity

val SettingsClick: (View) -> Unit = { _: View ->
    ActivityUtils.startActivity(MineActivity::class.java)
}
