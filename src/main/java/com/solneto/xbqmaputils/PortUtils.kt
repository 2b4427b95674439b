package com.solneto.xbqmaputils

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PortUtils {
    /**
     * Returns the first port from basePort to 65535 that binds on every tested address. If none
     * does, basePort comes back anyway.
     */
    suspend fun getAvailablePort(basePort: Int): Int = withContext(Dispatchers.IO){
        for (port in basePort..65535) {
            try {
                // 测试绑定到0.0.0.0 (所有接口)
                // Each probe socket is closed before the next bind, so the same port is free for
                // the next address test.
                Socket().use { it.bind(InetSocketAddress("0.0.0.0", port)) }

                // 测试绑定到127.0.0.1
                Socket().use { it.bind(InetSocketAddress("127.0.0.1", port)) }

                //----- 绑定内网真实地址
                InetAddress.getLocalHost().hostAddress?.let{ hostAddress ->
                    // This test runs only when the local host address is non-null.
                    Socket().use { it.bind(InetSocketAddress(hostAddress, port)) }
                }

                // 如果所有测试都通过，返回该端口
                return@withContext port
            } catch (e: Throwable) {
                // 绑定失败，继续尝试下一个端口
            }
        }

        // 如果端口冲突，则使用base port
        basePort
    }
}
