/*
 * Runs a WX-based login chain and a token refresh, both ending with the current user published to
 * userInfo. userinfo(openid, access_token) queries the WX service, and its result feeds
 * weixinlogin. weixinlogin stores the returned token and its save time in MMKV, then calls the
 * no-argument userinfo, which loads the user from userInfoV3. refreshToken reaches the same final
 * step for an already stored token, refreshing it first when TimeUtils.isFourteenDays() returns
 * true. Every subscription is passed to addSubscribe.
 */
package com.welreto.app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.basic.core.util.RxUtils2
import com.basic.core.util.TimeUtils
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.User
import com.welreto.app.entity.http.UserInfo
import com.welreto.app.entity.http.WXUserInfo
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LoginViewModel : BaseViewModel() {

    private var mUserInfo = MutableLiveData<UserInfo?>()
    val userInfo: LiveData<UserInfo?>
        get() = mUserInfo

    fun userinfo(openid: String?, access_token: String?) {
        LogcatUtil.d("userinfo")
        return RetrofitHelper2.getWXService().userinfo(access_token, openid)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : Observer<WXUserInfo> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                // Passes the openid and unionid taken from the WX response, not the openid
                // parameter, together with the original access_token.
                override fun onNext(wxUserInfo: WXUserInfo) {
                    weixinlogin(openid = wxUserInfo?.openid, access_token, wxUserInfo?.unionid)
                }

                // An error ends the chain here: weixinlogin is not called and userInfo keeps its
                // previous value.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    fun weixinlogin(openid: String?, access_token: String?, unionid: String?) {
        LogcatUtil.d("weixinlogin")
        return RetrofitHelper2.getRetrofiService().weixinlogin(openid, access_token, unionid)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<String>?>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onSuccess(t: HttpResult<String>?) {
                    LogcatUtil.d("token：***")
                    // Records when the token was saved; a successful refresh rewrites the same
                    // key.
                    MMKVUtil.encode("save_token_time", System.currentTimeMillis())
                    // If data is null, an empty token is stored, which refreshToken skips.
                    MMKVUtil.encode("token", t?.data.orEmpty())
                    // The token is written before userinfo() runs, so the user request is issued
                    // only after the new token is saved.
                    userinfo()
                }
            })
    }

    fun refreshToken() {
        val token = MMKVUtil.decodeString("token")
        // With no stored token, nothing is requested and userInfo is left unchanged.
        if (token.isNotEmpty()) {
            // When this returns true, the token is refreshed before the user is loaded; otherwise
            // the else branch loads the user with the stored token as is.
            if (TimeUtils.isFourteenDays()) {

                RetrofitHelper2.getRetrofiService().refresh()
                    .compose(RxUtils2.rxSchedulerHelper())
                    .subscribe(object : BaseObserver<HttpResult<Any>>() {
                        override fun onSubscribe(d: Disposable) {
                            // Unlike the other observers here, this one also runs BaseObserver's
                            // own onSubscribe before registering the Disposable.
                            super.onSubscribe(d)
                            addSubscribe(d)
                        }

                        override fun onSuccess(t: HttpResult<Any>?) {
                            LogcatUtil.d("刷新成功")
                            MMKVUtil.encode("save_token_time", System.currentTimeMillis())
                            // The refresh payload is typed Any, so its toString() is saved as the
                            // token. A null payload saves an empty string, which the isNotEmpty
                            // check above then skips on the next call.
                            MMKVUtil.encode("token", t?.data?.toString().orEmpty())
                            userinfo()
                        }
                    })
            } else {
                userinfo()
            }
        }
    }

    fun userinfo() {
        LogcatUtil.d("userinfo")
        RetrofitHelper2.getRetrofiService().userInfoV3()
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<User>>() {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onSuccess(t: HttpResult<User>?) {
                    LogcatUtil.d("${t?.data?.user?.toString()}")
                    // Publishes the nested user object; a missing result, data or user sets
                    // userInfo to null.
                    mUserInfo.value = t?.data?.user
                }
            })
    }

}
