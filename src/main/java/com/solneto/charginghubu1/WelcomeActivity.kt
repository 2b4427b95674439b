package com.solneto.charginghubu1

import android.content.Intent
import android.os.Bundle
import com.solneto.charginghubu1.databinding.ActivityWelcomeBinding
import com.solneto.xbqad.XbqAd
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.core.ext.showPrivacy
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UserSession

/**
 * The launcher screen: privacy consent (first start only), then a splash ad when one can be
 * had, then the map.
 */
@AndroidEntryPoint(VBActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity<ActivityWelcomeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPrivacy {
            launch {
                XbqAd.initMediationAdSdk(this@WelcomeActivity, UserSession.getConfigs())
                XbqAd.showKpAd(this@WelcomeActivity, binding.container)
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                finish()
            }
        }
    }
}
