/*
 * Fetches one page of TabList items for a type and exposes the newest page through ctabList.
 * getRefresh resets the stored page to 1 before requesting. Each success replaces the LiveData
 * value rather than appending to it.
 */
package com.welreto.app.ui.templete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.TabList
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class TempleteItemViewModel : BaseViewModel() {
    private val tabList = MutableLiveData<List<TabList>>()
    private var currentPage = 1
    fun getTabList(type: Int?, currentPage : Int?) {
        RetrofitHelper2.getRetrofiService()
            .getlist("1.1.0", "YOUR_APP_UUID", type, currentPage, "1")
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<TabList>>>() {
                override fun onSuccess(t: HttpResult<List<TabList>>?) {
                    t?.let {
                        t.data?.let {
                            // Only a non-null result with non-null data reaches observers;
                            // otherwise they keep the previous list.
                            tabList.value = t.data
                        }
                    }
                }
            })
    }
    fun getRefresh(type: Int?) {
        currentPage = 1
        getTabList(type, currentPage)
    }
    val ctabList: LiveData<List<TabList>>
        get() = tabList
}
