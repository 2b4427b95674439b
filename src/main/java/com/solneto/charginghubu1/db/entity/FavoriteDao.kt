/*
 * Room DAO for the t_favorite table, with suspend functions that list, look up, insert, update and
 * delete FavoriteBean rows and find one row by coordinates and type.
 */
package com.solneto.charginghubu1.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavoriteDao {

    @Query("select * from t_favorite")
    suspend fun queryAll(): List<FavoriteBean>

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from t_favorite where id=:id")
    suspend fun queryById(id: Long): FavoriteBean?

    @Insert
    suspend fun insert(item: FavoriteBean): Long

    @Update
    suspend fun update(item: FavoriteBean)

    @Delete
    suspend fun delete(item: FavoriteBean)

    /**
     * The doubles are compared exactly, so stored coordinates must equal the query values bit for
     * bit. If several rows match, Room returns only the first.
     */
    @Query("select * from t_favorite where latitude=:lat and longitude=:lng and type=:type")
    suspend fun findByLatLngType(lat: Double, lng: Double, type: Int): FavoriteBean?

}
