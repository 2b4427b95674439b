/*
 * Builds the about screen in code, with no layout file. A vertical LinearLayout holds a title bar
 * whose back button finishes the activity, and below it centered text showing the app name and
 * version name read from AppUtils.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.hjq.bar.TitleBar
import unnamed.TitleBarListener

/** About: the app's name and version. */
class XbqAboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // LayoutParams take raw pixels, so the 144-pixel bar height differs in dp across
            // screen densities.
            addView(TitleBar(this@XbqAboutActivity).apply {
                setTitle("关于我们")
                setOnTitleBarListener(TitleBarListener(this@XbqAboutActivity))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 144))
            addView(TextView(this@XbqAboutActivity).apply {
                text = "${AppUtils.getAppName()}\n版本 ${AppUtils.getAppVersionName()}"
                textSize = 18f
                gravity = Gravity.CENTER
                // The 96-pixel top padding keeps the text clear of the title bar.
                setPadding(0, 96, 0, 0)
            })
        }
        setContentView(layout)
    }
}
