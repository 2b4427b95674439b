package com.solneto.xbqsdk.core.event

/**
 * Posted on EventBus when the signed-in user or their data changes.
 */
class UserInfoChanged
