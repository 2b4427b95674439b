// Stand-in for the maker's VIP purchase screen (its billing service can't be had): it names the
// feature and its pay button always answers unpaid, so no feature is ever granted here.
package com.solneto.xbqsdk.core.ui.vip

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils

class XbqVipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        layout.addView(TextView(this).apply {
            text = "开通会员：${intent.getStringExtra(EXTRA_FEATURE) ?: ""}"
            textSize = 20f
        })
        layout.addView(Button(this).apply {
            text = "立即支付"
            setOnClickListener { ToastUtils.showShort(UNPAID) }
        })
        setContentView(layout)
    }

    companion object {
        const val EXTRA_FEATURE = "feature"
        const val EXTRA_FEATURE_KEY = "featureKey"
        const val UNPAID = "支付未完成，未开通会员"
    }
}
