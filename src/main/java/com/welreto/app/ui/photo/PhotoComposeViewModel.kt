/*
 * Reads the image at the given path on a new thread, Base64-encodes its bytes and sends them with
 * type=foreground and a stored token through RetrofitHelper2's bodSeg call. The caller gets no
 * return value or LiveData. A result reaches the rest of the app only as a sticky BodSegEvent on
 * the default EventBus, and errors are only logged.
 */
package com.welreto.app.ui.photo

import com.basic.core.base.BaseViewModel
import com.basic.core.util.LogcatUtil
import com.basic.core.util.RxUtils2
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.welreto.app.data.DataManager
import com.welreto.app.entity.bd.BodSeg
import com.welreto.app.eventbus.BodSegEvent
import com.welreto.app.http.RetrofitHelper2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import kotlin.concurrent.thread

class PhotoComposeViewModel : BaseViewModel() {

    fun bodseg(imagePath: String) {

        thread {
            val bitmap = ImageUtils.getBitmap(imagePath)
            val imageBase64 = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap))
            // The Base64 text is URL-encoded because its '+', '/' and '=' characters would
            // otherwise be misread in a form-urlencoded body.
            val param =
                "image=" + EncodeUtils.urlEncode(imageBase64, "UTF-8") + "&type=foreground"
            val requestBody: RequestBody =
                param.toRequestBody("application/x-www-form-urlencoded".toMediaType())
            val token = DataManager.getInstance().getTokenFromKey("human_token")
            RetrofitHelper2.getBDService()
                .bodSeg(token, requestBody)
                .compose(RxUtils2.rxSchedulerHelper())
                .subscribe(object : Observer<BodSeg> {
                    override fun onError(e: Throwable) {
                        LogcatUtil.d(e.message)
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: BodSeg) {
                        LogcatUtil.d("加载完成")
                        // Being sticky, the event stays on the bus and is still delivered to a
                        // subscriber that registers after the response arrives.
                        EventBus.getDefault().postSticky(BodSegEvent(t))
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })

        }
    }
}
