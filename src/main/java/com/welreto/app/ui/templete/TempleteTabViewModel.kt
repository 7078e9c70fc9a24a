/*
 * Each getTab call loads the background tab list and publishes it through a LiveData that
 * getBackgroundTabs exposes read-only. TempleteTabFragment calls getTab from lazyLoad and observes
 * the result.
 */
package com.welreto.app.ui.templete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.BackgroundTab
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class TempleteTabViewModel : BaseViewModel() {
    /**
     * Set through value, which LiveData accepts only on the main thread, so results must be
     * delivered there by the scheduler helper.
     */
    private val mBackgroundTabs = MutableLiveData<List<BackgroundTab>>()
    fun getTab() {
        RetrofitHelper2.getRetrofiService()
            .getBackgroundTab()
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<BackgroundTab>>>() {
                // A null result or missing data posts nothing, so observers keep the last list.
                override fun onSuccess(t: HttpResult<List<BackgroundTab>>?) {
                    t?.data?.let { mBackgroundTabs.value = it }
                }
            })
    }

    fun getBackgroundTabs(): LiveData<List<BackgroundTab>>{
        return mBackgroundTabs
    }
}
