/*
 * Main screen state holding the short summaries of the local charging hubs to show.
 */
package com.solneto.charginghubu1

import com.solneto.charginghubu1.localhub.HubShort

data class MainViewState(
    val localHubs: List<HubShort>,
)
