package com.solneto.xbqpanoramanobaidu

import android.content.Context
import android.webkit.WebResourceResponse
import com.blankj.utilcode.util.EncryptUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Caches the resources the map page fetches over http(s) (tiles, scripts), in memory and on
 * disk under [cacheDir]; other addresses (the page's own assets) are left to the WebView.
 */
class UrlCacheUtil(context: Context, private val scope: CoroutineScope) {
    class Entry(val mimeType: String, val data: ByteArray)

    val cacheDir: File = File(context.cacheDir, "url_cache").apply { mkdirs() }
    val memoryCache: MutableMap<String, Entry> = ConcurrentHashMap()
    private val client = OkHttpClient()

    /** The resource from the cache, or fetched and stored; null when it can't be had. */
    suspend fun getResponse(url: String): WebResourceResponse? {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        val entry = memoryCache[url] ?: withContext(Dispatchers.IO) { fromDisk(url) ?: fetch(url) }
        return entry?.let {
            memoryCache[url] = it
            WebResourceResponse(it.mimeType, null, ByteArrayInputStream(it.data))
        }
    }

    private fun file(url: String) = File(cacheDir, EncryptUtils.encryptMD5ToString(url))

    private fun guessMime(url: String) =
        URLConnection.guessContentTypeFromName(url.substringBefore('?')) ?: "application/octet-stream"

    private fun fromDisk(url: String): Entry? {
        val file = file(url)
        return if (file.isFile) Entry(guessMime(url), file.readBytes()) else null
    }

    private fun fetch(url: String): Entry? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                null
            } else {
                val data = body.bytes()
                file(url).writeBytes(data)
                Entry(body.contentType()?.let { "${it.type}/${it.subtype}" } ?: guessMime(url), data)
            }
        }
    } catch (e: Exception) {
        null
    }
}
