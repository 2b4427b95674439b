/*
 * Keeps a string-keyed map persisted as an encrypted JSON file under the app's external files.
 * load reads and decrypts the file into cache once. save encrypts the whole cache and overwrites
 * the file. Both methods lock the instance, and ensureFeature changes cache under that same lock.
 * load should run before save, or save replaces the stored entries with whatever cache holds.
 */
package com.solneto.xbqsdk.core.filecache

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import unnamed.CommonUtils

class StorageRepository {
    /**
     * Set only when load completes; if decryption or parsing throws, it stays false and the next
     * load tries again.
     */
    @Volatile
    var loaded = false
        private set

    /**
     * Plain LinkedHashMap with no locking of its own, so change it while holding the repository's
     * monitor.
     */
    val cache: MutableMap<String, Any> = LinkedHashMap()

    // the file name is the MD5 hex of the package name
    private val fileName: Lazy<String> = lazy {
        val aesKey = AppUtils.getAppPackageName()
        try {
            val md = MessageDigest.getInstance("MD5")
            val md5Bytes = md.digest(aesKey.toByteArray(Charsets.UTF_8))
            val hexValue = StringBuffer()
            for (b in md5Bytes) {
                // Masking with 0xFF maps negative bytes to 0..255, and the zero pad keeps two
                // digits per byte, so the name is 32 hex characters.
                var str = Integer.toHexString(b.toInt() and 0xFF)
                if (str.length < 2) {
                    str = "0$str"
                }
                hexValue.append(str)
            }
            hexValue.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
    private val context = lazy { Utils.getApp() }

    @Synchronized
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun load() {
        if (!loaded) {
            val aesKey = AppUtils.getAppPackageName()
            val file = File(
                context.value.getExternalFilesDir("storageRepository"),
                fileName.value
            )
            // A missing file leaves cache as it is and still marks the repository loaded.
            if (file.exists()) {
                val infoJsonBase64 = FileIOUtils.readFile2String(file)
                val infoJson = CommonUtils.decrypt(infoJsonBase64, aesKey)
                val type = object : TypeToken<Map<String, Any>>() {}.type
                val tmpData = GsonUtils.getGson().fromJson<Map<String, Any>>(infoJson, type)
                cache.clear()
                cache.putAll(tmpData)
            }
            loaded = true
        }
    }

    // the stored JSON is encrypted with the package name as key
    @Synchronized
    fun save() {
        val aesKey = AppUtils.getAppPackageName()
        val saveStringJson = GsonUtils.toJson(cache)
        val saveStringJsonBase64 = CommonUtils.encrypt(saveStringJson, aesKey)
        val file = File(
            context.value.getExternalFilesDir("storageRepository"),
            fileName.value
        )
        // false means overwrite, not append.
        FileIOUtils.writeFileFromString(file, saveStringJsonBase64, false)
    }
}
