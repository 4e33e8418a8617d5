/*
 * Pads every RecyclerView cell by 4dp on each side, converted with dip2px on each call. At density
 * 2.0 that is 8px per side, so neighbouring cells sit 8dp apart.
 */
package com.elrarix.bamboo.android.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.modal.DisplayUtil

/**
 * 4dp around each mix cell.
 */
class MixItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = DisplayUtil.dip2px(parent.context, 4f)
        outRect.set(space, space, space, space)
    }
}
