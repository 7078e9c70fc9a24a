/*
 * Serves pager pages from a list filled by addFragment; page order is insertion order.
 */
package com.welreto.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 主页面底部导航的 ViewPager 适配器；只有当前页会 resume，懒加载的页面在显示时才加载
 */
class MainAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: MutableList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun clear() {
        fragments.clear()
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is attached for the position yet, so
     * each page is created once.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
