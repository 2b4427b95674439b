/*
 * Defines the event a hub click sends to the activity's collector.
 */
package com.solneto.charginghubu1

import com.solneto.charginghubu1.localhub.ChargingHubBean

internal sealed class HubClickEvent {
    data class ClickedHubInfos(val hubs: List<ChargingHubBean>) : HubClickEvent()
}
