/*
 * A parcelable place record holding a name, an address, a region, a coordinate type, a position
 * and a timestamp. isValid rejects zero or extreme coordinates, and isValidIn adds an age check
 * against time. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * CREATOR lets Android's Parcelable machinery reach that constructor.
 */
package com.solneto.xbqmaputils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PoiBean : Parcelable {
    var name: String = ""
    var address = ""
    var uid = ""

    var province = ""
    var city = ""
    var adCode = ""

    var typePoi = TypePoi.POINT

    /**
     * Names the coordinate system that latitude and longitude are in; toTypedLatLng carries it
     * along so TypedLatLng can convert between systems.
     */
    var latlngType = LatLngType.GCJ02
    var latitude = 0.0
    var longitude = 0.0
    var accuracy = 0.0 //精度(米）
    var altitude = 0.0 //海拔
    var direction = 0f //方向
    var isWorld = false

    /**
     * isValidIn subtracts this from System.currentTimeMillis, so it is read as epoch milliseconds.
     */
    var time: Long = 0

    //是否有效
    val isValid: Boolean
        get() = if (latitude == 0.0 || latitude == Double.MIN_VALUE || latitude == Double.MAX_VALUE
        ) false
        else if (longitude == 0.0 || longitude == Double.MIN_VALUE || longitude == Double.MAX_VALUE
        ) false
        else true

    /**
     * Invalid coordinates return false whatever the age. Example: time = now − 5000 with ms =
     * 10000 gives age 5000 < 10000, so true; with ms = 5000 it is false because the check is
     * strict. A time of 0 makes the age the whole epoch span.
     */
    fun isValidIn(ms: Long): Boolean {
        val age = System.currentTimeMillis() - time
        return if (!isValid) false
        else age < ms
    }

    constructor()
    fun toTypedLatLng(): TypedLatLng {
        return TypedLatLng(latitude, longitude, latlngType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcel constructor reads back in exactly this sequence, so adding or reordering a write
     * here needs the same change there. Enums are written by name and restored with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(name)
            writeString(address)
            writeString(uid)
            writeDouble(accuracy)
            writeDouble(altitude) //海拔
            writeFloat(direction)
            writeString(province)
            writeString(city)
            writeString(this@PoiBean.adCode)
            writeString(typePoi.name)
            // The Boolean is stored as a byte of 1 or 0; the reader treats any non-zero byte as
            // true.
            writeByte(if (isWorld) 1.toByte() else 0.toByte())
            writeString(latlngType.name)
            writeLong(time)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PoiBeanCreator()
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    internal constructor(parcel: Parcel) : this() {
        parcel.apply {
            latitude = readDouble()
            longitude = readDouble()
            name = readString()!!
            address = readString()!!
            uid = readString()!!
            accuracy = readDouble()
            altitude = readDouble()
            direction = readFloat()
            province = readString()!!
            city = readString()!!
            adCode = readString()!!
            // A null or empty name, or one that matches no TypePoi constant, leaves typePoi at its
            // default POINT.
            readString()?.let {
                if (it.isNotEmpty()) {
                    try {
                        typePoi = TypePoi.valueOf(it)
                    } catch (ignore: Exception) {
                    }
                }
            }

            isWorld = 0.toByte() != readByte()

            try {
                // A null string becomes "", and valueOf("") throws; the catch keeps the default
                // GCJ02.
                this@PoiBean.latlngType = LatLngType.valueOf(readString() ?: "")
            } catch (e: Exception) {
            }
            try {
                time = readLong()
            } catch (e: Exception) {
                time = 0L
            }
        }
    }

    /**
     * newArray only allocates an array of nulls of the requested size.
     */
    class PoiBeanCreator : Parcelable.Creator<PoiBean?> {
        override fun createFromParcel(parcel: Parcel): PoiBean? {
            return PoiBean(parcel)
        }

        override fun newArray(size: Int): Array<PoiBean?> {
            return arrayOfNulls(size)
        }
    }
}
