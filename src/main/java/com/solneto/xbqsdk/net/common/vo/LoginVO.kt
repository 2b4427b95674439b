package com.solneto.xbqsdk.net.common.vo

import androidx.annotation.Keep

/**
 * What a sign-in returns: the session token (a JWT), the user, the server configs and the
 * features the user has bought.
 */
@Keep
data class LoginVO(
    val token: String? = null,
    val userName: String? = null,
    val configs: Map<String, String>? = null,
    val userFeatures: List<UserFeatureVO>? = null,
)
