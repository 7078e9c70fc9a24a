/*
 * Sends images to remote image services and publishes what comes back. Each image call starts a
 * new thread, Base64-encodes the picture there, builds a form-urlencoded or JSON body, adds a
 * token looked up by key through DataManager, and subscribes through RxUtils2.rxSchedulerHelper.
 * Successful replies go to the LiveData kept for that call, and failures go to errorMessage.
 * bodseg posts a sticky EventBus event instead. selfieAnime, detect and fuse pass their
 * disposables to addSubscribe.
 */
package com.welreto.app.ui.photo

import android.graphics.Bitmap
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.app.AppContext
import com.basic.core.base.BaseViewModel
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil
import com.basic.core.util.RxUtils2
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.JsonObject
import com.welreto.app.data.DataManager
import com.welreto.app.entity.bd.BDHttpResult
import com.welreto.app.entity.bd.BodSeg
import com.welreto.app.entity.bd.Detect
import com.welreto.app.entity.bd.Fuse
import com.welreto.app.entity.bd.SelfieAnime
import com.welreto.app.entity.bd.body.DetectBody
import com.welreto.app.entity.bd.body.FuseBody
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.entity.http.TempleteTab
import com.welreto.app.eventbus.BodSegEvent
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class PhotoResultViewModel : BaseViewModel() {
    /**
     * Failure channel shared by selfieAnime, age, fuse and bodseg. An empty string marks a failure
     * that has no server text. Replies with a nonzero error_code in detect and fuse post the
     * reply's error_msg, and a null reply posts null.
     */
    private val mErrorMessage = MutableLiveData<String?>()

    /**
     * Written only through age, via detect's success callback.
     */
    private val mDetect = MutableLiveData<Detect>()

    private val mSelfieAnime = MutableLiveData<SelfieAnime>()

    private val mTempleteTab = MutableLiveData<List<TempleteTab>>()

    private val mFuse = MutableLiveData<Fuse>()

    private val mBodseg= MutableLiveData<BodSeg>()

    /**
     * Each getter exposes its mutable backing field as a read-only LiveData, so only this class
     * can post values.
     */
    val errorMessage: LiveData<String?>
        get() {
            return mErrorMessage
        }

    val detect: LiveData<Detect>
        get() {
            return mDetect
        }

    val selfieAnime: LiveData<SelfieAnime>
        get() {
            return mSelfieAnime
        }

    val templeteTab: LiveData<List<TempleteTab>>
        get() {
            return mTempleteTab
        }

    val fuse: LiveData<Fuse>
        get() {
            return mFuse
        }
    val bodseg: LiveData<BodSeg>
        get() {
            return mBodseg
        }

    /**
     * A null bitmap is logged and the method returns without posting anything. Otherwise all
     * encoding and request building run on a newly started thread. The token is read under the key
     * texiao_token.
     */
    fun selfieAnime(bitmap: Bitmap?) {
        bitmap ?: kotlin.run {
            LogcatUtil.d("图片为空")
            return
        }
        thread {
            EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.BD_STATISTICS, "人像动漫化")
            val base64Str: String = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap))
            try {
                EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.COMPOSE, "合成")
                // Base64 text can contain '+', which a form parser would read as a space, so the
                // whole string is URL-encoded before it becomes the image field.
                val bodyStr = "image=" + EncodeUtils.urlEncode(base64Str, "UTF-8")
                val requestBody = bodyStr.toRequestBody(
                    "application/x-www-form-urlencoded".toMediaType()
                )
                //texiao_token
                RetrofitHelper2.getBDService()
                    .selfieAnime(DataManager.getInstance().getTokenFromKey("texiao_token"), requestBody)
                    .compose(RxUtils2.rxSchedulerHelper())
                    .subscribe(object : Observer<SelfieAnime> {

                        override fun onComplete() {}

                        // The disposable is handed to BaseViewModel's addSubscribe.
                        override fun onSubscribe(d: Disposable) {
                            addSubscribe(d)
                        }

                        override fun onNext(t: SelfieAnime) {
                            // A reply without an image (an error such as an expired token) is a
                            // failure.
                            if (t.image != null) mSelfieAnime.value = t else mErrorMessage.value = ""
                        }

                        // Transport or parsing failures post an empty message, the same one a
                        // reply without an image produces.
                        override fun onError(e: Throwable) {
                            mErrorMessage.value = ""
                        }
                    })

            } catch (e: Exception) {
                // Covers failures while building the body or subscribing. It records a statistics
                // event and logs; no error message is posted from here.
                EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.COMPOSE, "合成失败")
                LogcatUtil.d(e)
            }
        }
    }

    /**
     * A null bitmap returns early with nothing posted. Otherwise face detection runs and its
     * result is stored in mDetect.
     */
    fun age(bitmap: Bitmap?) {
        bitmap ?: kotlin.run {
            LogcatUtil.d("图片为空")
            return
        }
        detect(bitmap) {
            mDetect.value = it
        }
    }

    /**
     * Encoding happens in bitmap2String on a worker thread, and the request is built inside that
     * callback. face_field asks the service to include age and gender in the reply. The body is
     * serialized with Gson and parsed back into a JsonObject, the type the service method takes.
     * block runs only when error_code is 0.
     */
    private fun detect(bitmap: Bitmap, block: (Detect) -> Unit) {
        bitmap2String(bitmap) {
            EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.BD_STATISTICS, "人脸检测与属性分析")
            val detectBody = DetectBody()
            detectBody.image = it
            detectBody.image_type = "BASE64"
            detectBody.face_field = "age,gender"
            RetrofitHelper2.getBDService()
                .detect(
                    DataManager.getInstance().getTokenFromKey("face_token"),
                    GsonUtils.fromJson(GsonUtils.toJson(detectBody), JsonObject::class.java)
                )
                .compose(RxUtils2.rxSchedulerHelper())
                .subscribe(object : Observer<BDHttpResult<Detect>> {

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        addSubscribe(d)
                    }

                    override fun onNext(t: BDHttpResult<Detect>?) {
                        LogcatUtil.d(t)
                        // A null reply makes this comparison false, so it falls to the else branch
                        // and posts null as the message.
                        if (t?.error_code == 0) {
                            block(t.result)
                        } else {
                            mErrorMessage.value = t?.error_msg
                        }
                    }

                    override fun onError(e: Throwable?) {
                        LogcatUtil.d(e?.message)
                        mErrorMessage.value = ""
                    }
                })
        }
    }

    /**
     * The template is sent as a URL and the target as Base64 produced by bitmap2String. Both skip
     * quality control, and the request uses version 3.0. On success the result goes to mFuse;
     * otherwise the reply's error_msg or an empty string goes to errorMessage.
     */
    fun fuse(templeteImg: String, targetImg: Bitmap) {
        bitmap2String(targetImg) {
            val fuseBody = FuseBody()
            fuseBody.version = "3.0"
            // Gson writes each ArrayMap as a JSON object, so these keys become the fields of
            // image_template and image_target.
            fuseBody.image_template = ArrayMap()
            fuseBody.image_template.put("image", templeteImg)
            fuseBody.image_template.put("image_type", "URL")
            fuseBody.image_template.put("quality_control", "NONE")
            fuseBody.image_target = ArrayMap()
            fuseBody.image_target.put("image", it)
            fuseBody.image_target.put("image_type", "BASE64")
            fuseBody.image_target.put("quality_control", "NONE")

            //face_token
            RetrofitHelper2.getBDService()
                .fuse(
                    DataManager.getInstance().getTokenFromKey("face_token"),
                    GsonUtils.fromJson(GsonUtils.toJson(fuseBody), JsonObject::class.java)
                )
                .compose(RxUtils2.rxSchedulerHelper())
                .subscribe(object : Observer<BDHttpResult<Fuse>> {

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        addSubscribe(d)
                    }

                    override fun onNext(t: BDHttpResult<Fuse>?) {
                        LogcatUtil.d(t)
                        if (t?.error_code == 0) {
                            mFuse.value = t.result
                        } else {
                            mErrorMessage.value = t?.error_msg
                        }
                    }

                    override fun onError(e: Throwable?) {
                        LogcatUtil.d(e?.message)
                        mErrorMessage.value = ""
                    }
                })
        }
    }

    /**
     * Tabs are fetched for the given fcname through getRetrofiService, not the service used by the
     * image calls. Only onSuccess is overridden, so failures are left to BaseObserver and never
     * reach errorMessage here.
     */
    fun gettab(fcname: String) {
        LogcatUtil.d("gettab$fcname")
        RetrofitHelper2.getRetrofiService()
            .getTab(fcname)
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<TempleteTab>>>() {
                override fun onSuccess(t: HttpResult<List<TempleteTab>>?) {
                    // Nothing is posted when the response or its data is null.
                    t?.data?.let { mTempleteTab.value = it }
                }
            })
    }
    /**
     * The bitmap is loaded from imagePath and encoded on a new thread. The form adds
     * type=foreground next to the image, and the token is read under human_token. A successful
     * result is posted as a sticky BodSegEvent, so a subscriber that registers later still gets
     * the latest one.
     */
    fun bodseg(imagePath : String  ){
        thread {
            val base64Str: String = EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(imagePath)))
            try {
                EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.COMPOSE, "合成")
                val bodyStr = "image=" + EncodeUtils.urlEncode(base64Str, "UTF-8") + "&type=foreground"
                val requestBody = bodyStr.toRequestBody(
                    "application/x-www-form-urlencoded".toMediaType()
                )
                RetrofitHelper2.getBDService()
                    .bodSeg(DataManager.getInstance().getTokenFromKey("human_token"), requestBody)
                    .compose(RxUtils2.rxSchedulerHelper())
                    .subscribe(object : io.reactivex.rxjava3.core.Observer<BodSeg>{
                        override fun onSubscribe(d: Disposable?) {
                            LogcatUtil.d("onSubscribe")
                        }

                        // Each BodSeg received is wrapped in a new event and replaces the sticky
                        // event already held for that type.
                        override fun onNext(t: BodSeg) {
                            LogcatUtil.d("抠图成功")
                            t?.let {
                                EventBus.getDefault().postSticky(BodSegEvent(t))
                            }
                        }

                        override fun onError(e: Throwable?) {
                            LogcatUtil.d("抠图失败")
                            LogcatUtil.d(e?.message)
                            e?.printStackTrace()
                                // Segmentation failures post an empty message, like the other
                                // calls' transport errors.
                                mErrorMessage.value= ""
                        }

                        override fun onComplete() {
                            LogcatUtil.d("onComplete")
                        }
                    })
            } catch (e: Exception) {
                EventStatisticsUtil.onEvent(AppContext.getAppContext(), Event.COMPOSE, "合成失败")
                LogcatUtil.d(e)
            }
        }

    }


    /**
     * The file at imagePath is decoded, compressed to bytes and Base64-encoded on a new thread.
     * block is then called on that same thread with the string.
     */
    private fun path2String(imagePath: String, block: (String) -> Unit) {
        thread {
            val bytes = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(imagePath))
            val base64Str = EncodeUtils.base64Encode2String(bytes)
            block(base64Str)
        }
    }

    /**
     * Works like path2String but starts from a bitmap already in memory. Each call starts its own
     * thread, and block runs there. As a result, detect and fuse build and subscribe their
     * requests off the caller's thread.
     */
    private fun bitmap2String(
        bitmap: Bitmap,
        block: (String) -> Unit
    ) {
        thread {
            val bytes = ImageUtils.bitmap2Bytes(bitmap)
            val base64Str = EncodeUtils.base64Encode2String(bytes)
            block(base64Str)
        }
    }
}
