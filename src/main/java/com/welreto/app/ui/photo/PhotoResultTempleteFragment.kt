/*
 * Shows one tab's templates as a horizontal, paged list. Arguments from getInstance give the title
 * and TempleteTab, from which the request type is chosen. lazyLoad asks
 * PhotoResultTempleteViewModel for the first page, and each load-more asks for the next, whose
 * page counter advances on its own. Each page arrives through the templete LiveData and is
 * appended to the adapter. The first non-empty page ever shown posts its first item as a
 * TempleteEvent, and clicks keep one item selected while posting events.
 */
package com.welreto.app.ui.photo

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.welreto.app.FragmentBindingDelegate
import com.welreto.app.app.R
import com.welreto.app.app.databinding.PhotoResultTempleteFragmentBinding
import com.welreto.app.base.viewbinding.BaseLazyFragment
import com.welreto.app.entity.FunctionType
import com.welreto.app.entity.http.Templete
import com.welreto.app.entity.http.TempleteTab
import com.welreto.app.eventbus.TempleteEvent
import com.welreto.app.utils.AppUtils
import com.welreto.app.widget.ILoadMoreListener
import org.greenrobot.eventbus.EventBus

class PhotoResultTempleteFragment : BaseLazyFragment(R.layout.photo_result_templete_fragment) {

    private val binding by FragmentBindingDelegate(PhotoResultTempleteFragmentBinding::class.java)
    /**
     * The adapter only grows by addData, so pages accumulate in the order they arrive.
     */
    private val mAdapter = PhotoResultTempleteAdapter()
    private lateinit var viewModel: PhotoResultTempleteViewModel
    private var templeteTab: TempleteTab? = null
    private var type = 0
    private var mTitle: String = ""

    override fun initView() {
        viewModel = ViewModelProvider(this).get(PhotoResultTempleteViewModel::class.java)
        templeteTab = arguments?.getSerializable(TempleteTab::class.java.name) as TempleteTab
        mTitle = arguments?.getString("title").toString()

        // The change-background screen requests by the tab's type, and every other title by
        // tabtype. The result feeds getTabList; AppUtils.event gets the function's ftype.
        templeteTab?.apply {
            this@PhotoResultTempleteFragment.type =
                if (mTitle == getString(R.string.main_change_background)) this.type
                else this.tabtype
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerview.layoutManager = linearLayoutManager
        binding.recyclerview.adapter = mAdapter
    }

    override fun initListener() {
        binding.recyclerview.setLoadMoreListener(object : ILoadMoreListener {
            override fun onLoadMore() {
                viewModel.getTabList(mTitle, type)
            }
        })
        viewModel.templete.observe(this, {
            // Loading is marked finished before the data is added, so the list can fire the next
            // load-more.
            binding.recyclerview.setLoadingFinish()
            LogcatUtil.d("模板数量：" + it.size)
            mAdapter.addData(it)
            if (it.isNotEmpty()) {
                LogcatUtil.d(MMKVUtil.decodeBoolean("TEMPLETE_FIRST", true))
                // The flag defaults to true and is written false before the event is posted. Only
                // the first non-empty page on this install, in any tab, auto-posts its first item;
                // for example, a later tab with 5 items posts nothing.
                if (MMKVUtil.decodeBoolean("TEMPLETE_FIRST", true)) {
                    MMKVUtil.encode("TEMPLETE_FIRST", false)
                    LogcatUtil.d(MMKVUtil.decodeBoolean("TEMPLETE_FIRST", true))
                    EventBus.getDefault().post(TempleteEvent(it[0], true))
                }
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.data.apply {
                // Single selection: the clicked row is set and notified even if it was already
                // selected, and its event is re-posted. Only rows that were selected are cleared
                // and notified.
                forEachIndexed { index, t ->
                    val templete = t as Templete
                    if (index == position) {
                        templete.selected = true
                        adapter.notifyItemChanged(index)
                        EventBus.getDefault().post(TempleteEvent(templete))
                        // The function type is the first FunctionType whose title string equals
                        // mTitle, or 0 when none matches.
                        AppUtils.event(context, FunctionType.values().firstOrNull { getString(it.title) == mTitle }?.ftype ?: 0)
                    } else {
                        if (templete.selected) {
                            templete.selected = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

    }

    override fun initData() {
    }

    override fun myOnResume() {
    }

    override fun lazyLoad() {
        // Only page 1 is fetched here; later pages come from onLoadMore as the view model's mPage
        // advances.
        viewModel.getTabList(mTitle, type)
    }

    companion object {
        /**
         * The bundle keys must match the ones initView reads: "title" and the TempleteTab class
         * name.
         */
        fun getInstance(title: String, tab: TempleteTab?): PhotoResultTempleteFragment {
            val fragment = PhotoResultTempleteFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putSerializable(TempleteTab::class.java.name, tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
