/*
 * Fetches one page of wallpaper tabs per getTabList call and publishes it through the read-only
 * ctabList. currentPage advances only when the page is non-empty. An empty response therefore
 * keeps the same page for the next call, while the empty list still reaches observers.
 */
package com.welreto.app.ui.wallpaper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.WallPaperTabList
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class WallPaperListViewModel : BaseViewModel() {
    private val tabList: MutableLiveData<List<WallPaperTabList>> = MutableLiveData()
    val ctabList: LiveData<List<WallPaperTabList>>
        get() = tabList
    /**
     * Starts at 1 and is sent as the page argument on every request.
     */
    var currentPage: Int = 1

    fun getTabList(type: Int?) {
        RetrofitHelper2.getRetrofiService().getWallPaperTabList("1.1.0", "sc-bugly-ljq", type, currentPage, "1")
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<WallPaperTabList>>>() {
                override fun onSuccess(t: HttpResult<List<WallPaperTabList>>?) {
                    t?.data?.let {
                        if (it.isNotEmpty()) {
                            currentPage++
                        }
                        tabList.value = it
                    }
                }
            })
    }
}
