/*
 * Shows the user's saved favorites in a list, with an ad banner and a title bar whose back button
 * closes the screen. The favorites are loaded once from the injected repository in a coroutine and
 * handed to the adapter. Tapping a row shows that place on the map, while the row's navigation
 * button starts navigation. Both click paths read the tapped row's FavoriteBean from the adapter
 * and convert it with toPoiBean.
 */
package com.solneto.charginghubu1.favorite

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlmf.cdz.R
import com.hjq.bar.OnTitleBarListener
import com.solneto.charginghubu1.databinding.ActivityFavoriteBinding
import com.solneto.charginghubu1.databinding.ItemFavoriteBinding
import com.solneto.charginghubu1.db.FavoriteRepository
import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.gaode.startNavigation
import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.core.ext.ensureFeature
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.MapUtils

@AndroidEntryPoint(VBActivity::class)
class FavoriteActivity : Hilt_FavoriteActivity<ActivityFavoriteBinding>() {
    companion object {
        /**
         * Passed as the last argument of MapUtils.showLocation when a row is tapped.
         */
        const val DEFAULT_CODE=0
    }

    @Inject
    lateinit var favoriteRepository: FavoriteRepository
    val adapter by lazy { FavoriteAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.loadAd("favorite", this)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick() {
            }

            override fun onRightClick() {
            }

            override fun onBackClick() {
                finish()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Fires only for views registered with addChildClickViewIds, which here is only
        // btnNavigation.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.getItem(position) as FavoriteBean
            when (view.id) {
                R.id.btnNavigation -> {
                    // The navigation call runs inside the ensureFeature block, not directly.
                    ensureFeature({
                        startNavigation(
                            bean.toPoiBean()
                        )
                    }, this@FavoriteActivity, "favorite_item_navigation")

                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean=adapter.getItem(position) as FavoriteBean
            MapUtils.showLocation(this, bean.toPoiBean().toTypedLatLng(), 14f, "定位于 ${bean.name}", DEFAULT_CODE)
        }
        // lifecycleScope cancels this load if the activity is destroyed. Until it returns the list
        // stays empty, and setList replaces any items already shown.
        lifecycleScope.launch {
            val list=favoriteRepository.getAllFavorite()
            adapter.setList(list)
        }
    }

    /**
     * Typed on Any, so each item must be a FavoriteBean, or the casts here and in the click
     * listeners throw ClassCastException.
     */
    class FavoriteAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_favorite) {
        init {
            addChildClickViewIds(R.id.btnNavigation)
        }
        override fun convert(holder: BaseViewHolder, item: Any) {
            val bean=item as FavoriteBean
            val binding=ItemFavoriteBinding.bind(holder.itemView)
            binding.textName.text=bean.name
            binding.textAddress.text=bean.address
        }
    }

}
