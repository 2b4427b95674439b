package com.solneto.charginghubu1

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.solneto.charginghubu1.localhub.ChargingHubBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The map screen's hubs. They ship as the asset [HUB_ASSET], the same file that gives the map
 * page its `hubmarkers`: `var hubmarkers = [ ...hubs as JSON... ];`.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val _hubInfos = MutableSharedFlow<HubClickEvent>(extraBufferCapacity = 1)
    internal val hubInfos: SharedFlow<HubClickEvent> = _hubInfos

    private var hubs: List<ChargingHubBean>? = null

    private suspend fun hubs(): List<ChargingHubBean> = hubs ?: withContext(Dispatchers.IO) {
        val script = context.assets.open(HUB_ASSET).bufferedReader().use { it.readText() }
        val json = script.substring(script.indexOf('['), script.lastIndexOf(']') + 1)
        GsonUtils.fromJson<List<ChargingHubBean>>(json, object : TypeToken<List<ChargingHubBean>>() {}.type)
    }.also { hubs = it }

    /** Emits the hub with this id; an unknown id emits nothing. */
    fun loadHubInfos(id: Int) {
        viewModelScope.launch {
            val hub = hubs().firstOrNull { it.id == id } ?: return@launch
            _hubInfos.emit(HubClickEvent.ClickedHubInfos(listOf(hub)))
        }
    }

    companion object {
        const val HUB_ASSET = "hubmarkers.js"
    }
}
