package com.elrarix.bamboo.android.modal

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a downward scroll brings the list to its end.
 */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is 0 for layout passes, so only a real scroll to the end loads the next page.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
