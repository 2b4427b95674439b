/*
 * Shows details for hubs the user clicked on the map, as a flow collector bound to MainActivity.
 * Values that are not ClickedHubInfos are ignored. For a click event it places a popup on the map
 * at the first hub's coordinates. It then fills the bottom info panel and wires its buttons to
 * navigation, liking and panorama. Finally it launches a coroutine that refreshes the favorite
 * state shown in the panel.
 */
package com.solneto.charginghubu1

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.dlmf.cdz.R
import com.solneto.charginghubu1.panorama.viewPanorama
import com.solneto.xbqmap2d.LPoint
import com.solneto.xbqmap2d.LPopupOption
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.TypedLatLng
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.click

internal class HubInfoCollector<T>(private val activity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is HubClickEvent.ClickedHubInfos) {
            val hubInfos = value.hubs
            // Only the first hub is shown, so the list must be non-empty because indexing an empty
            // list throws.
            val hubInfo = hubInfos[0]
            // Inside run, map2dBridge, binding and lifecycleScope all resolve to the activity's
            // members.
            activity.run {
                // The popup id is built from the hub id, so each hub gets its own popup key.
                map2dBridge.showPopup(
                    "pop_${hubInfo.id}",
                    TypedLatLng(
                        hubInfo.lat,
                        hubInfo.lng,
                        LatLngType.GCJ02
                    ),
                    content = """<div  style="max-width: 70vw;word-break: break-all;"><p>${hubInfo.name}</p></div>""",
                    option = LPopupOption(
                        offset = LPoint(
                            0,
                            -48
                        )
                    )
                )
                //底部展示
                if (binding.hubBottomInfo.root.visibility != View.VISIBLE) {
                    // The slide-in animation plays only when the panel goes from hidden to shown,
                    // so later clicks update its text without replaying it.
                    binding.hubBottomInfo.root.visibility = View.VISIBLE
                    binding.hubBottomInfo.root.clearAnimation()
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom)
                    binding.hubBottomInfo.root.startAnimation(animation)
                }
                binding.hubBottomInfo.run {
                    name.text = hubInfo.name
                    address.text = hubInfo.address
                    tel.text = "电话：${hubInfo.tel}"
                    typeName.text = "开放等级：${hubInfo.typeName}"
                    specialName.text = "使用类型：${hubInfo.specialName}"
                    remark.text = hubInfo.remark
                    // Phone and remark rows are hidden when their value is null or empty.
                    tel.visibility = if (hubInfo.tel.isNullOrEmpty()) View.GONE else View.VISIBLE
                    remark.visibility = if (hubInfo.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Listeners are set again on every event, so each button acts on the hub that
                    // was just clicked.
                    btnGotoHere.setOnClickListener {
                        MainActivity.navigateToHub(activity, hubInfo)
                        hideBottomInfo()
                    }
                    btnLike.click(HubLikeClick(activity, hubInfo, binding.hubBottomInfo))
                    btnPanorama.click {
                        // The stored coordinates are tagged GCJ02 and converted with toBd09 before
                        // the panorama is opened.
                        val bd09 = TypedLatLng(hubInfo.lat, hubInfo.lng, LatLngType.GCJ02).toBd09()
                        viewPanorama(bd09.lat, bd09.lng, null)
                    }
                    // The refresh is launched in the activity's lifecycleScope, so it is cancelled
                    // when the activity is destroyed.
                    lifecycleScope.launch {
                        HubFavoriteStateRefresh(activity, hubInfo, binding.hubBottomInfo).refresh()
                    }
                }
            }
        }
    }
}
