/*
 * Builds the query strings for the map service's geocoder and search endpoints and sends them
 * through one lazily created Retrofit client. Each call writes a JSON string as the postStr
 * parameter and sends token as tk. A thrown exception never leaves these functions: it is logged
 * and turned into a response object that carries an error code and message. The gson instance is
 * shared: it serializes SearchRequest and also converts response bodies.
 */
package com.solneto.xbqmaputils.tdt.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solneto.xbqmaputils.TypedLatLng
import com.solneto.xbqmaputils.tdt.data.CategorySearchResponse
import com.solneto.xbqmaputils.tdt.data.ReverseGeocoderResponse
import com.solneto.xbqmaputils.tdt.data.SearchRequest
import com.solneto.xbqmaputils.tdt.data.SearchResponse
import com.solneto.xbqmaputils.tdt.data.SearchStatusCode
import com.solneto.xbqmaputils.tdt.data.Status
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CategorySearchResponseAdapter
import unnamed.RequestInterceptor

object TdtService {

    suspend fun reverseGeocode(lng: TypedLatLng, ver: Int): ReverseGeocoderResponse {
        // The point is converted with toWgs84 before its lon and lat are written, so the request
        // always carries the converted values whatever type the input had.
        val wgs84 = lng.toWgs84()
        // For lon 114.44, lat 34.55 and ver 1 this gives {"lon":114.44,"lat":34.55,"ver":1}.
        val postStr = JSONObject().apply {
            put("lon", wgs84.lng)
            put("lat", wgs84.lat)
            put("ver", ver)
        }.toString()
        try {
            return api.reverseGeocode(postStr, "geocode", token)
        } catch (e: Exception) {
            Log.e(TAG, "反向地理编码失败, ${e.message}， 参数：$postStr", e)
            // On failure the result part is null and the code is "10000", so callers must check
            // the code rather than catch an exception.
            return ReverseGeocoderResponse(null, "反向地理编码失败，${e.message}，参数：$postStr", "10000")
        }
    }

    suspend fun searchNearby(
        keyword: String,
        pointLonlat: String,  //查询中心点坐标，114.44,34.55
        distance: String,   //查询半径
        queryType: String,
        start: Int,
        count: Int,
        mapBound: String    //查询范围区域 114.0636,36.7880, 114.2607,38.7262
    ): SearchResponse {
        // level is always sent as "3". The other values go into the request unchanged.
        val request = SearchRequest(
            keyWord = keyword,
            level = "3",
            queryRadius = distance,
            pointLonlat = pointLonlat,
            queryType = queryType,
            mapBound = mapBound,
            start = start,
            count = count,
        )
        // HTML escaping is off, so characters such as < or = in the keyword stay as written in
        // postStr.
        val postStr = gson.toJson(request)
        try {
            return api.search(postStr, "query", token)
        } catch (e: Exception) {
            val msg = e.message
            Log.e(TAG, msg ?: "请求失败", e)
            // The fallback echoes the keyword and uses SERVER_ERROR. If the exception has no
            // message, its text is 请求失败.
            return SearchResponse(
                0, "0", keyword,
                status = Status(SearchStatusCode.SERVER_ERROR.code, e.message ?: "请求失败")
            )
        }
    }

    private const val TAG = "TdtService"
    const val SERVER_URL = "https://api.tianditu.gov.cn/"
    /**
     * This is read on every call, so a change takes effect for the next request.
     */
    var token: String = ""

    /**
     * This is lenient and has an adapter registered for CategorySearchResponse, so searchCategory
     * results are parsed by that adapter.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .setLenient()
            .registerTypeAdapter(CategorySearchResponse::class.java, CategorySearchResponseAdapter())
            .create()
    }

    val api: TdtApi by lazy {
        Retrofit
            .Builder()
            .baseUrl(SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                OkHttpClient.Builder().apply {
                    // RequestInterceptor is added before the logger, so the logged request
                    // includes any changes it makes. With level BODY, full request and response
                    // bodies are logged.
                    interceptors().add(RequestInterceptor())
                    interceptors().add(
                        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
                            level = HttpLoggingInterceptor.Level.BODY
                        }
                    )
                }.build()
            )
            .build().create(TdtApi::class.java)
    }
}
