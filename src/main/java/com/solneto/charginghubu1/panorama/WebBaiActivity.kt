/*
 * Shows a street-view web page in an AgentWeb view. When a "url" extra is given it is loaded at
 * once. Otherwise latitude and longitude are turned into planar x/y with piecewise coefficients
 * from MercatorTable, and the street-data endpoint is queried through OkHttp.
 * processBaiduLocationData, an EventBus subscriber, then reads a panorama id from the response and
 * calls loadUrl. The subscriber is registered in onCreate before the request is sent and
 * unregistered in onDestroy.
 */
package com.solneto.charginghubu1.panorama

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dlmf.cdz.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.solneto.charginghubu1.databinding.ActivityWebJiejingBinding
import com.solneto.xbqsdk.component.activity.VBActivity

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.MercatorTable
import unnamed.StreetCallback
import unnamed.TitleBarListener

open class WebBaiActivity : VBActivity<ActivityWebJiejingBinding>() {
    /**
     * Set by each loadUrl call, read by the link handler for its reload, and destroyed in
     * onDestroy.
     */
    private var agentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a second register of the same subscriber, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing extra gives 0.0, so that point is queried.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)
        val panoId = intent.getStringExtra("panoId")
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        binding.titleBar.setOnTitleBarListener(TitleBarListener(this))
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title)
        }
        if (TextUtils.isEmpty(url)) {
            // 经纬度转换为百度墨卡托坐标
            var mcLng = lng
            // Longitude is wrapped into [-180, 180], e.g. 190 becomes -170 and -200 becomes 160.
            while (mcLng > 180) {
                mcLng -= 360.0
            }
            while (mcLng < -180) {
                mcLng += 360.0
            }
            // Latitude is clamped to [-74, 74], e.g. 80 becomes 74.
            val mcLat = Math.min(Math.max(lat, -74.0), 74.0)
            var band: Array<Double>? = null
            // Takes the coefficients of the first of the six bands, in index order, whose
            // LAT_BANDS bound mcLat reaches or passes.
            for (i in 0 until 6) {
                if (mcLat >= MercatorTable.LAT_BANDS[i]) {
                    band = MercatorTable.COEFFICIENTS[i]
                    break
                }
            }
            // When no band matches, the latitude is negative and is compared with the negated
            // bounds, from index 5 down to 0.
            if (band == null) {
                for (i in 5 downTo 0) {
                    if (mcLat <= -MercatorTable.LAT_BANDS[i]) {
                        band = MercatorTable.COEFFICIENTS[i]
                        break
                    }
                }
            }
            val coefficients = band!!
            // x is linear in |lng| through c[0] and c[1]. y is a sixth-degree polynomial in |lat|
            // / c[9] with c[2] to c[8]. Both use absolute values, and signs are restored below.
            val x = Math.abs(mcLng) * coefficients[1] + coefficients[0]
            val ratio = Math.abs(mcLat) / coefficients[9]
            val y = coefficients[2] + coefficients[3] * ratio +
                    coefficients[4] * ratio * ratio +
                    coefficients[5] * ratio * ratio * ratio +
                    coefficients[6] * ratio * ratio * ratio * ratio +
                    coefficients[7] * ratio * ratio * ratio * ratio * ratio +
                    coefficients[8] * ratio * ratio * ratio * ratio * ratio * ratio
            val content = "http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1"
            val paramsMap: MutableMap<String, Double> = HashMap()
            // A western longitude negates x and a southern latitude negates y, e.g. mcLng -170
            // gives a negative x.
            paramsMap["x"] = x * (if (mcLng < 0.0) -1.0 else 1.0)
            paramsMap["y"] = y * (if (mcLat >= 0.0) 1.0 else -1.0)
            // toInt truncates toward zero, e.g. 12345.9 gives 12345 and -12345.9 gives -12345, and
            // those integers fill the %s slots.
            val street = String.format(content, paramsMap["x"]!!.toInt(), paramsMap["y"]!!.toInt())
            // 查询该坐标的街景数据
            val event = StreetMessageEvent.Message(panoId)
            val clientBuilder = OkHttpClient.Builder()
            // Connect, read and write each time out after 40 seconds.
            clientBuilder.connectTimeout(40L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(40L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(40L, TimeUnit.SECONDS)
            val client = clientBuilder.build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(street)
            val request = requestBuilder.build()
            // enqueue runs the call asynchronously, so onCreate goes on without waiting for the
            // response.
            client.newCall(request).enqueue(StreetCallback(event))
        } else {
            loadUrl(url)
        }
        // The banner ad loads in both branches.
        binding.adView.loadAd("panorama", this)
    }

    fun loadUrl(url: String?) {
        System.out.println("-----$url")
        val viewGroup = findViewById<LinearLayout>(R.id.web_layout) // 获取父控件
        // Each call builds a new AgentWeb that fills web_layout and loads the url straight away.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewGroup,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    try {
                        val requestUrl = request.url.toString()
                        if (!TextUtils.isEmpty(requestUrl)) {
                            // 拦截 baidumap 协议跳转
                            if (requestUrl.startsWith("baidumap")) {
                                //第一次打开页面时重新加载原地址
                                val isFirstLoad: Boolean =
                                    SPUtils.getInstance().getBoolean("isFirstLoad", true)
                                // The flag lives in SharedPreferences, so the original url is
                                // reloaded only on the first intercepted link while the flag is
                                // unset. After that, such links are just dropped.
                                if (isFirstLoad) {
                                    agentWeb!!.urlLoader.loadUrl(url)
                                    SPUtils.getInstance().put("isFirstLoad", false)
                                }
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        // On an error, the link goes to the default handling below.
                        LogUtils.e(e)
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            })
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)

            .setAgentWebWebSettings(AgentSettings())
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The title bar is hidden in landscape and shown again in portrait.
        val portrait = newConfig.orientation == ORIENTATION_PORTRAIT
        binding.titleBar.visibility = if (portrait) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The web view is destroyed before the subscriber is unregistered and the activity is torn
        // down.
        agentWeb?.destroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * MAIN delivery runs the toasts and loadUrl on the UI thread, even though the HTTP response
     * arrives on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun processBaiduLocationData(message: StreetMessageEvent.Message) {
        if (message.success) {
            var baiduId: String? = ""
            val content = message.result
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("加载街景出错")
                return
            }
            try {
                // Expects {"content":[{"ID":...}]}. Only the first element's ID is used, and
                // optString gives "" when it is missing.
                val json =
                    JSONObject(content).optJSONArray("content")
                if (json != null && json.length() > 0) {
                    baiduId = json.optJSONObject(0)?.optString("ID") ?: ""
                }
            } catch (e: JSONException) {
                baiduId = ""
            }
            // The JSON ID wins, then the panoId extra. If both are empty, a toast is shown and
            // nothing loads.
            if (TextUtils.isEmpty(baiduId)) {
                baiduId = message.panoId
            }
            if (TextUtils.isEmpty(baiduId)) {
                ToastUtils.showShort("暂无该地点街景")
                return
            }
            //街景网址加载
            loadUrl("https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=$baiduId")
        } else {
            // When success is false, the same error toast is shown as for an empty result.
            ToastUtils.showShort("加载街景出错")
        }
    }
}
