/*
 * Toggles a hub's favorite state when the like button is clicked. A coroutine on the activity's
 * lifecycle scope looks the hub up, then deletes the stored favorite if one is found or saves the
 * hub if not. It then redraws the button and shows a short toast.
 */
package com.solneto.charginghubu1

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solneto.charginghubu1.databinding.LocalChargingHubInfoBinding
import com.solneto.charginghubu1.localhub.ChargingHubBean
import kotlinx.coroutines.launch

class HubLikeClick(
    private val activity: MainActivity,
    private val hub: ChargingHubBean,
    private val infoBinding: LocalChargingHubInfoBinding
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            val repository = activity.favoriteRepository
            val bean = repository.findByHub(hub)
            val likeButton = infoBinding.btnLike
            // The lookup result decides which way the toggle goes, and the button is redrawn only
            // after the repository call returns.
            if (bean != null) {
                repository.deleteFavorite(bean)
                MainActivity.updateFavoriteButton(activity, likeButton, false)
                ToastUtils.showShort("取消收藏!")
            } else {
                repository.saveHub(hub)
                MainActivity.updateFavoriteButton(activity, likeButton, true)
                ToastUtils.showShort("收藏成功!")
            }
        }
    }
}
