/*
 * Pages through background templates of one type. Each getBackgroundList call requests page mPage
 * and publishes that page alone. getRefresh restarts from page 1.
 */
package com.welreto.app.ui.templete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.LogcatUtil
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.BackgroundTemplete
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class TempleteTypeViewModel : BaseViewModel() {
    private val mBackgroundTempletes = MutableLiveData<List<BackgroundTemplete>>()
    private var mPage: Int = 1

    fun getBackgroundList(type: Int?) {
        // A null type ends the call before any request, leaving the LiveData and the page
        // unchanged.
        if (type == null) {
            LogcatUtil.d("类型为0")
            return
        }
        RetrofitHelper2.getRetrofiService()
            .getBackgroundList(type, mPage)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<BackgroundTemplete>>>() {
                override fun onSuccess(t: HttpResult<List<BackgroundTemplete>>?) {
                    // Published before the empty check, so observers also receive an empty page.
                    mBackgroundTempletes.value = t?.data
                    t?.data?.let {
                        if (it.size == 0) {
                            LogcatUtil.d("没有更多数据了")
                            return
                        }
                    }
                    // The page advances only after a page with items. Page 1 with 20 items sets
                    // mPage to 2, while an empty page 2 keeps it at 2 for the next call.
                    mPage++
                }
            })
    }

    fun getRefresh(type: Int?) {
        mPage = 1
        getBackgroundList(type)
    }

    fun getBackgroundTempletes(): LiveData<List<BackgroundTemplete>> {
        return mBackgroundTempletes
    }

}
