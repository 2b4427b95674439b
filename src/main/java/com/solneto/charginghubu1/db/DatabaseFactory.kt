/*
 * Builds the Room database file hub_favorite.db through a wrapping context from the xbq SDK. A
 * schema version change with no migration drops and recreates the tables, losing stored favorites
 * instead of failing.
 */
package com.solneto.charginghubu1.db

import android.content.Context
import androidx.room.Room
import com.solneto.xbqsdk.core.db.DatabaseNotRequirePermissionContext

@Suppress("unused")
class DatabaseFactory {
    companion object {
        fun createDatabase(context: Context): HubDatabase {
            return Room.databaseBuilder(
                    DatabaseNotRequirePermissionContext(context),
                    HubDatabase::class.java, "hub_favorite.db"
                )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
