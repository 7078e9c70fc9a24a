/*
 * Shows the background templates of one category in a two-column staggered grid. It supports pull
 * refresh, load-more, and a tap that opens the change-background function. The BackgroundTab comes
 * from the arguments. After a refresh, the first emission replaces the items and later emissions
 * append to them. Load-more passes only the type, so this fragment keeps no page number.
 */
package com.welreto.app.ui.templete

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.basic.core.util.DimenUtils
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.TempleteTypeFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.FunctionType
import com.welreto.app.entity.http.BackgroundTab
import com.welreto.app.utils.AppUtils
import com.welreto.app.widget.ILoadMoreListener

/**
 * 换背景：某一分类下的背景模板列表，下拉刷新、上拉加载更多
 */
class TempleteTypeFragment : BaseLazyFragment(R.layout.templete_type_fragment) {
    private val binding by FragmentBindingDelegate<TempleteTypeFragmentBinding>()
    private lateinit var viewModel: TempleteTypeViewModel
    private val adapter = TempleteTypeItemAdapter()
    private var tab: BackgroundTab? = null
    /**
     * Set by refresh and cleared after the next emission, which picks replace or append.
     */
    private var isRefresh = true

    override fun initView() {
        tab = arguments?.getSerializable(BackgroundTab::class.java.name) as BackgroundTab?
        viewModel = ViewModelProvider(this).get(TempleteTypeViewModel::class.java)
        // 两列瀑布流，列宽为屏幕宽度减去间距后的一半
        adapter.itemWidth = (DimenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 24f)) / 2
        // Two spans match the half-width items; on a 1080px screen at density 3, 24dp is 72px, so
        // each item is (1080 - 72) / 2 = 504px.
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerview.adapter = adapter
    }

    override fun initData() {}

    override fun initListener() {
        viewModel.getBackgroundTempletes().observe(viewLifecycleOwner) { list ->
            if (isRefresh) {
                // In refresh mode the list replaces the data even when it is null.
                adapter.setNewData(list)
            } else if (list != null) {
                // When appending, a null list is skipped instead of being passed to addData.
                adapter.addData(list)
            }
            isRefresh = false
            // Re-enables load-more, which LoadMoreRecyclerView blocks after each onLoadMore.
            binding.recyclerview.setLoadingFinish()
            binding.swipe.isRefreshing = false
        }
        binding.recyclerview.setLoadMoreListener(object : ILoadMoreListener {
            override fun onLoadMore() {
                viewModel.getBackgroundList(tab?.type)
            }
        })
        binding.swipe.setOnRefreshListener { refresh() }
        // The tapped template object itself goes to functionJump, not just its position.
        adapter.setOnItemClickListener { _, _, position ->
            AppUtils.functionJump(mContext, FunctionType.TYPE_CHANGE, adapter.data[position])
        }
    }

    private fun refresh() {
        isRefresh = true
        viewModel.getRefresh(tab?.type)
    }

    override fun lazyLoad() {
        refresh()
    }

    override fun myOnResume() {}

    companion object {
        /**
         * Lets Java code call getInstance directly on the class, without going through Companion.
         */
        @JvmStatic
        fun getInstance(tab: BackgroundTab): TempleteTypeFragment {
            val fragment = TempleteTypeFragment()
            val bundle = Bundle()
            bundle.putSerializable(BackgroundTab::class.java.name, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
