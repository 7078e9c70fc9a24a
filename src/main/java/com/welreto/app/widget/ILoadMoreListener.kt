/*
 * LoadMoreRecyclerView calls onLoadMore when the last item shows, and calls it only once until
 * setLoadingFinish.
 */
package com.welreto.app.widget

interface ILoadMoreListener {
    fun onLoadMore()
}
