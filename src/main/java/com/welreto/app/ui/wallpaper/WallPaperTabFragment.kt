/*
 * Hosts wallpaper pages in a ViewPager linked to a TabLayout. lazyLoad asks WallpaperViewModel for
 * the tabs, and the observed list fills the adapter. Each tab then gets a custom view showing its
 * name. Tab taps and page swipes both go through setSelected, so the highlighted title follows
 * either input.
 */
package com.welreto.app.ui.wallpaper

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.WallpaperTabFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment

class WallPaperTabFragment : BaseLazyFragment(R.layout.wallpaper_tab_fragment) {
    private val binding: WallpaperTabFragmentBinding by FragmentBindingDelegate(
        WallpaperTabFragmentBinding::class.java
    )
    private lateinit var viewModel: WallpaperViewModel
    private var adapter: WallpaperAdapter? = null

    override fun lazyLoad() {
        viewModel.getTab()
    }

    override fun initData() {
    }

    override fun initView() {
        // viewModel is lateinit, and initListener and lazyLoad both read it, so it has to be
        // created here before either runs.
        viewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)
        adapter = WallpaperAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // The tabs are built from the adapter's pages, so the custom views are applied in the
        // observer only after addData has run.
        binding.tabLaout.setupWithViewPager(binding.viewPager)
    }

    override fun initListener() {
        viewModel.getCtabs().observe(this, { list ->
            adapter?.addData(list)
            for (i in list.indices) {
                val tab = list[i]
                // getTabAt returns null when there are fewer tabs than list entries; such entries
                // are skipped.
                binding.tabLaout.getTabAt(i)?.setCustomView(R.layout.tab_item)
                val textView = binding.tabLaout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tab_item_title)
                textView?.text = tab.name
            }
            // After each load the highlight resets to the first tab, whatever was selected before.
            setSelected(0)
        })
        binding.tabLaout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setSelected(it.position)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setSelected(position)
            }

        })
    }

    private fun setSelected(position: Int) {
        // The loop counts over the adapter's getBackgroundTabs list, not the TabLayout. An index
        // with no matching tab yields null and is skipped. Resource 0 clears the background of
        // every title except the selected one.
        adapter?.getBackgroundTabs()?.let {
            for (index in it.indices) {
                val textView = binding.tabLaout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tab_item_title)
                if (index == position) {
                    textView?.setBackgroundResource(R.drawable.btn_background)
                } else {
                    textView?.setBackgroundResource(0)
                }
            }
        }
    }

    override fun myOnResume() {
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle.
         */
        fun getInstance(): WallPaperTabFragment {
            val fragment = WallPaperTabFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
