// Stand-in for the WeChat open SDK's auth request (not served by any registry).
package com.tencent.mm.opensdk.modelmsg

class SendAuth {
    class Req {
        var scope: String? = null
        var state: String? = null
    }
}
