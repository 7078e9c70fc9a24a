/*
 * Shows BackgroundTab categories as tabs above a ViewPager whose pages come from
 * TempleteTabAdapter. initView binds the adapter and TabLayout to the pager, and lazyLoad asks
 * TempleteTabViewModel for the tabs. The observer in initListener hands the tabs to the adapter
 * and gives each tab a custom title view. Tab selection and page changes both call setSelected,
 * which moves the highlight to the chosen title.
 */
package com.welreto.app.ui.templete

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.basic.core.util.LogcatUtil
import com.google.android.material.tabs.TabLayout
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.TempleteTabFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.http.BackgroundTab

class TempleteTabFragment : BaseLazyFragment(R.layout.templete_tab_fragment) {
    private val binding by FragmentBindingDelegate<TempleteTabFragmentBinding>()
    private lateinit var viewModel: TempleteTabViewModel
    /**
     * Null until initView runs; every use goes through ?. so nothing runs without an adapter.
     */
    private var mAdapter: TempleteTabAdapter? = null
    override fun initView() {
        viewModel = ViewModelProvider(this).get(TempleteTabViewModel::class.java)
        mAdapter = TempleteTabAdapter(childFragmentManager)
        binding.templeteViewPager.adapter = mAdapter
        binding.templeteTabTab.setupWithViewPager(binding.templeteViewPager)
    }

    override fun initData() {}
    override fun initListener() {
        viewModel.getBackgroundTabs().observe(this, Observer<List<BackgroundTab>>{ t ->
            mAdapter?.addDat(t)
            // Read after addDat, so the logged count is the TabLayout's tab count once the adapter
            // has the new list.
            val tabCount = binding.templeteTabTab.tabCount
            LogcatUtil.d("tab数量：$tabCount")
            // Loops over the fetched list, not tabCount. An index the TabLayout lacks yields null,
            // and the ?. calls skip it.
            for (i in 0 until t.size) {
                val backgroundTab = t[i]
                val tab: TabLayout.Tab? = binding.templeteTabTab?.getTabAt(i)
                tab?.setCustomView(R.layout.tab_item)
                val customView = tab?.customView
                val title: TextView? = customView?.findViewById(R.id.tab_item_title)
                title?.setText(backgroundTab.name)
            }
            // Highlights the first title after every new list arrives.
            setSelected(0)
        }) //t：所有的tab标签到这里了

        binding.templeteTabTab?.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setSelected(tab.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        binding.templeteViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

        })
    }

    /**
     * Uses the adapter's tab list only for its size. For each index below it, the title gets
     * btn_background if the index equals position and resource 0 (no background) otherwise. With 3
     * tabs and position 1, only the middle title is highlighted.
     */
    private fun setSelected(position: Int) {
        val backgroundTabs = mAdapter?.getBackgroundTabs()
        backgroundTabs?.let {
            for (i in 0 until it.size) {
                val tab: TabLayout.Tab? = binding.templeteTabTab?.getTabAt(i)
                val customView = tab?.customView
                val title: TextView? = customView?.findViewById(R.id.tab_item_title)
                if (i == position) {
                    title?.setBackgroundResource(R.drawable.btn_background)
                } else {
                    title?.setBackgroundResource(0)
                }
            }
        }
    }

    override fun lazyLoad() {
        viewModel.getTab()
    }

    override fun myOnResume() {}

    companion object {
        fun getInstance(): TempleteTabFragment {
            return TempleteTabFragment()
        }
    }
}
