/*
 * Checks whether the given hub is stored as a favorite and redraws the like button filled or
 * outlined to match; refresh must run in a coroutine because findByHub suspends.
 */
package com.solneto.charginghubu1

import com.solneto.charginghubu1.databinding.LocalChargingHubInfoBinding
import com.solneto.charginghubu1.localhub.ChargingHubBean

class HubFavoriteStateRefresh(
    private val activity: MainActivity,
    private val hub: ChargingHubBean,
    private val infoBinding: LocalChargingHubInfoBinding
) {
    suspend fun refresh() {
        val repository = activity.favoriteRepository
        val bean = repository.findByHub(hub)
        MainActivity.updateFavoriteButton(activity, infoBinding.btnLike, bean != null)
    }
}
