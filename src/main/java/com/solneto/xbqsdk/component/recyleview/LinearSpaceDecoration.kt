/*
 * Sets item offsets for a linear RecyclerView, with separate branches for the first and last index
 * in each orientation. Every branch assigns 0, so no spacing is added whatever the position.
 */
package com.solneto.xbqsdk.component.recyleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpaceDecoration : RecyclerView.ItemDecoration() {

    /**
     * Fixed to vertical, so only the vertical branch runs.
     */
    val orientation = RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val index = parent.getChildAdapterPosition(view)

        val listSize = state.itemCount

        if (orientation == RecyclerView.HORIZONTAL) {

            outRect.top = 0
            outRect.bottom = 0

            outRect.left = 0
            if (index == 0) outRect.left = 0

            outRect.right = 0
            if (index == listSize - 1) outRect.right = 0

        } else if (orientation == RecyclerView.VERTICAL) {

            outRect.left = 0
            outRect.right = 0

            outRect.top = 0
            if (index == 0) outRect.top = 0

            outRect.bottom = 0
            if (index == listSize - 1) outRect.bottom = 0
        }
    }
}
