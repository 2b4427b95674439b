/*
 * Wraps the favorites DAO of HubDatabase. It turns charging hubs into FavoriteBean rows tagged
 * TYPE_LOCAL, and looks favorites up by latitude, longitude and type rather than by hub id.
 */
package com.solneto.charginghubu1.db

import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.localhub.ChargingHubBean
import com.solneto.xbqmaputils.PoiBean
import javax.inject.Inject

class FavoriteRepository @Inject constructor(val db: HubDatabase) {

    suspend fun saveHub(hub: ChargingHubBean) {
        with(hub) {
            // An id of 0 lets Room's autoGenerate assign the key. The hub's own id is kept in
            // charingHubId, and createTime is the save time in milliseconds.
            val bean = FavoriteBean(
                id = 0L,
                type = FavoriteBean.TYPE_LOCAL,
                name = name,
                address = address,
                province = province,
                city = city,
                latitude = lat,
                longitude = lng,
                createTime = System.currentTimeMillis(),
                charingHubId = id,
                tel = tel,
                typeName = typeName,
                specialName = specialName,
                remark = remark,
            )
            db.favoriteDao().insertFavorite(bean)
        }
    }

    suspend fun deleteFavorite(favoriteBean: FavoriteBean) {
        db.favoriteDao().deleteFavorite(favoriteBean)
    }

    suspend fun findByHub(hubBean: ChargingHubBean): FavoriteBean? {
        return db.favoriteDao().findFavorite(hubBean.lat, hubBean.lng, FavoriteBean.TYPE_LOCAL)
    }

    /**
     * POIs are searched under TYPE_TDT, so they never match a hub saved as TYPE_LOCAL at the same
     * coordinates.
     */
    suspend fun getByPoi(poiBean: PoiBean): FavoriteBean? {
        return db.favoriteDao().findFavorite(poiBean.latitude, poiBean.longitude, FavoriteBean.TYPE_TDT)
    }

    /**
     * Every saved row, newest first.
     */
    suspend fun getAllFavorite(): List<FavoriteBean> {
        return db.favoriteDao().getAllFavorites()
    }

}
