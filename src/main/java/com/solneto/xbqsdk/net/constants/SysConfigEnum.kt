package com.solneto.xbqsdk.net.constants

/**
 * Server-side settings: each is read from the saved configs under its name, and [value] is the
 * default when the configs lack it.
 */
enum class SysConfigEnum(val value: String?) {
    /** Whether gated features are charged for (VIP or free trials). */
    IS_CHARGE("true"),

    /** How many times a gated feature may be used without VIP. */
    FREE_TRIALS("0"),
    WX_APPID(""),
    APP_DOWNLOAD_URL(null);

    val keyName: String
        get() = name
}
