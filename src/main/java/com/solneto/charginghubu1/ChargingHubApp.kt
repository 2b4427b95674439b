/*
 * The Hilt application class; onCreate initialises the utility library and DialogX with this
 * application as context.
 */
package com.solneto.charginghubu1

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ChargingHubApp : Hilt_ChargingHubApp() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        DialogX.init(this)
    }
}
