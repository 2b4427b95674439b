package com.solneto.charginghubu1.panorama

/**
 * The street-id query's outcome, posted on EventBus: result is the reply body when success.
 */
class StreetMessageEvent {
    class Message(val panoId: String?) {
        var success = false
        var result: String? = null
    }
}
