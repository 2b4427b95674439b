/*
 * Single feature constant; withDesc overwrites its shared desc and returns it.
 */
package com.solneto.charginghubu1.vip

enum class FeatureEnum {
    CHARGING_HUB;

    var desc: String = "充电桩会员"

    fun withDesc(desc: String): FeatureEnum {
        this.desc = desc
        return this
    }
}
