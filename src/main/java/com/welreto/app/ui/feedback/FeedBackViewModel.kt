/*
 * Sends one feedback request and republishes the server reply as LiveData for the activity to
 * observe. Each subscription is registered through addSubscribe, and only successful replies reach
 * mHttpResult.
 */
package com.welreto.app.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2
import io.reactivex.rxjava3.disposables.Disposable

class FeedBackViewModel: BaseViewModel() {
    var mHttpResult : MutableLiveData<HttpResult<Any>> = MutableLiveData()
    /**
     * This read-only view is the one the activity observes.
     */
    val httpResult : LiveData<HttpResult<Any>> get() = mHttpResult

    fun feed(content: String, SystemVersion: String, SystemModel: String, VersionName: String) {
        RetrofitHelper2.getRetrofiService()
            .addFeed(content, SystemVersion, SystemModel, VersionName)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<Any>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addSubscribe(d)
                }
                override fun onSuccess(t: HttpResult<Any>) {
                    mHttpResult.value = t
                }
            })
    }
}
