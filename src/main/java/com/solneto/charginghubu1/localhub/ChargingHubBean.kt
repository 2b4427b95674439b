/*
 * Carries one charging hub's location and details. It can be sent between Android components as a
 * Parcelable or turned into a PoiBean for map code. writeToParcel and the Parcel constructor form
 * a pair, and CREATOR is the factory Android looks up to rebuild the object.
 */
package com.solneto.charginghubu1.localhub

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solneto.xbqmaputils.PoiBean

@Keep
data class ChargingHubBean(var id: Int,
                           var province: String,
                           var city: String,
                           var lat: Double,
                           var lng: Double,
                           var name: String,
                           var tel: String?,
                           var address: String,
                           var typeName: String,
                           var specialName: String,
                           var remark: String?,
                           var distance: Int = 0,
                           ): Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them, so changing either order
   * scrambles the values. Non-null strings use !!, so a null there throws NullPointerException;
   * only tel and remark may be null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readInt(),)

  /**
   * Copies only the place fields; id, tel, typeName, specialName, remark and distance are dropped.
   */
  fun toPoiBean(): PoiBean {
    val bean = PoiBean()
    bean.latitude = lat
    bean.longitude = lng
    bean.name = name
    bean.address = address
    bean.city = city
    bean.province = province
    return bean
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(province)
    parcel.writeString(city)
    parcel.writeDouble(lat)
    parcel.writeDouble(lng)
    parcel.writeString(name)
    parcel.writeString(tel)
    parcel.writeString(address)
    parcel.writeString(typeName)
    parcel.writeString(specialName)
    parcel.writeString(remark)
    parcel.writeInt(distance)
  }

  /**
   * Zero, since no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }
  companion object CREATOR : Parcelable.Creator<ChargingHubBean> {
    override fun createFromParcel(parcel: Parcel): ChargingHubBean {
      return ChargingHubBean(parcel)
    }

    override fun newArray(size: Int): Array<ChargingHubBean?> {
      return arrayOfNulls(size)
    }
  }


}
