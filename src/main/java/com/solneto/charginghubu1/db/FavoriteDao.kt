/*
 * Room access to t_favorite as suspend calls: find one row by coordinates and type, list rows
 * newest first, insert a row, delete a row.
 */
package com.solneto.charginghubu1.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.solneto.charginghubu1.db.entity.FavoriteBean

@Dao
interface FavoriteDao {

    /**
     * Coordinates are matched with exact Double equality, so a lookup only hits values stored
     * identically.
     */
    @Query("select * from t_favorite where latitude = :lat and longitude = :lng and type = :type")
    suspend fun findFavorite(lat: Double, lng: Double, type: Int): FavoriteBean?

    @Query("select * from t_favorite order by createTime desc")
    suspend fun getAllFavorites(): List<FavoriteBean>

    @Insert
    suspend fun insertFavorite(favorite: FavoriteBean): Long

    @Delete
    suspend fun deleteFavorite(favorite: FavoriteBean)

}
