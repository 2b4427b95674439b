/*
 * Spaces the cells of a grid RecyclerView. getItemOffsets splits each adapter position into a row
 * along the scroll axis and a column across it. The first row gets the leading edge inset, every
 * row but the last gets a trailing spacing gap, and the last row gets the trailing edge inset.
 * Across the axis, each column's two offsets add up to about avg. The public fields are read on
 * every layout pass, so they must be set before the list lays out.
 */
package com.solneto.xbqsdk.component.recyleview

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridSpaceDecoration() : RecyclerView.ItemDecoration() {

    /**
     * Preset of 3 spans, 12dp spacing, vertical scrolling, zero edges and includeEdge off; the
     * flags argument is not read.
     */
    constructor(flags: Int) : this() {
        this.spanCount = 3
        this.spacing = dpToPx(12f)
        this.orientation = RecyclerView.VERTICAL
        this.edgeTop = dpToPx(0f)
        this.edgeBottom = dpToPx(0f)
        this.edgeRight = dpToPx(0f)
        this.edgeLeft = dpToPx(0f)
        this.includeEdge = false
    }

    /**
     * Must be above zero before layout, because position is divided by it as an integer.
     */
    var spanCount: Int = 0
    var spacing: Int = 0

    var orientation: Int = 1

    var edgeTop: Int = 0

    var edgeBottom: Int = 0

    var edgeLeft: Int = 0

    var edgeRight: Int = 0

    var includeEdge: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view)

        val itemCount = state.itemCount
        // Number of rows, rounded up: 7 items over 3 spans gives 3 rows, so position 6 (row 2)
        // counts as the last row.
        val listSize = ceil(itemCount.toDouble() / spanCount).toInt()

        val row = position / spanCount
        val column = position % spanCount

        val edgeHorizontal = if (orientation == RecyclerView.VERTICAL) {
            edgeLeft + edgeRight
        } else {
            edgeTop + edgeBottom
        }
        // total offset each cell gets across the span axis, so all cells end up the same size
        val avg = (edgeHorizontal + (spanCount - 1) * spacing).toFloat() / spanCount

        val isStartOfRow = row == 0
        val isEndOfRow = row == listSize - 1

        if (includeEdge) {

            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = 0
                if (isStartOfRow) outRect.top = edgeTop

                outRect.bottom = spacing
                if (isEndOfRow) outRect.bottom = edgeBottom

                val offsetRange = avg - edgeLeft - edgeRight
                // With 3 spans, 36px spacing and no edges, avg is 24, the left offsets step 0, 12,
                // 24 and the right offsets are 24, 12, 0, so each pair of neighbours (24+12,
                // 12+24) meets in a 36px gap.
                outRect.left = (edgeLeft + offsetRange * column / (spanCount - 1)).toInt()
                outRect.right = (avg - outRect.left).toInt()

            } else if (orientation == RecyclerView.HORIZONTAL) {
                // Same scheme turned sideways: rows run along x, so edge insets go left and right
                // while columns share the top and bottom offsets.
                outRect.left = 0
                if (isStartOfRow) outRect.left = edgeLeft

                outRect.right = spacing
                if (isEndOfRow) outRect.right = edgeRight

                val offsetRange = avg - edgeTop - edgeBottom
                outRect.top = (edgeTop + offsetRange * column / (spanCount - 1)).toInt()
                outRect.bottom = (avg - outRect.top).toInt()
            }

        } else {

            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = 0
                if (isStartOfRow) outRect.top = edgeTop

                outRect.bottom = spacing
                if (isEndOfRow) outRect.bottom = edgeBottom

                val offsetRange = avg - edgeLeft - edgeRight
                outRect.left = (edgeLeft + offsetRange * column / (spanCount - 1)).toInt()
                outRect.right = (avg - outRect.left).toInt()

            } else if (orientation == RecyclerView.HORIZONTAL) {
                outRect.left = 0
                if (isStartOfRow) outRect.left = edgeLeft

                outRect.right = spacing
                if (isEndOfRow) outRect.right = edgeRight

                val offsetRange = avg - edgeTop - edgeBottom
                outRect.top = (edgeTop + offsetRange * column / (spanCount - 1)).toInt()
                outRect.bottom = (avg - outRect.top).toInt()
            }
        }
    }

    companion object {

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 12dp at density 2.75
            // gives 33.5 and then 33; system metrics need no Context.
            return (dp * displayMetrics.density + 0.5f).toInt()
        }
    }
}
