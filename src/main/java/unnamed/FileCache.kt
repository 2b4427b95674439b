package unnamed

import com.solneto.xbqsdk.core.filecache.StorageRepository

/** The app's one encrypted key-value file. */
object FileCache {
    val storageRepository by lazy { StorageRepository() }
}
