/*
 * Shows one template category as a three-column grid that refreshes on pull and pages on scroll.
 * The Tab arrives in the arguments under its class name. refresh resets page to 1 and sets replace
 * mode. Each ctabList emission either replaces or appends the items, advances page when the list
 * is non-empty, and re-enables load-more.
 */
package com.welreto.app.ui.templete

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.ItemFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.http.Tab
import com.welreto.app.entity.http.TabList
import com.welreto.app.utils.GlideUtils
import com.welreto.app.widget.ILoadMoreListener

/**
 * 模板分类下的列表，下拉刷新、上拉加载更多；页码由这里记录
 */
class TempItemFragment : BaseLazyFragment(R.layout.item_fragment) {
    private val binding by FragmentBindingDelegate<ItemFragmentBinding>()
    private lateinit var viewModel: TempleteItemViewModel
    private var tab: Tab? = null
    /**
     * The next page to request, not the one last shown.
     */
    private var page = 1
    /**
     * True only until the first emission after a refresh, so later emissions append instead of
     * replacing.
     */
    private var isRefresh = true
    private val adapter = object : BaseQuickAdapter<TabList, BaseViewHolder>(R.layout.item_home) {
        override fun convert(helper: BaseViewHolder, item: TabList?) {
            GlideUtils.load(mContext, item?.iconimg, helper.getView(R.id.test_img))
        }
    }

    override fun initView() {
        // The key matches the one getInstance writes; without arguments, tab stays null and a null
        // type is requested.
        tab = arguments?.getSerializable(Tab::class.java.name) as Tab?
        viewModel = ViewModelProvider(this).get(TempleteItemViewModel::class.java)
        binding.myRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.myRecyclerView.adapter = adapter
    }

    override fun initData() {}

    override fun initListener() {
        viewModel.ctabList.observe(viewLifecycleOwner) { list ->
            if (isRefresh) adapter.setNewData(list) else adapter.addData(list)
            isRefresh = false
            // Trace: a refresh sets page to 1, and ten items move it to 2, so load-more asks for
            // page 2; an empty page leaves it at 2, so the next load-more asks for page 2 again.
            if (list.isNotEmpty()) page++
            binding.myRecyclerView.setLoadingFinish()
            binding.mySwipeRefresh.isRefreshing = false
        }
        binding.myRecyclerView.setLoadMoreListener(object : ILoadMoreListener {
            override fun onLoadMore() {
                // Uses the current page counter; the count only moves when a result arrives.
                viewModel.getTabList(tab?.type, page)
            }
        })
        binding.mySwipeRefresh.setOnRefreshListener { refresh() }
    }

    private fun refresh() {
        isRefresh = true
        page = 1
        viewModel.getRefresh(tab?.type)
    }

    /**
     * The first load happens here through the same path as a pull refresh.
     */
    override fun lazyLoad() {
        refresh()
    }

    override fun myOnResume() {}

    companion object {
        /**
         * Passes the tab through arguments, so initView can read it back under the same key.
         */
        fun getInstance(tab: Tab): TempItemFragment {
            val fragment = TempItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(Tab::class.java.name, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
