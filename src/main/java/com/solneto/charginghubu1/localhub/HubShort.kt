/*
 * Minimal hub record holding an id and coordinates, all defaulting to zero.
 */
package com.solneto.charginghubu1.localhub

import androidx.annotation.Keep

@Keep
data class HubShort @JvmOverloads constructor(val id:Int=0,val lat:Double=0.0,val lng:Double=0.0)
