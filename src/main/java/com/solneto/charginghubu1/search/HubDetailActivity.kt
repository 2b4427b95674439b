/*
 * Shows one charging hub on an embedded web map with an info panel under it. The hub comes from
 * either a "poi" or a "hub" intent extra. onCreate waits for the 2D map instance, then loads a
 * detail variant of its page into an AgentWeb view; UrlWebViewClient answers that view's requests
 * from UrlCacheUtil when it can. The page talks back through map2dBridge to webCallback, which
 * places the marker once the map loads and runs scripts through the AgentWeb JS entry. The "type"
 * extra picks the info layout and how favorites are found, toggled and stored through
 * FavoriteRepository.
 */
package com.solneto.charginghubu1.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dlmf.cdz.R
import com.google.android.material.button.MaterialButton
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.solneto.charginghubu1.BuildConfig
import com.solneto.charginghubu1.MainActivityClickListener
import com.solneto.charginghubu1.MapHost
import com.solneto.charginghubu1.databinding.ActivityHubDetailBinding
import com.solneto.charginghubu1.databinding.BaiduChargingHubInfoBinding
import com.solneto.charginghubu1.databinding.LocalChargingHubInfoBinding
import com.solneto.charginghubu1.db.FavoriteRepository
import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.gaode.startNavigation
import com.solneto.charginghubu1.localhub.ChargingHubBean
import com.solneto.charginghubu1.panorama.AgentSettings
import com.solneto.charginghubu1.panorama.viewPanorama
import com.solneto.charginghubu1.utils.PoiWithPhone
import com.solneto.charginghubu1.utils.getMapNo
import com.solneto.xbqmap2d.LMarkerOption
import com.solneto.xbqmap2d.LPopupOption
import com.solneto.xbqmap2d.XbqMap2DBridge
import com.solneto.xbqmap2d.XbqMap2DInstance
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.TypedLatLng
import com.solneto.xbqmaputils.location.LocationService
import com.solneto.xbqpanoramanobaidu.UrlCacheUtil
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.core.ext.ensureFeature
import com.solneto.xbqsdk.core.ext.showLimitDialog
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.MapWebChromeClient
import unnamed.TitleBarListener
import unnamed.UserSession
import unnamed.ZoomInClickListener
import unnamed.ZoomOutClickListener
import unnamed.click

/**
 * Implements MapHost by exposing map2dBridge and locationService. Hilt injects the bridge, while
 * onCreate creates locationService and registers it as a lifecycle observer.
 */
@AndroidEntryPoint(VBActivity::class)
class HubDetailActivity : Hilt_HubDetailActivity<ActivityHubDetailBinding>(), MapHost {

    /**
     * Used for favorite lookups and deletions. In the TYPE_BAIDU branch, new favorites are
     * inserted straight through its db's favoriteDao instead.
     */
    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    override lateinit var map2dBridge: XbqMap2DBridge

    /**
     * Assigned only in onCreate after the extras check, so it stays unset when the activity
     * finishes early.
     */
    override lateinit var locationService: LocationService

    /**
     * Read from the intent on first access, which is onCreate's null check. Later reads reuse that
     * value.
     */
    private val poi: PoiWithPhone? by lazy {
        intent.getParcelableExtra("poi")
    }
    private val hub: ChargingHubBean? by lazy {
        intent.getParcelableExtra("hub")
    }
    /**
     * Falls back to DEFAULT_TYPE (0) when the extra is absent, and 0 matches no branch of the when
     * in onCreate.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", DEFAULT_TYPE)
    }
    /**
     * Stays null until the coroutine launched in onCreate has built the web view; the script
     * methods of webCallback treat null as no page.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Assigned in onCreate only after the extras check, which is why onDestroy tests isInitialized
     * before using it.
     */
    private lateinit var urlCacheUtil: UrlCacheUtil
    /**
     * poi wins when both extras are present; otherwise the hub's lat/lng are taken as GCJ02. The
     * hub!! throws only if both are null, a case onCreate ends early with finish().
     */
    private fun getTargetLatLng(): TypedLatLng {
        if (poi != null) {
            return poi!!.poi.toTypedLatLng()
        }
        return hub!!.let { TypedLatLng(it.lat, it.lng, LatLngType.GCJ02) }
    }

    /**
     * Registered with map2dBridge before the page is loaded, so callbacks from the page reach it
     * from the first load on.
     */
    private val webCallback = object : XbqMap2DBridge.WebCallback {
        override fun onLocationClick2() {
        }

        // Puts a "myloc" marker with hub_icon.png on the same point getTargetLatLng returns and
        // centers the map there at zoom level 16.
        override fun onMapLoaded2() {
            val targetLatLng = getTargetLatLng()
            map2dBridge.apply {
                addMarker(
                    "myloc",
                    targetLatLng,
                    LMarkerOption("hub_icon.png", 48, 48, 24, 48)
                )
                centerAndZoom(targetLatLng, 16)
            }
        }

        override fun onMaxZoom2() {
            // 收费开启且未开通 CHARGING_HUB 时，重置缩放并弹出提示
            if (!UserSession.getBooleanSysConfig(SysConfigEnum.IS_CHARGE) || UserSession.hasFeature(
                    "CHARGING_HUB"
                )
            ) {
                return
            }
            // The zoom is reset before the dialog opens. With charging enabled and the feature
            // missing, the user cannot stay past the maximum zoom.
            map2dBridge.resetZoom()
            launch {
                // Any dialog still open is dismissed first, so repeated max-zoom events leave at
                // most one limit dialog. Its dismiss callback clears the field again.
                popupDialog?.dismiss()
                popupDialog = showLimitDialog(
                    this@HubDetailActivity,
                    {
                        popupDialog = null
                    },
                    {
                        ensureFeature({
                        }, this@HubDetailActivity, "home_zoom")
                    }
                )
            }
        }

        // Suspends until the page's JavaScript hands back a value through callJs. Before agentWeb
        // exists it resumes at once with an empty result.
        override suspend fun evalWithValue2(script: String): String = suspendCancellableCoroutine {
            val agentWeb = this@HubDetailActivity.agentWeb
            if (agentWeb == null) {
                it.resume("")
            } else {
                agentWeb.jsAccessEntrace?.callJs(script) { value ->
                    it.resume(value)
                }
            }
        }

        // Fire-and-forget; calls made before agentWeb is built are silently dropped.
        override fun evalScript(script: String) {
            agentWeb?.jsAccessEntrace?.callJs(script)
        }

    }

    /**
     * Holds the single limit dialog opened by onMaxZoom2, or null when none is showing.
     */
    private var popupDialog: CustomDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without either extra there is nothing to show, so the activity closes before any view,
        // cache or location setup runs.
        if (poi == null && hub == null) {
            finish()
            return
        }
        binding.adView.loadAd("hubdetail", this)
        // Must be created before the web view loads, because UrlWebViewClient reads
        // activity.urlCacheUtil on every intercepted request.
        urlCacheUtil = UrlCacheUtil(context, lifecycleScope)
        locationService = LocationService(this)
        lifecycle.addObserver(locationService)
        binding.titleBar.apply {
            // Title falls back from the poi name to the hub name to an empty string.
            setTitle(poi?.poi?.name ?: hub?.name ?: "")
            setOnTitleBarListener(
                TitleBarListener(
                    this@HubDetailActivity
                )
            )

        }
        binding.mapNo.apply {
            // The map number label stays visible unless the "mapvr_show_mapno" config is false,
            // because the default passed is true.
            visibility = if (UserSession.getBooleanConfig(
                    "mapvr_show_mapno",
                    true
                )
            ) View.VISIBLE else View.GONE
            text = UserSession.getMapNo()
        }
        launch {
            // The map URL is only valid once the instance is ready. Each "index.html" in it is
            // swapped, so ".../index.html" becomes ".../index_detail.html".
            XbqMap2DInstance.awaitReady()
            val html =
                XbqMap2DInstance.mapUrl().replace("index.html", "index_detail.html")
            // 初始化WebView
            // 通过 UrlCacheUtil 拦截请求并返回缓存的资源
            val urlCachedWebViewClient = UrlWebViewClient(this@HubDetailActivity, html)
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
            // Set before go(html) so the page's onMapLoaded2 call reaches this activity's
            // callback.
            map2dBridge.setWebCallback(webCallback)
            // The page reaches map2dBridge through the "xbqsdk" JavaScript interface, with
            // requests routed through urlCachedWebViewClient.
            agentWeb = AgentWeb.with(this@HubDetailActivity)
                .setAgentWebParent(
                    binding.webviewLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .useDefaultIndicator()
                .setWebViewClient(urlCachedWebViewClient)
                .setWebChromeClient(MapWebChromeClient(this@HubDetailActivity))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setAgentWebWebSettings(AgentSettings())
                .addJavascriptInterface("xbqsdk", map2dBridge)
                .createAgentWeb()
                .ready()
                .go(html)
        }
        // 操作面板
        binding.operationPanel.apply {
            // The location and map-type buttons share MainActivityClickListener and differ only by
            // the int argument, 0 and 1.
            btnLocation.setOnClickListener(
                MainActivityClickListener(
                    this@HubDetailActivity,
                    0
                )
            )
            ivZoomIn.setOnClickListener(
                ZoomInClickListener(1, this@HubDetailActivity)
            )
            ivZoomOut.setOnClickListener(
                ZoomOutClickListener(1, this@HubDetailActivity)
            )
            ivMapType.setOnClickListener(
                MainActivityClickListener(this@HubDetailActivity, 1)
            )
        }
        // TYPE_BAIDU requires poi and TYPE_LOCAL requires hub; the !! below throws otherwise. Any
        // other type, including DEFAULT_TYPE, shows no info panel and no popup.
        when (type) {
            FavoriteBean.TYPE_BAIDU -> {
                val poiInfo = poi!!
                val dialogBind =
                    BaiduChargingHubInfoBinding.inflate(layoutInflater, binding.infoContainer, true)
                dialogBind.apply {
                    // The phone row is hidden for an empty string, although its text is still
                    // filled in below.
                    telephone.visibility =
                        if (poiInfo.phone.isNotEmpty()) View.VISIBLE else View.GONE
                    // 暂不显示营业时间和价格
                    workTime.visibility = View.GONE
                    price.visibility = View.GONE
                    name.text = poiInfo.poi.name
                    address.text = poiInfo.poi.address
                    dialogBind.telephone.text = "电话: ${poiInfo.phone}"
                    gotoHereButton.click {
                        // Navigation runs only through ensureFeature with the "hubdetail_zoom"
                        // key; startNavigation is passed to it as a block.
                        ensureFeature({
                            startNavigation(
                                poiInfo.poi
                            )
                        }, this@HubDetailActivity, "hubdetail_zoom")
                    }
                    panoramaButton.click {
                        // Converts the point to BD09 before opening the panorama, which takes
                        // plain lat/lng.
                        val bd09 = poiInfo.poi.toTypedLatLng().toBd09()
                        viewPanorama(bd09.lat, bd09.lng, null)
                    }
                    // Toggles the favorite. If getByPoi finds a record it is deleted and the icon
                    // set to outline. Otherwise a new record is inserted with id 0, type TYPE_TDT,
                    // two empty string fields and the current time, then the icon is filled.
                    likeButton.click {
                        lifecycleScope.launch {
                            favoriteRepository.getByPoi(poiInfo.poi)?.let {
                                favoriteRepository.deleteFavorite(it)
                                updateFavoriteIcon(
                                    likeButton,
                                    false
                                )
                                ToastUtils.showShort("取消收藏!")
                            } ?: run {
                                val favorite = FavoriteBean(
                                    0, FavoriteBean.TYPE_TDT, poiInfo.poi.name,
                                    poiInfo.poi.address, "", "", poiInfo.poi.latitude,
                                    poiInfo.poi.longitude, poiInfo.poi.uid, System.currentTimeMillis()
                                )
                                favoriteRepository.db.favoriteDao()
                                    .insertFavorite(favorite)
                                ToastUtils.showShort("收藏成功!")
                                updateFavoriteIcon(likeButton, true)
                            }
                        }

                    }
                    // Sets the icon's starting state once the lookup returns, so it briefly shows
                    // the layout default first.
                    lifecycleScope.launch {
                        favoriteRepository.getByPoi(poiInfo.poi)?.let {
                            updateFavoriteIcon(likeButton, true)
                        } ?: run {
                            updateFavoriteIcon(likeButton, false)
                        }
                    }

                }
                // Uses default popup options, while the local-hub branch passes closeButton =
                // false.
                map2dBridge.showPopup(
                    "mylocpop",
                    poi!!.poi.toTypedLatLng(),
                    "<h4>${poiInfo.poi.name}</h4><p>${poiInfo.poi.address}</p>"
                )
            }

            FavoriteBean.TYPE_LOCAL -> {
                val tHub = hub!!
                // Built once and shared by the panorama button and the map popup.
                val latLng = TypedLatLng(tHub.lat, tHub.lng, LatLngType.GCJ02)
                val dialogBind =
                    LocalChargingHubInfoBinding.inflate(layoutInflater, binding.infoContainer, true)
                dialogBind.apply {
                    name.text = tHub.name
                    address.text = tHub.address
                    tel.text = "电话：${tHub.tel}"
                    typeName.text = "开放等级：${tHub.typeName}"
                    specialName.text = "使用类型：${tHub.specialName}"
                    remark.text = tHub.remark
                    // tel and remark are hidden when null or empty; typeName and specialName are
                    // always shown, even if blank.
                    tel.visibility = if (!tHub.tel.isNullOrEmpty()) View.VISIBLE else View.GONE
                    remark.visibility = if (!tHub.remark.isNullOrEmpty()) View.VISIBLE else View.GONE
                    btnGotoHere.click {
                        ensureFeature({
                            startNavigation(
                                tHub.toPoiBean()
                            )
                        }, this@HubDetailActivity, "hubdetail_zoom")
                    }
                    btnPanorama.click {
                        val bd09 = latLng.toBd09()
                        viewPanorama(bd09.lat, bd09.lng, null)
                    }
                    // Same toggle as the other branch, but it looks records up with findByHub and
                    // saves them through saveHub.
                    btnLike.click {
                        lifecycleScope.launch {
                            favoriteRepository.findByHub(tHub)?.let {
                                favoriteRepository.deleteFavorite(it)
                                updateFavoriteIcon(
                                    btnLike,
                                    false
                                )
                                ToastUtils.showShort("取消收藏!")
                            } ?: run {
                                favoriteRepository.saveHub(tHub)
                                updateFavoriteIcon(btnLike, true)
                                ToastUtils.showShort("收藏成功!")
                            }
                        }

                    }
                    // Sets the like icon's starting state once findByHub returns, so it briefly
                    // shows the layout default first.
                    lifecycleScope.launch {
                        favoriteRepository.findByHub(tHub)?.let {
                            updateFavoriteIcon(btnLike, true)
                        } ?: run {
                            updateFavoriteIcon(btnLike, false)
                        }

                    }
                }
                map2dBridge.showPopup(
                    "mylocpop",
                    latLng,
                    "<h4>${tHub.name}</h4><p>${tHub.address}</p>",
                    LPopupOption(closeButton = false)
                )
            }
        }
    }

    override fun onDestroy() {
        // Clears only the in-memory part of the URL cache, and only if onCreate got far enough to
        // create it.
        if (::urlCacheUtil.isInitialized) urlCacheUtil.memoryCache.clear()
        super.onDestroy()
    }

    /**
     * Sets only the start drawable. Passing null for the other three sides clears any drawables
     * there.
     */
    private fun updateFavoriteIcon(bindingLikeButton: MaterialButton, isLiked: Boolean) {
        bindingLikeButton.setCompoundDrawablesWithIntrinsicBounds(
            // 左侧icon
            if (isLiked) AppCompatResources.getDrawable(
                context,
                R.drawable.ic_favorite_fill
            ) else AppCompatResources.getDrawable(
                context,
                R.drawable
                    .ic_favorite_outline
            ), // 左
            null, // 上，没有就null
            null, // 右，同理
            null  // 下，同理
        )
    }

    /**
     * url is the detail page address given at creation. shouldOverrideUrlLoading uses this.url to
     * reach it, because its local url hides the property.
     */
    private class UrlWebViewClient(val activity:HubDetailActivity,val url:String) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Blocks the WebView's request thread until the cache lookup returns. A null result falls
         * back to WebView's normal network loading.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? =
            runBlocking { activity.urlCacheUtil.getResponse(request.url.toString()) }
                ?: super.shouldInterceptRequest(view, request)

        /**
         * Links starting with "baidumap" (case-sensitive, since ignoreCase is false) are always
         * consumed. Only while the stored "isFirstLoad" flag is still true (default true) does one
         * reload the detail page. It then sets the flag to false in the default SPUtils store.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            try {
                val url = request.url.toString()
                LogUtils.d(url)
                if (!TextUtils.isEmpty(url) && url.startsWith(
                        "baidumap",
                        false
                    )
                ) {
                    if (SPUtils.getInstance()
                            .getBoolean("isFirstLoad", true)
                    ) {
                        activity.agentWeb?.urlLoader?.loadUrl(this.url)
                        SPUtils.getInstance()
                            .put("isFirstLoad", false)
                    }
                    return true
                }
            } catch (e: Exception) {
                // After an exception is logged, control falls through to the default handling
                // below.
                LogUtils.e(e)
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object {
        /**
         * Used when the intent carries no "type" extra; it matches neither FavoriteBean branch.
         */
        const val DEFAULT_TYPE = 0
    }
}
