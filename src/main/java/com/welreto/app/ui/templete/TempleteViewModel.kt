/*
 * Fetches the top-level Tab list for TempleteFragment and exposes it as read-only ctabs. Each
 * getTab call makes a fresh request.
 */
package com.welreto.app.ui.templete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.Tab
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class TempleteViewModel : BaseViewModel() {
    private val tabs = MutableLiveData<List<Tab>>()
    fun getTab() {
        RetrofitHelper2.getRetrofiService()
            .getTab("1.1.0", "YOUR_APP_UUID", "1")
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<Tab>>>() {
                override fun onSuccess(t: HttpResult<List<Tab>>?) {
                    t?.let {
                        t.data?.let {
                            // Only non-null data replaces the value, so a result without data
                            // leaves observers on the previous list.
                            tabs.value = t.data
                        }
                    }
                }
            })
    }

    val ctabs: LiveData<List<Tab>>
        get() = tabs
}
