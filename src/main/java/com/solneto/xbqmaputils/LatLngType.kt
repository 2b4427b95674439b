package com.solneto.xbqmaputils

/**
 * The coordinate system of a latitude/longitude pair.
 */
enum class LatLngType {
    WGS84,
    GCJ02,
    BD09,
}
