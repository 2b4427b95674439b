package unnamed

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.solneto.xbqmaputils.tdt.data.CategorySearchResponse
import java.lang.reflect.Type
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reply of the geocoder: location holds lon, lat and the match level.
 */
@Keep
data class GeocoderResponse(
    val location: Map<String, Any>?,
    val msg: String?,
    val status: String?,
)

/**
 * Sends every Tianditu request with a browser user agent; the service refuses requests without
 * one.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 Mobile Safari/537.36")
            .build()
        return chain.proceed(request)
    }
}

/**
 * resultType and count arrive as numbers or strings; the whole object is kept as content.
 */
class CategorySearchResponseAdapter : JsonDeserializer<CategorySearchResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CategorySearchResponse {
        val obj = json.asJsonObject
        fun int(name: String) = obj.get(name)?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull() ?: 0
        return CategorySearchResponse(int("resultType"), int("count"), obj)
    }
}
