/*
 * Receives WeChat's callback intent and, for a successful login authorization, exchanges its code
 * for an access token. initView hands the launching intent to a WeChat API instance created with
 * the app id, and that instance answers through onResp. A non-OK answer, a response that isn't an
 * authorization, or an empty code finishes the activity at once. Otherwise the token request runs
 * through RxUtils2's schedulers, each WXAuthBean it returns is posted on the default EventBus as a
 * WXAuthEvent, and the activity finishes when the request completes or fails.
 */
package com.welreto.app.wxapi

import android.os.Bundle

import com.basic.core.app.Config
import com.basic.core.util.LogcatUtil
import com.basic.core.util.RxUtils2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.entity.http.WXAuthBean
import com.welreto.app.eventbus.WXAuthEvent
import com.welreto.app.http.RetrofitHelper2

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调页：用授权 code 换取 access_token，发出 WXAuthEvent 后关闭；拒绝或取消授权直接关闭
 */
class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun initView(savedInstanceState: Bundle?) {
        WXAPIFactory.createWXAPI(this, Constants.APP_ID, true).handleIntent(intent, this)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        val code = (resp as? SendAuth.Resp)?.code
        if (resp?.errCode != BaseResp.ErrCode.ERR_OK || code.isNullOrEmpty()) {
            finish()
            return
        }
        RetrofitHelper2.getWXService()
            .access_token(Constants.APP_ID, Config.WECHAT_APPSECRET, code, "authorization_code")
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : Observer<WXAuthBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(wxAuthBean: WXAuthBean) {
                    EventBus.getDefault().post(WXAuthEvent(wxAuthBean))
                }

                override fun onError(e: Throwable) {
                    // A failed exchange is only logged, and no event is posted.
                    LogcatUtil.d(e.message)
                    finish()
                }

                override fun onComplete() {
                    finish()
                }
            })
    }
}
