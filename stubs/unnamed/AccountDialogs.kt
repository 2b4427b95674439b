// Stand-in for the maker's sign-in and account dialogs: they ask through UserRepository, which
// refuses, and show its message; onSuccess runs only on an accepted answer.
package unnamed

import android.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

object AccountDialogs {
    fun showLogin(activity: FragmentActivity, repository: UserRepository, onSuccess: () -> Unit) {
        val name = EditText(activity).apply { hint = "用户名" }
        val password = EditText(activity).apply { hint = "密码" }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(password)
        }
        AlertDialog.Builder(activity)
            .setTitle("登录")
            .setView(form)
            .setNegativeButton("取消", null)
            .setPositiveButton("登录") { _, _ ->
                activity.lifecycleScope.launch {
                    val response = repository.login(name.text.toString(), password.text.toString())
                    if (response.success()) onSuccess() else ToastUtils.showShort(response.message)
                }
            }
            .show()
    }

    fun showDeleteAccount(activity: FragmentActivity, repository: UserRepository, onDeleted: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("注销帐号")
            .setMessage("注销后帐号数据将被删除且无法恢复，确定注销吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("注销") { _, _ ->
                activity.lifecycleScope.launch {
                    val response = repository.deleteAccount()
                    if (response.success()) onDeleted() else ToastUtils.showShort(response.message)
                }
            }
            .show()
    }
}
