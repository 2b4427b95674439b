/*
 * Searches for charging stations around the last cached location and lists them page by page.
 * onCreate takes the search centre from LocationCache, converted to BD-09. It then makes this
 * activity the loader's callback, registers the loader as a lifecycle observer and runs a first
 * search. Each search passes the current radius and the trimmed keyword to the loader. The
 * loader's callbacks then clear the list, fill or append pages, show the not-found view and end
 * the load-more indicator.
 */
package com.solneto.charginghubu1.search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlmf.cdz.R
import com.solneto.charginghubu1.databinding.ActivitySearchBinding
import com.solneto.charginghubu1.databinding.ItemSearchDzBinding
import com.solneto.charginghubu1.db.entity.FavoriteBean
import com.solneto.charginghubu1.utils.PoiWithPhone
import com.solneto.xbqmaputils.LatLngType
import com.solneto.xbqmaputils.PoiBean
import com.solneto.xbqsdk.component.activity.VBActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LocationCache
import unnamed.TitleBarListener

/**
 * Charging stations near the user's last fix, by keyword and radius, a page at a time.
 */
@AndroidEntryPoint(VBActivity::class)
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>(), ChargingHubLoader.SearchCallback {
    private val loader = ChargingHubLoader()
    private val adapter = ResultAdapter()
    /**
     * Search radius in metres, 1000 by default; the radius menu sets 1000, 2000, 5000 or 10000,
     * and an unrecognised item keeps the current value.
     */
    private var radius = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.adView.loadAd("search", this)
        binding.titleBar.setTitle("附近充电站")
        binding.titleBar.setOnTitleBarListener(TitleBarListener(this))
        // the fix SearchPermissionClick obtained is the centre, in Baidu coordinates
        synchronized(LocationCache.lock) { LocationCache.lastPoi }?.let { fix ->
            val bd09 = fix.toTypedLatLng().toBd09()
            // With no cached fix this block is skipped, so the loader keeps whatever centre it
            // already has and the city label is not set.
            loader.currentLocation = LatLng(bd09.lat, bd09.lng)
            binding.cityName.text = fix.city
        }
        // Set before the first search at the end of onCreate, so that search's results already
        // reach this activity.
        loader.callback = this
        lifecycle.addObserver(loader)

        binding.searchResult.layoutManager = LinearLayoutManager(this)
        binding.searchResult.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> openDetail(adapter.getItem(position)) }
        // Pull-to-refresh is off; only load-more is used, and it asks the loader for the next
        // page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loader.loadMore() }

        binding.clearKeywordButton.setOnClickListener { binding.keywordInput.setText("") }
        binding.searchButton.setOnClickListener { search() }
        // Returns true, consuming the action, only for the keyboard's search key; other actions
        // are left to the default handling.
        binding.keywordInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.changeRadiusPanel.setOnClickListener { view ->
            PopupMenu(this, view).apply {
                menuInflater.inflate(R.menu.menu_radius, menu)
                setOnMenuItemClickListener { item ->
                    radius = when (item.itemId) {
                        R.id.action_km1 -> 1000
                        R.id.action_km2 -> 2000
                        R.id.action_km5 -> 5000
                        R.id.action_km10 -> 10000
                        else -> radius
                    }
                    (binding.changeRadiusPanel.getChildAt(0) as TextView).text = item.title
                    search()
                    true
                }
            }.show()
        }
        // Initial search with the 1000 m default and whatever the keyword box holds, normally
        // empty.
        search()
    }

    private fun search() {
        // The keyword is trimmed, so a box holding only spaces searches with an empty keyword.
        loader.startSearch(radius, binding.keywordInput.text.toString().trim())
    }

    /**
     * The point comes from the Baidu search, so the bean is tagged BD09; a missing phone number is
     * passed on as an empty string.
     */
    private fun openDetail(poi: PoiInfo) {
        val bean = PoiBean().apply {
            name = poi.name
            address = poi.address
            uid = poi.uid
            latitude = poi.location.latitude
            longitude = poi.location.longitude
            latlngType = LatLngType.BD09
        }
        startActivity(
            Intent(this, HubDetailActivity::class.java)
                .putExtra("poi", PoiWithPhone(bean, poi.phoneNum ?: ""))
                .putExtra("type", FavoriteBean.TYPE_BAIDU)
        )
    }

    override fun onSearchStarted() {
        // Drops old results and any not-found view, so a previous empty state does not linger
        // under new results.
        adapter.setList(null)
        adapter.removeEmptyView()
    }

    override fun onResult(pois: List<PoiInfo>, currentPage: Int, totalPages: Int) {
        // Page 0 replaces the list and later pages append. Load-more stays on while pages remain:
        // with 3 pages, page 1 gives 2 < 3, so it stays enabled; page 2 gives 3 < 3, so it is
        // disabled.
        if (currentPage == 0) adapter.setList(pois) else adapter.addData(pois)
        binding.refreshLayout.setEnableLoadMore(currentPage + 1 < totalPages)
    }

    override fun onNoResult() {
        adapter.setEmptyView(R.layout.not_found_address)
    }

    override fun onSearchFinished() {
        // Stops the refresh layout's load-more indicator once the loader reports the search is
        // over.
        binding.refreshLayout.finishLoadMore()
    }

    class ResultAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_search_dz) {
        override fun convert(holder: BaseViewHolder, item: PoiInfo) {
            val binding = ItemSearchDzBinding.bind(holder.itemView)
            binding.textName.text = item.name
            binding.textAddress.text = item.address
            // Distance is shown in metres; the phone part is added only when a number is present.
            binding.textInfo.text = if (item.phoneNum.isNullOrEmpty()) {
                "${item.distance}米"
            } else {
                "${item.distance}米 | 电话：${item.phoneNum}"
            }
        }
    }
}
