package com.solneto.xbqsdk.core.db

import android.content.Context
import android.content.ContextWrapper
import java.io.File

/**
 * Keeps database files in the app's private storage, which needs no storage permission: a bare
 * name resolves under the base context's database folder, which is created when missing.
 */
class DatabaseNotRequirePermissionContext(base: Context) : ContextWrapper(base) {
    override fun getDatabasePath(name: String): File {
        val file = baseContext.getDatabasePath(name)
        file.parentFile?.mkdirs()
        return file
    }
}
