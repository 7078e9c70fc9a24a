package com.welreto.app.ui.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.Templete
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class PhotoResultTempleteViewModel : BaseViewModel() {

    private val mTemplete = MutableLiveData<List<Templete>>()
    val templete: LiveData<List<Templete>> get() = mTemplete
    /**
     * This is the next page to request, starting at 1.
     */
    var mPage = 1

    fun getTabList(fcname: String, tabtype: Int) {
        RetrofitHelper2.getRetrofiService()
            .getList(fcname, tabtype, mPage)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<Templete>>>() {
                override fun onSuccess(t: HttpResult<List<Templete>>?) {
                    // The page is published before the counter moves. A response with null data
                    // publishes nothing and leaves mPage unchanged, so the same page is requested
                    // again.
                    t?.data?.let { mTemplete.value = it }
                    t?.apply {
                        if (t.data != null) {
                            mPage++
                        }
                    }
                }
            })
    }

}
