package unnamed

import com.solneto.xbqmaputils.CoordConverter

object CoordUtils {
    /** True for a point outside China, where the map shows world data. */
    fun isWorld(lat: Double, lng: Double): Boolean = CoordConverter.outOfChina(lat, lng)
}
