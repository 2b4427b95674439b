/*
 * Pairs a map point with a phone number and implements Parcelable by hand: writeToParcel writes
 * the poi and then the phone, and CREATOR reads them back in that same order.
 */
package com.solneto.charginghubu1.utils

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.solneto.xbqmaputils.PoiBean

@Keep
data class PoiWithPhone(
    val poi: PoiBean, val phone: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(poi, flags)
        out.writeString(phone)
    }

    companion object CREATOR: Parcelable.Creator<PoiWithPhone> {
        /**
         * Both reads are asserted non-null, so a parcel missing either value throws.
         */
        override fun createFromParcel(parcel: Parcel) = PoiWithPhone(
            parcel.readParcelable(PoiWithPhone::class.java.classLoader)!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<PoiWithPhone>(size)
    }
}
