/*
 * Keeps the user's session in the user_data preferences through SPUtils. saveLoginData stores the
 * login response, its configs map and its feature list as JSON under separate keys, and the
 * readers parse those strings again on every call. isLoggedIn needs the in-memory flag set and a
 * stored token whose payload expiry is still ahead. clearUserData resets the flag, removes the
 * login, user-type, remembered-credential and feature entries and posts UserInfoChanged, but
 * leaves the configs entry in place.
 */
package unnamed

import android.util.Base64
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object UserSession {

    /**
     * In-memory login flag: while it is false, isLoggedIn returns false whatever is stored, and
     * clearUserData sets it back to false.
     */
    val loggedIn = AtomicBoolean(false)

    val SESSION_PREFS: String = "user_data"

    const val KEY_LOGIN_DATA = "LOGIN_DATA"

    const val KEY_FEATURE = "USER_FEATURE"

    const val KEY_CONFIGS = "CONFIGS"

    const val KEY_USER_TYPE = "USER_TYPE"

    const val KEY_REMEMBER_USERNAME = "remember_username"

    const val KEY_REMEMBER_PASSWORD = "remember_password"

    fun saveLoginData(data: LoginVO) {
        // Each put passes true so SPUtils commits at once. Configs and features get their own keys
        // so their readers need not parse the whole login object.
        SPUtils.getInstance(SESSION_PREFS).put(KEY_LOGIN_DATA, GsonUtils.toJson(data), true)

        val configs = data.configs
        SPUtils.getInstance(SESSION_PREFS).put(KEY_CONFIGS, GsonUtils.toJson(configs), true)

        val features = data.userFeatures
        SPUtils.getInstance(SESSION_PREFS).put(KEY_FEATURE, GsonUtils.toJson(features), true)
    }

    fun isLoggedIn(): Boolean {
        if (loggedIn.get()) {
            val loginValue = SPUtils.getInstance(SESSION_PREFS).getString(KEY_LOGIN_DATA, null)
            val loginData = if (loginValue != null) {
                GsonUtils.getGson().fromJson(loginValue, LoginVO::class.java)
            } else {
                null
            }
            val token = loginData?.token ?: ""
            // No stored login, or an empty token, counts as logged out.
            if (token.isEmpty()) {
                return false
            }
            val split = token.split(".").toTypedArray()
            // Only a token with exactly three dot-separated parts is checked. The middle part is
            // decoded as URL-safe Base64 into JSON, and any other shape falls through to false.
            if (split.size == 3) {
                val payload =
                    Base64.decode(split[1], Base64.URL_SAFE);
                val decode = Charset.forName("utf-8").decode(ByteBuffer.wrap(payload))
                try {
                    val tokenPayload = decode.toString()
                    Log.d("lhp", "token payload: ${tokenPayload}")
                    val json = JSONObject(tokenPayload)
                    // exp is taken as seconds and multiplied by 1000 to compare with milliseconds:
                    // an exp of 100 gives 100000, which passes only while the clock reads below
                    // that. A payload without exp uses the supplied fallback.
                    return json.optLong(
                        "exp",
                        Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).time
                    ) * 1000 > System.currentTimeMillis()
                } catch (e: JSONException) {
                    // Payload text that is not valid JSON ends at the false return below.
                    e.printStackTrace()
                }
            }
            return false
        } else {
            return false
        }
    }

    /**
     * True only when some stored feature has exactly this name and isValid set. No stored list, or
     * an empty one, gives false.
     */
    fun hasFeature(feature: String): Boolean {
        val all = getUserFeatures()
        if (all.isNullOrEmpty()) {
            return false
        }
        all.forEach {
            if (it.feature.equals(feature) && it.isValid) {
                return true
            }
        }
        return false
    }

    fun clearUserData() {
        loggedIn.set(false)
        SPUtils.getInstance(SESSION_PREFS).remove(KEY_USER_TYPE)
        SPUtils.getInstance(SESSION_PREFS).remove(KEY_LOGIN_DATA)
        SPUtils.getInstance(SESSION_PREFS).remove(KEY_REMEMBER_USERNAME)
        SPUtils.getInstance(SESSION_PREFS).remove(KEY_REMEMBER_PASSWORD);
        SPUtils.getInstance(SESSION_PREFS).remove(KEY_FEATURE)
        EventBus.getDefault().post(UserInfoChanged())
    }

    fun getSysConfig(sysConfigEnum: SysConfigEnum): String {
        // A null enum value becomes an empty default string.
        return getConfig(sysConfigEnum.keyName, sysConfigEnum.value ?: "")
    }

    /**
     * Returns defaultValue when no configs are stored, the key is absent or its value is null.
     */
    fun getConfig(configName: String, defaultValue: String): String {
        var result = defaultValue
        val configsValue = SPUtils.getInstance(SESSION_PREFS).getString(KEY_CONFIGS, null)
        configsValue?.let {
            val configs: Map<String, String>? =
                GsonUtils.getGson().fromJson(it, object : TypeToken<Map<String, String>?>() {}.type)
            if (configs?.containsKey(configName) == true) {
                val value = configs[configName]
                if (value != null) {
                    result = value
                }
            }

        }
        return result
    }

    fun getBooleanSysConfig(sysConfigEnum: SysConfigEnum): Boolean {
        // toBoolean gives true only for "true", ignoring case, so an unset config with an empty
        // default reads as false.
        return getSysConfig(sysConfigEnum).toBoolean()
    }

    fun getBooleanConfig(key: String, defValue: Boolean): Boolean {
        // Example: with the key missing and defValue true, the lookup yields "true" and then true.
        return getConfig(key, defValue.toString()).toBoolean()
    }

    fun getConfigs(): Map<String, String> {
        val configsValue = SPUtils.getInstance(SESSION_PREFS).getString(KEY_CONFIGS, null)
        configsValue?.let {
            return GsonUtils.getGson().fromJson(
                it,
                object : TypeToken<Map<String, String>>() {}.type
            )
        }
        // No stored configs gives an empty map rather than null.
        return emptyMap()
    }

    fun getUserFeatures(): List<UserFeatureVO>? {
        val configsValue = SPUtils.getInstance(SESSION_PREFS).getString(KEY_FEATURE, null)
        configsValue?.let {
            val configs: List<UserFeatureVO>? =
                GsonUtils.getGson()
                    .fromJson(it, object : TypeToken<List<UserFeatureVO>>() {}.type)
            return configs;
        }
        // Returns null, not an empty list, when nothing is stored; hasFeature treats both cases as
        // no features.
        return null
    }

}
