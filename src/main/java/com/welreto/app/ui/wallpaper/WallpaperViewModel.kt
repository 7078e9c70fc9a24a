/*
 * Fetches the wallpaper tab list from the server and exposes it through read-only LiveData.
 */
package com.welreto.app.ui.wallpaper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.WallPaperTab
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

/**
 * 壁纸页的tab标签
 */
class WallpaperViewModel : BaseViewModel() {
    /**
     * Kept private and mutable; getCtabs hands out the read-only type, so only getTab can change
     * it.
     */
    private val mTabs = MutableLiveData<List<WallPaperTab>>()

    fun getCtabs(): LiveData<List<WallPaperTab>> = mTabs

    fun getTab() {
        RetrofitHelper2.getRetrofiService().getWallPaperTab()
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<WallPaperTab>>>() {
                override fun onSuccess(t: HttpResult<List<WallPaperTab>>?) {
                    // A null result or null data leaves the previous value in place. Assigning
                    // value directly requires this callback to run on the main thread.
                    t?.data?.let { mTabs.value = it }
                }
            })
    }
}
