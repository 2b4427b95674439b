package unnamed

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqmaputils.location.LocationService
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the fresh fix of LocationManager.getCurrentLocation; when none comes, the fix held in
 * [fallback] (if any) is used instead.
 */
class CurrentLocationConsumer(
    private val service: LocationService,
    private val onLocated: suspend (PoiBean) -> Unit,
    private val fallback: Ref.ObjectRef<Location>,
    private val scope: CoroutineScope,
) : Consumer<Location?> {
    override fun accept(location: Location?) {
        (location ?: fallback.element)?.let { service.handleLocation(it, scope, onLocated) }
    }
}

/** The same for LocationManager.requestSingleUpdate, before Android 11. */
class CurrentLocationListener(
    private val service: LocationService,
    private val onLocated: suspend (PoiBean) -> Unit,
    private val fallback: Ref.ObjectRef<Location>,
    private val scope: CoroutineScope,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        service.handleLocation(location, scope, onLocated)
    }

    override fun onProviderDisabled(provider: String) {
        fallback.element?.let { service.handleLocation(it, scope, onLocated) }
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}

/** The one-shot fix for nearby search: the same listeners, with the stale fix as fallback. */
typealias OnceLocationConsumer = CurrentLocationConsumer
typealias OnceLocationListener = CurrentLocationListener
