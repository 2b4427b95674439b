package unnamed

import android.app.Activity
import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CommonUtils {
    /** AES with a 128-bit key taken from the MD5 of [key]; the result is Base64 text. */
    fun encrypt(plain: String, key: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(base64: String, key: String): String {
        val cipher = cipher(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String): Cipher {
        val keyBytes = MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(keyBytes, "AES")) }
    }

    /** Runs the action only while the activity is alive. */
    fun withActivity(activity: Activity, action: (Activity) -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            action(activity)
        }
    }
}
