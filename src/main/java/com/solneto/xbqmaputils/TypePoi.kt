/*
 * A point-of-interest kind; it has a single value, POINT.
 */
package com.solneto.xbqmaputils

enum class TypePoi {
    POINT,
}
