/*
 * Binds each settings-grid button bean to one xbq_item_mine_button row. The title goes into
 * tvTitle and the drawable resource into ivIcon, while BaseQuickAdapter handles inflation and
 * holder reuse.
 */
package com.solneto.xbqsdk.core.ui.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R

class MineButtonAdapter : BaseQuickAdapter<XbqMineButtonBean, BaseViewHolder>(R.layout.xbq_item_mine_button) {
    override fun convert(holder: BaseViewHolder, item: XbqMineButtonBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.getView<ImageView>(R.id.ivIcon).setImageResource(item.icon)
    }
}
