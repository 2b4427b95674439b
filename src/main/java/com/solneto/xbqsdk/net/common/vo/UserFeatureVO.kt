package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A feature the user has bought; expireTime (ms) null means it never expires.
 */
@Keep
data class UserFeatureVO(
    val feature: String,
    val expireTime: Long? = null,
) {
    val isValid: Boolean
        get() = expireTime == null || expireTime > System.currentTimeMillis()

    fun formatSimpleFeature(): String = if (expireTime == null) {
        "永久"
    } else {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(expireTime)) + "到期"
    }
}
