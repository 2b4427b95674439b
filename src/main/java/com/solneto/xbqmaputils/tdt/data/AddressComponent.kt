/*
 * Holds the parts of an address as strings: names, codes, positions and distances. Gson maps JSON
 * keys to these field names, and @Keep keeps the names intact.
 */
package com.solneto.xbqmaputils.tdt.data

import androidx.annotation.Keep

@Keep
data class AddressComponent(
    val address: String,
    val town: String,
    val nation: String,
    val city: String,
    val county_code: String,
    val poi_position: String,
    val county: String,
    val city_code: String,
    val address_position: String,
    val poi: String,
    val province_code: String,
    val town_code: String,
    val province: String,
    val road: String,
    val road_distance: String,
    val address_distance: String,
    val poi_distance: String,
)
