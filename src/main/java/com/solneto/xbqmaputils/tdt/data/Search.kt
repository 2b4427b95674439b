package com.solneto.xbqmaputils.tdt.data

import androidx.annotation.Keep

/**
 * The postStr of a search request; the property names are the service's JSON keys.
 */
@Keep
data class SearchRequest(
    val keyWord: String,
    val level: String,
    val queryRadius: String,
    val pointLonlat: String,
    val queryType: String,
    val mapBound: String,
    val start: Int,
    val count: Int,
)

@Keep
data class SearchResponse(
    val resultType: Int,
    val count: String,
    val keyWord: String,
    val pois: List<SearchPoi>? = null,
    val status: Status,
)

@Keep
data class SearchPoi(
    val name: String?,
    val address: String?,
    val phone: String?,
    val lonlat: String?,
    val distance: String?,
)

@Keep
data class Status(val infocode: Int, val cndesc: String)

enum class SearchStatusCode(val code: Int) {
    SUCCESS(1000),
    SERVER_ERROR(2000),
}

/**
 * A search reply whose content depends on resultType; kept as the raw JSON object.
 */
@Keep
data class CategorySearchResponse(
    val resultType: Int,
    val count: Int,
    val content: com.google.gson.JsonObject,
)
