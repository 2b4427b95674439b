/*
 * Hosts the charging-hub map. onCreate clears the tile cache when remote config asks for it,
 * creates the location service, wires the map buttons, search, settings and the hub-info flow, and
 * starts loading the 2D map page. loadEarthIfAllReady waits for the map instance, registers
 * webCallback with the bridge, and builds an AgentWeb view whose requests are served from
 * urlCacheUtil when possible. webCallback reacts to marker clicks, map load, zoom limits and
 * script evaluation. urlCacheUtil, locationService, map2dBridge and favoriteRepository are shared
 * through this activity with the click handlers and location helpers.
 */
package com.solneto.charginghubu1

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.dlmf.cdz.R
import com.google.android.material.button.MaterialButton
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopNotification
import com.solneto.charginghubu1.databinding.ActivityMainBinding
import com.solneto.charginghubu1.db.FavoriteRepository
import com.solneto.charginghubu1.gaode.startNavigation
import com.solneto.charginghubu1.localhub.ChargingHubBean
import com.solneto.charginghubu1.panorama.AgentSettings
import com.solneto.charginghubu1.utils.getMapNo
import com.solneto.xbqmap2d.XbqMap2DBridge
import com.solneto.xbqmap2d.XbqMap2DInstance
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.location.LocationService
import com.solneto.xbqpanoramanobaidu.UrlCacheUtil
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.core.ext.ensureFeature
import com.solneto.xbqsdk.core.ext.showLimitDialog
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.MapWebChromeClient
import unnamed.UserSession
import unnamed.click
import unnamed.tileCacheCleared

@AndroidEntryPoint(VBActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), MapHost {
    private val viewModel: MainViewModel by viewModels()

    /**
     * Stays null until loadEarthIfAllReady builds it, so the script calls below check it first.
     */
    var agentWeb: AgentWeb? = null

    /**
     * Time of the previous back press in milliseconds; because it starts at 0, the first press
     * always shows the exit hint.
     */
    private var lastBackPressTime = 0L

    /**
     * Created in onCreate and registered as a lifecycle observer; the location and search handlers
     * read it through the activity.
     */
    override lateinit var locationService: LocationService
    private lateinit var urlCacheUtil: UrlCacheUtil
    @Inject
    override lateinit var map2dBridge: XbqMap2DBridge
    @Inject
    lateinit var favoriteRepository: FavoriteRepository


    override fun onCreate( savedInstanceState: Bundle?) {
        // Must run first: Hilt injects the @Inject fields during super.onCreate, and everything
        // below relies on them.
        super.onCreate(savedInstanceState)

        binding.adView.loadAd("MainActivity", this)

        //region 创建缓存实例
        //创建缓存实例
        urlCacheUtil = UrlCacheUtil(context, lifecycleScope)
        //检查是否需要清除缓存
        if (UserSession.getBooleanConfig("mapvr_clear_local_tile_cache",false) && !tileCacheCleared){
            // Runs only when the remote flag is on and tileCacheCleared is still false; the flag
            // is set afterwards even if deletion throws, so the clear is not repeated.
            try {
                val files = urlCacheUtil.cacheDir.listFiles()
                // listFiles returns null when the directory is missing or unreadable, and in that
                // case the memory cache is left untouched as well.
                if (files != null) {
                    files.forEach { it.delete() }
                    //清空内存中的缓存
                    urlCacheUtil.memoryCache.clear()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tileCacheCleared = true
        }
        //endregion

        //region 创建定位服务类实例
        //创建定位服务类实例
        locationService = LocationService(context)
        // Registering the service here lets it receive this activity's lifecycle events.
        lifecycle.addObserver(locationService)
        //endregion

        //region 初始化2d地图
        //初始化2d地图
        launch { loadEarthIfAllReady() }
        //endregion

        //region 设置UI

        //设置地图操作按钮
        binding.operationPanel.apply {
            btnLocation.setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
            ivZoomIn.setOnClickListener {
                map2dBridge.zoomIn()
            }
            ivZoomOut.setOnClickListener {
                map2dBridge.zoomOut()
            }
            ivMapType.setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
        }

        //设置搜索按钮
        binding.searchButton.click(SearchPermissionClick(this))

        //设置设置按钮
        binding.settingButton.click(SettingsClick)

        //云控是否显示地图编号
        binding.mapGaodeNo.apply {
            // Shown unless remote config turns it off; the true default keeps it visible when the
            // key is absent.
            visibility = if (UserSession.getBooleanConfig("mapvr_show_mapno",true))
                View.VISIBLE
            else
                View.GONE
            text = UserSession.getMapNo()
        }

        with(viewModel){
            lifecycleScope.launch {
                // Each value emitted by hubInfos goes to HubInfoCollector; collection stops when
                // the lifecycle scope is cancelled at destroy.
                hubInfos.collect(HubInfoCollector(this@MainActivity))
            }
        }

        //endregion
    }

    override fun onDestroy() {
        //清空内存中的缓存
        urlCacheUtil.memoryCache.clear()
        // The in-memory tiles are dropped before the activity is torn down, while files on disk
        // are kept.
        super.onDestroy()
    }

    override fun onBackPressed() {
        val bindedBottomInfo = binding.hubBottomInfo
        //如果底部弹窗有显示,则隐藏
        if (bindedBottomInfo.root.visibility == View.VISIBLE){
            // While the hub sheet is visible, Back only closes the popups and the sheet; the early
            // return leaves lastBackPressTime unchanged, so this press does not count toward
            // exiting.
            map2dBridge.closeAllPopups()
            hideBottomInfo()
            return
        }
        // Exits only when this press comes within 500 ms of the previous one. A press at 1000 ms
        // shows the hint and records 1000; a press at 1300 ms gives 300 < 500 and exits; a press
        // at 1600 ms instead gives 600, so the hint shows again.
        if (System.currentTimeMillis() - lastBackPressTime < 500L) {
            super.onBackPressed()
        } else {
            PopNotification.show("快速连按两次返回键可退出应用")
        }
        // Recorded on every press that reaches this point, so the window is always measured from
        // the immediately previous press.
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Slides the hub sheet out and then hides it; it returns at once unless the sheet is currently
     * visible.
     */
    fun hideBottomInfo() {
        val bindedBottomInfo = binding.hubBottomInfo
        if (bindedBottomInfo.root.visibility != View.VISIBLE)
            return

        // Stops any animation still running on the sheet before the slide-out starts.
        bindedBottomInfo.root.clearAnimation()
        val animation = AnimationUtils
            .loadAnimation(this, R.anim.slide_out_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Visibility changes only when the animation ends, so the sheet stays visible
                // while it slides, and onBackPressed still treats it as shown until then.
                bindedBottomInfo.root.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        bindedBottomInfo.root.startAnimation(animation)
    }

    /**
     * A location fix counts as fresh for 3 × 60 × 1000 = 180 000 ms, which is three minutes;
     * SearchPermissionClick compares fixes against this limit.
     */
    val locationMaxAgeMs = 3 * 60 * 1000L

    /**
     * mapUrl is read only after awaitReady returns, and the callback is set before the page loads
     * so early page events reach webCallback.
     */
    private suspend fun loadEarthIfAllReady(){
        XbqMap2DInstance.awaitReady()
        val mapUrl = XbqMap2DInstance.mapUrl()
        // Remote WebView debugging follows the build type.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        map2dBridge.setWebCallback(webCallback)

        agentWeb = AgentWeb
            .with(this)
            .setAgentWebParent(
                binding.webviewLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .apply {
                setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView,
                        url: String
                    ) {
                        super.onPageFinished(view, url)
                    }

                    //hook 所有网络请求
                    //拦截请求并使用自定义缓存
                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? {

                        //尝试使用自定义缓存
                        return runBlocking {
                            // runBlocking holds the WebView request thread until the cache lookup
                            // finishes; a null result passes the request on to default loading.
                            val url = request.url.toString()
                            urlCacheUtil.getResponse(url)
                        } ?: super.shouldInterceptRequest(view, request)
                    }

                   override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        return try {
                            val url = request.url.toString()
                            LogUtils.d(url)
                            // Empty URLs and URLs without "baidumap" get the default handling;
                            // URLs containing "baidumap" are always consumed by returning true.
                            if (TextUtils.isEmpty(url)) {
                                super.shouldOverrideUrlLoading(view, request)
                            } else if (url.contains("baidumap")) {
                                // The persisted isFirstLoad flag limits the redirect to mapUrl to
                                // the first such URL, until the app's stored preferences are
                                // cleared.
                                if (SPUtils.getInstance().getBoolean("isFirstLoad", true)) {
                                    agentWeb?.urlLoader?.loadUrl(mapUrl)
                                    SPUtils.getInstance().put("isFirstLoad", false)
                                }
                                true
                            } else {
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        } catch (e: Exception) {
                            // If inspecting the URL throws, the default decision is used instead.
                            LogUtils.e(e)
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                })
                setWebChromeClient(MapWebChromeClient(this@MainActivity))
                setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                setAgentWebWebSettings(AgentSettings())
                // Exposes map2dBridge to page scripts under the name xbqsdk.
                addJavascriptInterface("xbqsdk",map2dBridge)
            }
            .createAgentWeb()
            .ready()
            .go(mapUrl)
    }

    /**
     * Registered with map2dBridge in loadEarthIfAllReady before the page is loaded.
     */
    private val webCallback = object : XbqMap2DBridge.WebCallback {
        override fun onMarkerClick2(markerId: String) {
            Log.d("xyz-maker", "onMarkerClick: markerId:$markerId")
            // markerId must be a decimal integer, because toInt throws NumberFormatException
            // otherwise.
            viewModel.loadHubInfos(markerId.toInt())
        }

        override fun onMapLoaded2() {
            //设置地图中心并缩放
            val lastLocation: PoiBean? = try {
                // Reads the point that SearchPermissionClick saves. If parsing throws or yields
                // null, nothing is centered and the map falls back to zoom level 2 instead of 14.
                GsonUtils.getGson().fromJson(
                    SPUtils.getInstance().getString("myLastLocation", ""),
                    PoiBean::class.java
                )
            } catch (e: Exception) {
                null
            }
            lastLocation
                ?.let {
                    map2dBridge.centerAndZoom(
                        it.toTypedLatLng(),
                        14
                    )
                }
                ?: map2dBridge.zoomTo(2, false)
            //添加标记
            map2dBridge.eval("xbqmap2d.addMarkers(hubmarkers);")
        }

        override fun evalScript(script: String) {
            // Does nothing before agentWeb exists.
            agentWeb?.jsAccessEntrace?.callJs(script)
        }

        override fun onLocationClick2() {
            hideBottomInfo()
        }

        override fun onMaxZoom2() {
            // There is no limit when the IS_CHARGE system config is off or the user has
            // CHARGING_HUB; otherwise the zoom is reset and the limit dialog is shown.
            val noZoomLimit = !UserSession.getBooleanSysConfig(
                SysConfigEnum.IS_CHARGE) || UserSession.hasFeature("CHARGING_HUB")
            if (noZoomLimit) return
            map2dBridge.resetZoom()
            this@MainActivity.launch {
                // Dismissing the previous dialog first keeps at most one limit dialog on screen,
                // and its dismiss callback clears the field.
                zoomDialog?.dismiss()
                zoomDialog = showLimitDialog(
                    this@MainActivity,
                    { zoomDialog = null },
                    {
                        ensureFeature({ }, this@MainActivity, "home_zoom")
                    }
                )
            }
        }

        override suspend fun evalWithValue2(js: String): String {
            // Turns the callback-based callJs into a suspend call; with no agentWeb yet, it
            // resumes at once with an empty string.
            return suspendCancellableCoroutine {
                val agentWeb = agentWeb
                if (agentWeb == null) {
                    it.resume("")
                    return@suspendCancellableCoroutine
                }
                agentWeb.jsAccessEntrace?.callJs(js) { value ->
                    it.resume(value)
                }
            }
        }
    }

    /**
     * The limit dialog currently on screen, or null when none is shown.
     */
    private var zoomDialog: CustomDialog? = null

    companion object{
        /**
         * The hub is converted to a PoiBean before being passed to startNavigation.
         */
        fun navigateToHub(activity: MainActivity,hub: ChargingHubBean) {
            // Navigation starts only through ensureFeature for "home_navigation".
            ensureFeature({
                activity.startNavigation(
                    hub.toPoiBean()
                )
            }, activity, "home_navigation")
        }

        fun updateFavoriteButton(
            activity: MainActivity,
            btn: MaterialButton,
            isFavorite: Boolean
        ) {
            // Only the start (left) drawable is set, filled for favorites and outlined otherwise;
            // the top, right and bottom drawables are cleared.
            btn.setCompoundDrawablesWithIntrinsicBounds(
                if (isFavorite) {
                    AppCompatResources.getDrawable(activity.context, R.drawable.ic_favorite_fill)
                }  else {
                    AppCompatResources.getDrawable(activity.context, R.drawable.ic_favorite_outline)
                },
                null,null,null
            )
        }
    }

}
