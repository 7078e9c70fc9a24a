package com.welreto.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 滑到最后一条时加载更多。onLoadMore() 只回调一次，直到 setLoadingFinish() 之后才会再次回调。
 * Works with LinearLayoutManager and its subclasses (grid, horizontal, ViewPagerLayoutManager)
 * and with StaggeredGridLayoutManager.
 */
class LoadMoreRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var loadMoreListener: ILoadMoreListener? = null
    private var isLoading = false

    fun setLoadMoreListener(listener: ILoadMoreListener) {
        loadMoreListener = listener
    }

    fun setLoadingFinish() {
        isLoading = false
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // A layout pass reports (0, 0); only a real scroll to the last item loads more.
        if (dx != 0 || dy != 0) loadMoreAtLastItem()
    }

    // A list that can't scroll gives no onScrolled: a drag with the last item shown loads as well.
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_DRAGGING) loadMoreAtLastItem()
    }

    private fun loadMoreAtLastItem() {
        val lastVisible = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).max()
            else -> return
        }
        if (!isLoading && loadMoreListener != null && lastVisible >= (adapter?.itemCount ?: 0) - 1) {
            isLoading = true
            loadMoreListener?.onLoadMore()
        }
    }
}
