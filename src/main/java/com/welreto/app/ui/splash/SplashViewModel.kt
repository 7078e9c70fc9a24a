/*
 * Provides SplashActivity with the first-run flag and the splash ad configuration. isFirst is read
 * synchronously from MMKV in init, so it has a value before any observer attaches. initAdConfig is
 * filled only after getAdConfig's network request finishes, with the "init" ad config on success
 * or null on error.
 */
package com.welreto.app.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ad.core.ADConfig
import com.basic.core.app.Config
import com.basic.core.base.BaseViewModel
import com.basic.core.util.MMKVUtil
import com.basic.core.util.RxUtils2
import com.welreto.app.data.DataManager
import com.welreto.app.entity.http.Data
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

class SplashViewModel : BaseViewModel() {

    private val mInitAdConfig = MutableLiveData<ADConfig>()
    val initAdConfig: LiveData<ADConfig> get() = mInitAdConfig

    private val mIsFirst = MutableLiveData<Boolean>()
    val isFirst: LiveData<Boolean> get() = mIsFirst

    init {
        mIsFirst.value = MMKVUtil.decodeBoolean("is_first")
    }

    fun getAdConfig() {
        RetrofitHelper2.getRetrofiService()
            .getConfig()
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<Data>?>() {
                override fun onSuccess(t: HttpResult<Data>?) {
                    // The whole response is stored in DataManager first, so that the lookup below
                    // reads from it.
                    DataManager.getInstance().setData(t?.data)
                    if (Config.DEBUG) {
                        // Debug builds empty adMap after storing it, so the "init" lookup runs
                        // against an empty map.
                        DataManager.getInstance().adMap.clear() //测试竖屏使用
                    }
                    mInitAdConfig.value = DataManager.getInstance().getAdConfigFormKey("init") //广告配置
                }

                override fun onError() {
                    super.onError()
                    // Null tells the activity that the request failed.
                    mInitAdConfig.value = null
                }
            })
    }
}
