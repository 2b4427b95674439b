package com.solneto.xbqmaputils.tdt.api

import androidx.annotation.Keep
import com.solneto.xbqmaputils.tdt.data.CategorySearchResponse
import com.solneto.xbqmaputils.tdt.data.ReverseGeocoderResponse
import com.solneto.xbqmaputils.tdt.data.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.GeocoderResponse

@Keep
interface TdtApi {
    /**
     * 地理编码，根据地址解析查询坐标
     *
     * @param ds 要查询的地址信息
     * @param tk 密钥
     */
    @GET("geocoder")
    suspend fun geocode(
        @Query("ds") ds: String,
        @Query("tk") tk: String
    ): GeocoderResponse

    /**
     * 反向地理编码，根据坐标查询相关信息
     *
     * @param postStr 查询参数
     * @param type 查询命令类型，这里是"geocode"
     * @param tk 密钥
     */
    @GET("geocoder")
    suspend fun reverseGeocode(
        @Query("postStr") postStr: String,
        @Query("type") type: String,
        @Query("tk") tk: String
    ): ReverseGeocoderResponse

    /**
     * 根据坐标查询周边的poi点
     *
     * @param postStr 查询参数
     * @param type 查询命令类型，这里是"query"
     * @param tk 密钥
     */
    @GET("v2/search")
    suspend fun search(
        @Query("postStr") postStr: String,
        @Query("type") type: String,
        @Query("tk") tk: String
    ): SearchResponse

    /**
     * 根据坐标查询周边的poi点（服务返回的poi点信息有不同的分类）
     *
     * @param postStr 查询参数
     * @param type 查询命令类型
     * @param tk 密钥
     */
    @GET("v2/search")
    suspend fun searchCategory(
        @Query("postStr") postStr: String,
        @Query("type") type: String,
        @Query("tk") tk: String
    ): CategorySearchResponse
}
