/*
 * Shows tabs over a ViewPager whose pages come from a tab list fetched by TempleteViewModel.
 * initView wires the adapter to the pager and the TabLayout to the pager, and lazyLoad starts the
 * request. The ctabs observer hands the list to the adapter and gives each tab a custom title
 * view. Tab clicks and page changes both go through setSelected, which highlights only the chosen
 * title.
 */
package com.welreto.app.ui.templete

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.TempleteFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.http.Tab

class TempleteFragment : BaseLazyFragment(R.layout.templete_fragment) {
    private lateinit var viewModel: TempleteViewModel
    private val binding by FragmentBindingDelegate<TempleteFragmentBinding>()
    /**
     * Null until initView runs, so listeners and setSelected reach it through ?. and do nothing
     * before then.
     */
    private var adapter: TempleteAdapter? = null
    override fun initView() {
        viewModel = ViewModelProvider(this).get(TempleteViewModel::class.java)
        adapter = TempleteAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLaout.setupWithViewPager(binding.viewPager)
    }

    override fun lazyLoad() {
        viewModel.getTab()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initData() {}
    override fun initListener() {
        //tab标签数据返回，
        viewModel.ctabs.observe(this, Observer<List<Tab>> { t ->
            adapter?.addData(t)
            // Runs after addData because the TabLayout, tied to the pager, rebuilds its tabs from
            // the adapter when the data changes, and custom views set earlier would be lost.
            for (i in 0 until t.size) {
                val tabData = t[i]
                val tab: TabLayout.Tab? =
                    binding.tabLaout.getTabAt(i)
                tab?.setCustomView(R.layout.tab_item)
                val view = tab?.getCustomView()
                val title: TextView? =
                    view?.findViewById(R.id.tab_item_title)
                title?.setText(tabData.name)
            }
            // Marks the first title after each new list; an empty list leaves nothing to mark.
            setSelected(0)

        })

        binding.tabLaout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setSelected(it.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // A single change may fire both this and the tab listener. setSelected resets every title,
        // so a second call with the same position gives the same result.
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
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
     * Walks each tab index the adapter holds. The title at position gets btn_background, and every
     * other title gets resource 0, which removes its background. For example, position 2 of 4
     * highlights only the third title.
     */
    private fun setSelected(position: Int) {
        val backgroundTabs = adapter?.backgroundTabs
        backgroundTabs?.let {
            for (i in 0 until backgroundTabs.size) {
                val tab = binding.tabLaout.getTabAt(i)
                val title = tab?.customView?.findViewById<TextView>(R.id.tab_item_title)
                if (i == position) {
                    title?.setBackgroundResource(R.drawable.btn_background)
                } else {
                    title?.setBackgroundResource(0)
                }
            }
        }
    }

    override fun myOnResume() {}
    companion object {
        fun getInstance(): TempleteFragment{
            val instance = TempleteFragment()
            val bundle = Bundle()
            instance.arguments = bundle
            return instance
        }
    }
}
