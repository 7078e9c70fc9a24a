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
        val lastVisible = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).max()
            else -> return
        }
        // A layout pass reports (0, 0); only a real scroll to the last item loads more.
        if ((dx != 0 || dy != 0) && !isLoading && loadMoreListener != null &&
            lastVisible >= (adapter?.itemCount ?: 0) - 1
        ) {
            isLoading = true
            loadMoreListener?.onLoadMore()
        }
    }
}
