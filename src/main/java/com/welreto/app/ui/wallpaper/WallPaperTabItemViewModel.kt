/*
 * Fetches one tab type's wallpaper list from the Retrofit service a page at a time and publishes
 * each page on tabList. currentPage is the next page to request, and it is public so the fragment
 * can overwrite it. For example, page 1 returning 20 items moves it to 2, while an empty page is
 * still published but leaves it unchanged.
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

class WallPaperTabItemViewModel : BaseViewModel() {

    private val tabList = MutableLiveData<List<WallPaperTabList>>()
    val ctabList: LiveData<List<WallPaperTabList>>
        get() = tabList
    var currentPage = 1;
    fun getTabList(type: Int?) {
        RetrofitHelper2.getRetrofiService()
            .getWallPaperTabList("1.1.0", "sc-bugly-ljq", type, this.currentPage, "1").compose(
                RxUtils2.rxSchedulerHelper()
            ).subscribe(object : BaseObserver<HttpResult<List<WallPaperTabList>>>() {
                override fun onSuccess(t: HttpResult<List<WallPaperTabList>>?) {
                    // A null result or null data publishes nothing, so the observer does not run.
                    if (t != null) {
                        val list = t.data
                        if (list != null) {
                            tabList.value = list
                            if (list.isNotEmpty()) {
                                // 有数据的情况下自增
                                currentPage++;
                            }
                        }
                    }
                }
            })
    }

    fun getRefresh(type: Int?) {
        // Resetting before the fetch makes it request page 1.
        currentPage = 1;
        getTabList(type)
    }
}
