/*
 * Customizes a settings grid built on XbqMineFragment by supplying a feature code, a three-column
 * span and an edited list of preset buttons, then opening a screen when one of its own buttons is
 * clicked. addPresetButtons inserts entries with the ids favorite, personal and othersdk and
 * removes shareApp, and onButtonClick matches those same ids. Any new button id therefore needs a
 * matching branch in both methods.
 */
package com.solneto.charginghubu1.setting

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.dlmf.cdz.R
import com.solneto.charginghubu1.favorite.FavoriteActivity
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.ui.mine.XbqMineButtonBean
import com.solneto.xbqsdk.core.ui.mine.XbqMineFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(XbqMineFragment::class)
class MineFragment : Hilt_MineFragment() {

    override val featureCode: String
        get() {
            return "CHARGING_HUB"
        }

    override val spanCount: Int
        get() {
            return 3
        }

    override fun addPresetButtons(presetButtons: ArrayList<XbqMineButtonBean>) {
        // Inserts run in sequence, so indexes 3 and 4 count the item already added at 0; the list
        // needs at least two preset items first. removeAt also relies on a shareApp entry, because
        // indexOfFirst returns -1 when none exists.
        presetButtons.apply {
            // 添加收藏按钮
            add(0, XbqMineButtonBean("favorite", "我的收藏", R.drawable.ic_favorite_setting))
            // 添加已收集用户信息清单按钮
            add(3, XbqMineButtonBean("personal", "已收集用户\n信息清单", R.drawable.setting_collectedlist))
            // 添加SDK共享清单按钮
            add(4, XbqMineButtonBean("othersdk", "SDK共享清单", R.drawable.setting_sdkshare))
            // 移除分享应用按钮
            removeAt(indexOfFirst { it.buttonId == "shareApp" })
        }
    }

    /**
     * Ids with no branch here, such as the preset ones, cause no action in this override.
     */
    override fun onButtonClick(buttonId: String) {
        when (buttonId) {
            "favorite" -> {
                ActivityUtils.startActivity(FavoriteActivity::class.java)
            }

            "personal" -> {
                XbqSdk.getPersonalInfoListIntent(requireContext()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(this)
                }
            }

            "othersdk" -> {
                XbqSdk.getOtherSdkIntent(requireContext()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(this)
                }
            }
        }
    }
}
