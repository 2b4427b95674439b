/*
 * Configures the AgentWeb WebView used by the street-view screen: JavaScript and DOM storage on,
 * images loaded, wide viewport with overview zoom, caching off, and an iPhone Safari user agent.
 */
package com.solneto.charginghubu1.panorama

import android.webkit.WebSettings

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb

class AgentSettings : AbsAgentWebSettings() {
    override fun bindAgentWebSupport(web: AgentWeb) {
        // Settings are changed on the WebView that the AgentWeb instance created, after the base
        // class has set it up.
        val setting = super.toSetting(web.webCreator.webView).webSettings
        setting.javaScriptEnabled = true //允许使用js
        setting.domStorageEnabled = true

        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        setting.loadsImagesAutomatically = true //支持自动加载图片
        setting.blockNetworkImage = false //不阻止加载网络图片
        setting.useWideViewPort = true //将图片调整到适合WebView的大小
        setting.loadWithOverviewMode = true //缩放至屏幕的大小
        // Every load goes to the network and the local cache is never read.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page sees an iOS mobile browser instead of the default Android WebView agent.
        setting.userAgentString =
            "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110"
    }
}
