/*
 * A settings screen whose back button closes the activity; the base class inflates and shows the
 * view binding before this body runs.
 */
package com.solneto.charginghubu1.setting

import android.os.Bundle
import com.solneto.charginghubu1.databinding.ActivitySettingBinding
import com.solneto.xbqsdk.component.activity.VBActivity
import dagger.hilt.android.AndroidEntryPoint

/** The settings screen: MineFragment under a back button. */
@AndroidEntryPoint(VBActivity::class)
class MineActivity : Hilt_MineActivity<ActivitySettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backButton.setOnClickListener { finish() }
    }
}
