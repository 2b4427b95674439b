/*
 * Builds a feedback form in code: a title bar, a multi-line input and a submit button stacked
 * vertically. Submitting stores the trimmed text in the feedback SharedPreferences file under the
 * current time in milliseconds, then closes the screen.
 */
package com.solneto.xbqsdk.core.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.TitleBar
import unnamed.TitleBarListener

/** Feedback: the text is kept on the device until it can be sent. */
class XbqFeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply {
            hint = "请输入您的意见或建议"
            minLines = 5
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TitleBar(this@XbqFeedbackActivity).apply {
                setTitle("意见反馈")
                setOnTitleBarListener(TitleBarListener(this@XbqFeedbackActivity))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 144))
            addView(input)
            addView(Button(this@XbqFeedbackActivity).apply {
                text = "提交"
                setOnClickListener {
                    val text = input.text.toString().trim()
                    // Empty or whitespace-only input gets a toast, and the screen stays open.
                    if (text.isEmpty()) {
                        ToastUtils.showShort("请输入反馈内容")
                    } else {
                        // Each submission becomes a separate entry in the feedback preferences
                        // file; nothing in this class reads or sends the entries.
                        SPUtils.getInstance("feedback").put(System.currentTimeMillis().toString(), text)
                        ToastUtils.showShort("感谢您的反馈")
                        finish()
                    }
                }
            })
        }
        setContentView(layout)
    }
}
