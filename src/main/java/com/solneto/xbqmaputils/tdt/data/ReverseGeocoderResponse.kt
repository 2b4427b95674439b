package com.solneto.xbqmaputils.tdt.data

import androidx.annotation.Keep

/**
 * Reply of the reverse geocoder: status "0" is success, and result holds the address.
 */
@Keep
data class ReverseGeocoderResponse(
    val result: ReverseGeocoderResult?,
    val msg: String,
    val status: String,
)

@Keep
data class ReverseGeocoderResult(
    val formatted_address: String?,
    val addressComponent: AddressComponent?,
)
