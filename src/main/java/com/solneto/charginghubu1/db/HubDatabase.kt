/*
 * Room database at schema version 1 that holds only the favorites table, reached through
 * favoriteDao.
 */
package com.solneto.charginghubu1.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.solneto.charginghubu1.db.entity.FavoriteBean

@Database(entities = [FavoriteBean::class], version = 1, exportSchema = false)
abstract class HubDatabase : RoomDatabase() {

    abstract fun favoriteDao(): FavoriteDao
}
