/*
 * A linear layout manager that attaches a PagerSnapHelper, so a scroll stops with one item snapped
 * into place.
 */
package com.welreto.app.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 整页滑动：每次只停在一页上
 */
class ViewPagerLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    private val pagerSnapHelper = PagerSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Snapping begins only once the RecyclerView is attached to a window.
        pagerSnapHelper.attachToRecyclerView(view)
    }
}
