// Stand-in for the maker's account service (sign-in can't be had here): every request is refused,
// so nobody signs in and no account is deleted.
package unnamed

import javax.inject.Inject

class UserRepository @Inject constructor() {
    class Response(val code: Int, val message: String) {
        fun success() = code == 0
    }

    suspend fun login(userName: String, password: String) = refused()

    suspend fun deleteAccount() = refused()

    suspend fun deleteWxAccount(appId: String, code: String) = refused()

    private fun refused() = Response(-1, REFUSED)

    companion object {
        const val REFUSED = "登录服务暂不可用"
    }
}
