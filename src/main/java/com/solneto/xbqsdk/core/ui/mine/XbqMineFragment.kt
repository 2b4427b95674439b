/*
 * Shows the current user's login state, VIP status and a grid of setting buttons, and handles
 * login, logout and account deletion. refreshUserState rebuilds the header views and the visible
 * button list from UserSession and the session SharedPreferences. It runs when the view is
 * created, in the login and delete-account dialog callbacks, after logout and WeChat deletion, and
 * on UserInfoChanged events from EventBus. Subclasses must supply featureCode, may change
 * spanCount, can append buttons in addPresetButtons, and get clicks on ids not handled here
 * through onButtonClick. WeChat deletion has two steps: a SendAuth request tagged delete_user,
 * then onWxAuthEvent sends the returned code to the server to delete the account.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.core.ui.XbqFeedbackActivity
import com.solneto.xbqsdk.core.ui.setting.XbqAboutActivity
import com.solneto.xbqsdk.databinding.XbqFragmentMineBinding
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountDialogs
import unnamed.AppShareHelper
import unnamed.UserRepository
import unnamed.UserSession

/**
 * Abstract Hilt entry point whose generated base class injects userRepository; concrete subclasses
 * provide the feature code that decides VIP display.
 */
@AndroidEntryPoint(Fragment::class)
abstract class XbqMineFragment : Hilt_XbqMineFragment() {

    /**
     * Passed to the login and delete-account dialogs and used directly for the WeChat deletion
     * request.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Assigned in onCreateView; refreshUserState reads it, so that method must only run after the
     * view has been created.
     */
    lateinit var binding: XbqFragmentMineBinding

    /**
     * Created on first use, in a WeChat deletion click, with the app id from system config;
     * requireContext means that first use must happen while attached.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            requireContext(),
            UserSession.getSysConfig(SysConfigEnum.WX_APPID)
        )
    }

    /**
     * Mutable shared list: subclasses append to it in onCreate, and refreshUserState sets the
     * deleteSelfAccount entry's visible flag; only entries whose flag is true reach the adapter.
     */
    val buttons = arrayListOf(
        XbqMineButtonBean(
            "userAgreement", "用户协议", R.drawable.xbq_setting1
        ), XbqMineButtonBean(
            "privacy", "隐私政策", R.drawable.xbq_setting2
        ), XbqMineButtonBean(
            "feedback", "意见反馈", R.drawable.xbq_setting3
        ), XbqMineButtonBean(
            "shareApp", "分享应用", R.drawable.xbq_setting4
        ), XbqMineButtonBean(
            "about", "关于我们", R.drawable.xbq_setting5
        ), XbqMineButtonBean(
            "deleteSelfAccount", "注销帐号", R.drawable.xbq_setting6
        )
    )
    val adapter by lazy { MineButtonAdapter() }

    /**
     * Feature key checked through UserSession to choose between the VIP and ordinary labels and
     * icons.
     */
    abstract val featureCode: String
    /**
     * Grid column count, read once when the layout manager is built in onViewCreated.
     */
    open val spanCount: Int
        get() = 4

    /**
     * Called once from onCreate with the live buttons list, before any view exists, so entries
     * added here appear in the first grid.
     */
    open fun addPresetButtons(presetButtons: ArrayList<XbqMineButtonBean>) {
    }

    /**
     * Receives every button id that the when in onMineItemClick does not match; the default
     * ignores it.
     */
    open fun onButtonClick(buttonId: String) {}

    private fun onMineItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Position indexes the adapter's filtered list, not buttons, so hidden entries do not
        // shift the lookup.
        val item = adapter.getItem(position)
        when (item.buttonId) {
            "userAgreement" -> {
                // The SDK supplies an intent factory that takes a context; the intent it returns
                // is started directly.
                XbqSdk.userAgreementIntent.invoke(requireContext()).apply {
                    startActivity(this)
                }
            }

            "privacy" -> {
                XbqSdk.privacyIntent.invoke(requireContext()).apply {
                    startActivity(this)
                }
            }

            "shareApp" -> {
                AppShareHelper.shareApp(requireContext())
            }

            "feedback" -> {
                ActivityUtils.startActivity(XbqFeedbackActivity::class.java)
            }

            "about" -> {
                ActivityUtils.startActivity(XbqAboutActivity::class.java)
            }

            "deleteSelfAccount" -> {
                if (!UserSession.isLoggedIn()) {
                    ToastUtils.showShort("请先登录")
                    return
                }
                // A missing user type counts as a registered account, so it gets the
                // password-style deletion dialog.
                val prefs = SPUtils.getInstance(UserSession.SESSION_PREFS)
                val userType =
                    prefs.getString(UserSession.KEY_USER_TYPE, "USER_TYPE_REGISTER")
                if (userType == "USER_TYPE_REGISTER") {
                    // The callback shows the success toast and refreshes, which hides the delete
                    // button once the session reports logged out.
                    AccountDialogs.showDeleteAccount(requireActivity(), userRepository) {
                        ToastUtils.showShort("帐号注销成功")
                        refreshUserState()
                    }
                } else if (SPUtils.getInstance(UserSession.SESSION_PREFS)
                        .getString(UserSession.KEY_USER_TYPE, "USER_TYPE_REGISTER") == "USER_TYPE_WXLOGIN"
                ) {
                    try {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        // onWxAuthEvent matches this state string to tell deletion apart from
                        // other WeChat auth replies; both places must change together.
                        req.state = "delete_user"
                        // A false result means the request was not handed to WeChat; the outcome
                        // of a sent request is handled in onWxAuthEvent.
                        if (!wxApi.sendReq(req)) {
                            ToastUtils.showShort("注销失败")
                        }
                    } catch (e: Throwable) {
                        ToastUtils.showShort("注销失败," + e.message)
                    }
                } else {
                    // Any user type other than the two known ones cannot be deleted from here.
                    ToastUtils.showShort("该账号无法注销")
                }
            }

            else -> {
                onButtonClick(item.buttonId)
            }
        }
    }

    private fun exitLogin() {
        // Clears the session first, so the refresh that follows shows the logged-out header and
        // hides the delete button.
        launch {
            UserSession.clearUserData()
            refreshUserState()
        }
    }

    private fun login() {
        AccountDialogs.showLogin(requireActivity(), userRepository) {
            refreshUserState()
        }
    }

    /**
     * This method and onUserInfoChanged both subscribe to UserInfoChanged, so one post calls
     * refreshUserState twice; MAIN delivery keeps view access on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(event: UserInfoChanged) {
        refreshUserState()
    }

    fun refreshUserState() {
        val hasLogin = UserSession.isLoggedIn()
        val vip = UserSession.hasFeature(featureCode)
        var userMobile: String? = null
        val sp = SPUtils.getInstance(UserSession.SESSION_PREFS)
        // The stored login JSON supplies the displayed name; if there is no JSON or no userName,
        // the label shows the prefix followed by an empty name.
        sp.getString(UserSession.KEY_LOGIN_DATA, null)?.let {
            userMobile = GsonUtils.getGson()
                .fromJson(it, LoginVO::class.java)?.userName
        }
        binding.notLogin.visibility = if (hasLogin) View.GONE else View.VISIBLE
        binding.notLogin1.visibility = if (hasLogin) View.GONE else View.VISIBLE
        binding.tvUserName.visibility = if (hasLogin) View.VISIBLE else View.GONE
        binding.tvUserType.visibility = if (hasLogin) View.VISIBLE else View.GONE
        binding.btnExit.visibility = if (hasLogin) View.VISIBLE else View.GONE
        // 获取删除按钮
        buttons.firstOrNull { it.buttonId == "deleteSelfAccount" }?.visible = hasLogin
        val list = buttons.filter { it.visible }
        adapter.setList(list)
        binding.ivHead.setImageResource(if (hasLogin) R.drawable.xbq_head_icon else R.drawable.xbq_head_not_login)
        binding.tvUserName.text = if (hasLogin) "用户名：${userMobile ?: ""}" else "立即登录"
        var featureMsg = ""
        // VIP state and the bracket text come from separate lookups: for example, vip true with no
        // matching feature entry leaves featureMsg empty and shows "VIP用户 " with no brackets.
        UserSession.getUserFeatures()?.find { it.feature == featureCode }?.let {
            featureMsg = "[${it.formatSimpleFeature()}]"
        }
        binding.tvUserType.text = if (vip) "VIP用户 $featureMsg" else "普通用户"
        binding.ivVip.setImageResource(if (vip) R.drawable.xbq_vip_icon else R.drawable.xbq_not_vip_icon)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is matched by unregister in onDestroy; the final lifecycle overrides
        // keep subclasses from breaking that pairing.
        EventBus.getDefault().register(this)
        addPresetButtons(buttons)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container; the fragment manager attaches the returned
        // root.
        binding = XbqFragmentMineBinding
            .bind(layoutInflater.inflate(R.layout.xbq_fragment_mine, container, false))
        return binding.root
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: UserInfoChanged) {
        refreshUserState()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.visibility = View.GONE
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnExit.setOnClickListener { exitLogin() }
        binding.notLogin1.setOnClickListener { login() }
        // Called on each view creation so a recreated view matches the current session before the
        // grid is set up.
        refreshUserState()
        // 列表
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        adapter.setList(buttons.filter { it.visible })
        // Clicks are routed through onMineItemClick, which takes built-in ids first and passes the
        // rest to onButtonClick.
        adapter.setOnItemClickListener { quickAdapter, itemView, position ->
            onMineItemClick(quickAdapter, itemView, position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent) {
        // Only replies tagged delete_user are handled; other WeChat auth states are ignored here.
        if (event.state == "delete_user") {
            if (event.success) {
                launch {
                    // Sends the one-time auth code with the app id; on success the session is
                    // cleared locally and the views refresh, otherwise the server message is
                    // shown.
                    val resp = userRepository.deleteWxAccount(
                        UserSession.getSysConfig(SysConfigEnum.WX_APPID),
                        event.code,
                    )
                    if (resp.success()) {
                        UserSession.clearUserData()
                        refreshUserState()
                        ToastUtils.showShort("帐号注销成功")
                    } else {
                        ToastUtils.showShort(resp.message)
                    }
                }
            } else {
                ToastUtils.showShort(event.errMessage)
            }
        }
    }
}
