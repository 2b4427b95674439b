/*
 * A one-off main-screen event that carries the charging hubs the user clicked.
 */
package com.solneto.charginghubu1

import com.solneto.charginghubu1.localhub.ChargingHubBean

sealed class MainViewEffect {
    data class ClickedHubInfos(val hubs: List<ChargingHubBean>) : MainViewEffect()
}
