/*
 * Builds one WallPaperTabItemFragment for each WallPaperTab and titles its page with the tab's
 * name. addData replaces the whole tab list and notifies the pager. Count, items and titles all
 * come from that list, so each position indexes into it.
 */
package com.welreto.app.ui.wallpaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welreto.app.entity.http.WallPaperTab

class WallpaperAdapter: FragmentStatePagerAdapter {

    constructor(fm:FragmentManager, behavior: Int) : super(fm, behavior) {
        fmg=fm
    }

    /**
     * By default only the visible page's fragment is resumed.
     */
    constructor(fm:FragmentManager) : this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    private var tabs: List<WallPaperTab> = emptyList()

    private var fmg:FragmentManager

    fun addData(titles: List<WallPaperTab>) {
        this.tabs = titles
        this.notifyDataSetChanged()
    }

    fun getBackgroundTabs(): List<WallPaperTab> {
        return this.tabs
    }

    override fun getItem(position: Int): Fragment {
        // Creates a new fragment on every call, carrying its tab in the arguments.
        return WallPaperTabItemFragment.getInstance(this.tabs[position]);
    }

    override fun getCount(): Int {
        return this.tabs.size;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return this.tabs[position].name;
    }

}
