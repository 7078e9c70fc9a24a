/*
 * Supplies one TempItemFragment page per Tab to a ViewPager, with the tab's name as the page
 * title. addData replaces the whole list and notifies the pager, which then calls getCount,
 * getItem and getPageTitle again.
 */
package com.welreto.app.ui.templete

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welreto.app.entity.http.Tab

class TempleteAdapter @JvmOverloads constructor(
    private var fm: FragmentManager,
    behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Empty until addData runs, so the pager starts with no pages.
     */
    private var titles: List<Tab> = emptyList()
    fun addData(titles: List<Tab>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    val backgroundTabs: List<Tab>
        get() = titles

    override fun getItem(position: Int): Fragment {
        return TempItemFragment.getInstance(titles[position])
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position].name
    }
}
