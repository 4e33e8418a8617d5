/*
 * Pads every slogan cell by 2dp on each side through dip2px, so neighbours sit 4dp apart. At
 * density 3.0 this gives 2 × 3 + 0.5, truncated to 6px per side.
 */
package com.elrarix.bamboo.android.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.modal.DisplayUtil

/**
 * 2dp around each slogan character.
 */
class SloganItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = DisplayUtil.dip2px(parent.context, 2f)
        outRect.set(space, space, space, space)
    }
}
