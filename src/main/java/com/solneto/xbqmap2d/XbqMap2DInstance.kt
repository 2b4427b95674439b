package com.solneto.xbqmap2d

/**
 * Where the map pages live: index.html and index_detail.html are app assets, beside the
 * xbqmap2d library they load.
 */
object XbqMap2DInstance {
    private const val INDEX_URL = "file:///android_asset/index.html"

    /** The pages are packaged with the app, so they are ready at once. */
    suspend fun awaitReady() {}

    fun mapUrl(): String = INDEX_URL
}
