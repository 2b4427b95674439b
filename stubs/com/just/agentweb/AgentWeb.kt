// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): a small working
// replacement over android.webkit.WebView that keeps the builder calls the app makes.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class AgentWeb private constructor(val webCreator: WebCreator) {
    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    class WebCreator(val webView: WebView)

    class JsAccessEntrace(private val webView: WebView) {
        fun callJs(js: String, callback: ValueCallback<String>? = null) {
            webView.evaluateJavascript(js, callback)
        }
    }

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String?) {
            if (url != null) webView.loadUrl(url)
        }
    }

    val jsAccessEntrace = JsAccessEntrace(webCreator.webView)
    val urlLoader = UrlLoader(webCreator.webView)

    fun go(url: String?): AgentWeb {
        urlLoader.loadUrl(url)
        return this
    }

    fun destroy() {
        val webView = webCreator.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var webViewClient: android.webkit.WebViewClient? = null
        private var webChromeClient: WebChromeClient? = null
        private var settings: AbsAgentWebSettings? = null
        private val jsInterfaces = LinkedHashMap<String, Any>()

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** The page's progress bar; this stand-in shows none. */
        fun useDefaultIndicator() = this

        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient) = apply { webChromeClient = client }

        /**
         * The chosen security type is ignored in this stub, whereas AgentWeb applies the check it
         * names when it sets up the page.
         */
        fun setSecurityType(type: SecurityType) = this

        fun setAgentWebWebSettings(settings: AbsAgentWebSettings) = apply { this.settings = settings }

        fun addJavascriptInterface(name: String, target: Any) = apply { jsInterfaces[name] = target }

        @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webViewClient?.let { webView.webViewClient = it }
            webChromeClient?.let { webView.webChromeClient = it }
            jsInterfaces.forEach { (name, target) -> webView.addJavascriptInterface(target, name) }
            parent?.addView(webView, layoutParams)
            val agentWeb = AgentWeb(WebCreator(webView))
            settings?.bindAgentWebSupport(agentWeb)
            return PreAgentWeb(agentWeb)
        }
    }

    class PreAgentWeb(private val agentWeb: AgentWeb) {
        /**
         * Here `ready()` hands back the AgentWeb itself, whose `go()` loads the page, whereas in
         * AgentWeb `ready()` returns the PreAgentWeb, and `go()` is then called on that.
         */
        fun ready() = agentWeb
    }

    companion object {
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}

/** AgentWeb's own client type; pages are handled by android.webkit.WebViewClient. */
open class WebViewClient : android.webkit.WebViewClient()

/** Applies WebView settings when the AgentWeb is created. */
abstract class AbsAgentWebSettings {
    lateinit var webSettings: android.webkit.WebSettings
        private set

    open fun bindAgentWebSupport(web: AgentWeb) {}

    fun toSetting(webView: WebView): AbsAgentWebSettings {
        webSettings = webView.settings
        return this
    }
}
