/*
 * Shows one wallpaper tab's items in a three-column grid that grows page by page through
 * WallPaperTabItemViewModel. getInstance stores the tab in the arguments, and initView reads it
 * back and creates the view model. initListener can register the observer only once viewModel is
 * set, because every call on it is null-safe. lazyLoad loads page 1, pull-to-refresh clears the
 * grid and reloads page 1, and reaching the end requests the current page. A tapped item opens
 * WallpaperListActivity with the grid's list, position, page and type, and a sticky
 * WallpaperListEvent of the same type brings the page counter and new items back.
 */
package com.welreto.app.ui.wallpaper

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.basic.core.base.BaseEvent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.WallpaperTabContentFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.http.WallPaperTab
import com.welreto.app.entity.http.WallPaperTabList
import com.welreto.app.eventbus.WallpaperListEvent
import com.welreto.app.widget.ILoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WallPaperTabItemFragment : BaseLazyFragment(R.layout.wallpaper_tab_content_fragment) {

    companion object {

        fun getInstance(tab: WallPaperTab): WallPaperTabItemFragment {
            val fragment = WallPaperTabItemFragment()
            val bundle = Bundle()
            // The key is the class name of WallPaperTab, and initView reads it back with the same
            // key.
            bundle.putSerializable(WallPaperTab::class.java.name, tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var viewModel: WallPaperTabItemViewModel? = null

    private val binding by FragmentBindingDelegate(WallpaperTabContentFragmentBinding::class.java)

    private var tab: WallPaperTab? = null

    /**
     * The adapter is created with the fragment, so it and its data outlive any recreation of the
     * view.
     */
    private var adapter: WallPaperTabItemAdapter? = WallPaperTabItemAdapter()

    override fun lazyLoad() {
        this.viewModel?.getRefresh(tab?.type)
    }

    override fun initListener() {
        // Each emission appends to the grid rather than replacing it, so a refresh depends on the
        // clear in the refresh listener.
        this.viewModel?.ctabList?.observe(this, Observer {
            this.adapter?.run { addData(it) }
            // Both indicators stop on every emission, an empty page included.
            binding.mySwipeRefresh.isRefreshing = false
            binding.myRecyclerView.setLoadingFinish()
        })

        binding.myRecyclerView.setLoadMoreListener(object : ILoadMoreListener {
            override fun onLoadMore() {
                // 加载更多
                viewModel?.getTabList(tab?.type)
            }
        })

        binding.mySwipeRefresh.setOnRefreshListener {
            // The grid is emptied before page 1 is requested, so the observer's append leaves only
            // fresh results.
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            viewModel?.getRefresh(tab?.type)
        }

        // The adapter's whole data list is passed along, so position indexes straight into it.
        this.adapter?.setOnItemClickListener { adapter, view, position ->
            WallpaperListActivity.action(
                mContext,
                WallpaperListEvent(
                    adapter.data as MutableList<MultiItemEntity>,
                    position,
                    viewModel?.currentPage,
                    tab?.type
                )
            )
        }

    }

    override fun initView() {
        // The non-null cast needs arguments set by getInstance, otherwise it throws.
        tab = arguments?.getSerializable(WallPaperTab::class.java.name) as WallPaperTab
        this.viewModel = ViewModelProvider(this)[WallPaperTabItemViewModel::class.java]

        // Three columns per row.
        binding.myRecyclerView.layoutManager =
            GridLayoutManager(this.context, 3)

        binding.myRecyclerView.adapter = this.adapter
    }

    override fun initData() {

    }

    override fun myOnResume() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered. Only events
     * whose type matches this tab apply. They restore the page counter and append only
     * WallPaperTabList entries the grid doesn't show yet.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: BaseEvent) {
        if (event is WallpaperListEvent) {
            if (tab?.type == event.type) {
                // Resumes paging from wherever the list screen stopped, so the next load-more
                // continues from there.
                viewModel?.currentPage = event.page
                val iterator = event.multiItemEntities.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // contains relies on the equality of WallPaperTabList, and the false check
                    // adds nothing when the adapter is null.
                    if (item is WallPaperTabList && adapter?.data?.contains(item) == false) {
                        adapter?.addData(item)
                    }
                }
            }
        }
    }

}
