// Stand-in for the WeChat open SDK (not served by any registry, and no WeChat app here): requests
// are never dispatched, so sendReq answers false.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth

interface IWXAPI {
    fun sendReq(req: SendAuth.Req): Boolean
}

object WXAPIFactory {
    fun createWXAPI(context: Context, appId: String): IWXAPI = object : IWXAPI {
        override fun sendReq(req: SendAuth.Req) = false
    }
}
