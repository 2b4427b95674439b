/*
 * Room entity for table t_favorite. It stores a saved place's name, address, coordinates and a
 * type code, plus charging-hub details, and toPoiBean maps a row back to a PoiBean.
 */
package com.solneto.charginghubu1.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.solneto.xbqmaputils.PoiBean

/**
 * The unique index allows at most one row for each latitude, longitude and type triple, so a
 * lookup by those three values returns a single row.
 */
@Entity(
    tableName = "t_favorite",
    indices = [Index(name = "idx_lat_lng_type", value = ["latitude", "longitude", "type"], unique = true)]
)
@Keep
data class FavoriteBean(
    @PrimaryKey(autoGenerate = true) var id: Long,//pk
    @ColumnInfo var type: Int,//200-localdb
    @ColumnInfo var name: String,//插座名
    @ColumnInfo var address: String,//插座地址
    @ColumnInfo var province: String,
    @ColumnInfo var city: String,
    @ColumnInfo var latitude: Double,
    @ColumnInfo var longitude: Double,
    @ColumnInfo var uid: String? = null,//用户id，可选
    @ColumnInfo var createTime: Long,
    //charing
    var charingHubId: Int = 0,
    @ColumnInfo var tel: String? = null,//联系电话
    @ColumnInfo var typeName: String = "",//开放等级
    @ColumnInfo var specialName: String = "",//使用类型
    @ColumnInfo var remark: String? = null,
) {

    /**
     * Only name, address, region and coordinates are copied. Type, phone, remark and the hub
     * fields are dropped.
     */
    fun toPoiBean(): PoiBean {
        return PoiBean().apply {
            name = this@FavoriteBean.name
            address = this@FavoriteBean.address
            province = this@FavoriteBean.province
            city = this@FavoriteBean.city
            latitude = this@FavoriteBean.latitude
            longitude = this@FavoriteBean.longitude
        }
    }

    /**
     * Codes for the type column.
     */
    companion object {
        const val TYPE_BAIDU = 100
        const val TYPE_LOCAL = 200
        const val TYPE_TDT = 300
    }
}
