/*
 * The home screen fragment connects a two-column feature grid and an image banner to
 * HomeViewModel's LiveData. It sends grid and banner clicks through AppUtils.functionJump and
 * sends the settings icon to SettingActivity. initListener reads the lateinit viewModel that
 * initView sets, so initView must run first.
 */
package com.welreto.app.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.MainFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.http.Banner
import com.welreto.app.ui.setting.SettingActivity
import com.welreto.app.utils.AppUtils
import com.welreto.app.utils.GlideUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页：banner、功能宫格和设置入口
 */
class HomeFragment : BaseLazyFragment(R.layout.main_fragment) {
    private val binding by FragmentBindingDelegate<MainFragmentBinding>()
    private lateinit var viewModel: HomeViewModel
    private val adapter = HomeAdapter()

    override fun initView() {
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding.homeRv.layoutManager = GridLayoutManager(mContext, 2)
        // Keeps the grid out of nested scrolling, so an enclosing scrolling parent drives the
        // scroll.
        binding.homeRv.isNestedScrollingEnabled = false
        binding.homeRv.adapter = adapter
        // Ties the banner to the view's lifecycle rather than the fragment's, which can outlive
        // its view.
        binding.homeBanner.addBannerLifecycleObserver(viewLifecycleOwner)
    }

    override fun initData() {}

    override fun initListener() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        viewModel.homeItem.observe(viewLifecycleOwner) { adapter.setNewData(it) }
        viewModel.banners.observe(viewLifecycleOwner) { banners ->
            binding.homeBanner.setAdapter(object : BannerImageAdapter<Banner>(banners ?: emptyList()) {
                override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
                    GlideUtils.load(mContext, data.bannerimg, holder.imageView)
                }
            })
        }
        binding.homeBanner.setOnBannerListener { data, _ ->
            val banner = data as Banner
            AppUtils.functionJump(mContext, banner.ftype, banner.title, banner.tpldata)
        }
        adapter.setOnItemClickListener { _, _, position ->
            AppUtils.functionJump(mContext, adapter.data[position].type)
        }
        binding.homeSettingIv.setOnClickListener { SettingActivity.action(mContext) }
    }

    override fun lazyLoad() {}

    override fun myOnResume() {}

    /**
     * Each read of instance builds a new fragment; it does not cache one.
     */
    companion object {
        val instance: HomeFragment
            get() = HomeFragment()
    }
}
