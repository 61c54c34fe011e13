/*
 * Adds horizontal offsets around items, given the item count size. The first item gets a 16dp left
 * border, the item at size minus 1 gets 8dp left and a 16dp right border, and every other item
 * gets 8dp on the left.
 */
package com.telvolor.dailynews.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.framework_login.utils.PixelUtils

class StoryItemDecoration(private val size: Int) : RecyclerView.ItemDecoration() {

    private val border = PixelUtils.dp2px(16f)
    private val space = PixelUtils.dp2px(8f)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition: Int = recyclerView.getChildLayoutPosition(view)
        when (itemPosition) {
            0 -> {
                //first item
                outRect.left = border
            }
            // With size 1, position 0 takes the first branch, so the single item gets no right
            // border.
            size - 1 -> {
                outRect.left = space
                outRect.right = border
            }
            else -> {
                outRect.left = space
            }
        }

    }
}
