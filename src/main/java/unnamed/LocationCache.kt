package unnamed

import com.solneto.xbqmaputils.PoiBean

/**
 * The last valid fix of this process, shared by the location and search handlers; read and
 * written under [lock].
 */
object LocationCache {
    val lock = Any()
    var lastPoi: PoiBean? = null
}
