/*
 * Shows the outcome of one photo effect: it loads a source picture, offers templates in tabs, and
 * runs the effect after the watch-video button is tapped. The title extra picks the mode, and each
 * branch compares mTitle with a string resource: age test, comic face, background change, or
 * template fusion by default. Sticky EventBus events fill fields that compose and selectTemplete
 * read later. Results return through the view model's LiveData observers, which draw the output
 * and call loaded to reveal the save button.
 */
package com.welreto.app.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ad.core.LoadBlendAd
import com.ad.core.OnLoadResultListener
import com.ad.core.RewardVideoAD
import com.ad.core.RewardVideoAdLoadListener
import com.basic.core.base.BaseEvent
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.basic.core.util.ToastUtil
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.welreto.app.app.R
import com.welreto.app.app.databinding.PhotoResultActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import com.welreto.app.data.DataManager
import com.welreto.app.entity.bd.Detect
import com.welreto.app.entity.bd.DetectFace
import com.welreto.app.entity.bd.Fuse
import com.welreto.app.entity.bd.SelfieAnime
import com.welreto.app.eventbus.BackgroundTempleteEvent
import com.welreto.app.eventbus.BodSegEvent
import com.welreto.app.eventbus.PhotoResultAdConfigEvent
import com.welreto.app.eventbus.TempleteEvent
import com.welreto.app.utils.GlideUtils
import com.welreto.app.widget.dialog.TipsDialog
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.PictureResult
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent

import kotlin.concurrent.thread

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoResultActivity : BaseActivity(), View.OnClickListener {
    private val binding: PhotoResultActivityBinding by inflate()
    /**
     * Last template event received; compose reuses it after a tap, so a template picked earlier
     * still counts.
     */
    private var templeteEvent: TempleteEvent? = null
    private var backgroundTempleteEvent: BackgroundTempleteEvent? = null
    private var bodSegEvent: BodSegEvent? = null
    /**
     * Ad settings from a sticky event; while null, the watch-video tap composes at once and back
     * finishes normally.
     */
    private var photoResultAdConfigEvent: PhotoResultAdConfigEvent? = null
    /**
     * Source picture from the last successful request; every effect and blurred preview is built
     * from it, and it is null until a load succeeds.
     */
    private var bitmap: Bitmap? = null

    private lateinit var photoResultViewModel: PhotoResultViewModel
    private lateinit var mAdapter: PhotoResultAdapter
    private var mTitle = ""
    /**
     * Background for background-change mode, set by a background event or a template and loaded
     * again when the segmented figure arrives.
     */
    var bgimg = ""
    private var mImagePath: String = ""
    /**
     * True from a watch-video tap until compose finishes; while false, a template event only shows
     * a blurred preview instead of starting a fusion.
     */
    private var isClick: Boolean = false
    var detectedFace:DetectFace?=null
    private var loadBlendAd: LoadBlendAd? = null
    /**
     * Set once a background event arrives; after that, a template event flagged isFirst is
     * ignored.
     */
    private var isChangeBackground = false

    companion object {
        /**
         * Passes the title and image path as extras. When isFinished is true the context must be
         * an Activity, because it is cast before finish is called.
         */
        fun action(context: Context?, isFinished: Boolean, title: String, imagePath: String) {
            context?.let {
                val intent = Intent(context, PhotoResultActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("image_path", imagePath)
                it.startActivity(intent)
                if (isFinished) {
                    (context as Activity).finish()
                }
            }
        }
    }

    /**
     * Sticky delivery on the main thread means events posted before this screen registers still
     * arrive here, dispatched by type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: BaseEvent) {
        // 换背景已带着用户选的背景：自动选中的第一个模板不替换它
        if (event is TempleteEvent && !(event.isFirst && isChangeBackground)) {
            templeteEvent = event
            // Passes the current isClick, so a template picked while browsing refreshes the
            // preview, while one arriving after a tap starts the fusion.
            selectTemplete(isClick, event)
            LogcatUtil.d("selectTemplete")
        } else if (event is BodSegEvent) {
            LogcatUtil.d("...")
            // Decoding the base64 foreground runs on a worker thread; only view changes are posted
            // back to the UI thread.
            thread {
                //抠绿画面转bitmap
                val bitmap = ImageUtils.bytes2Bitmap(
                    EncodeUtils.base64Decode(
                        event.bodSeg.foreground
                    )
                )
                LogcatUtil.d("转换完成")
                this@PhotoResultActivity.runOnUiThread {
                    LogcatUtil.d("显示图片")
                    // Reveals save, puts the unblurred background under the figure, and adds the
                    // figure as a movable sticker on top.
                    loaded()
                    //替换背景
                    GlideUtils.load(mContext, bgimg, binding.photoResultStickerIv)
                    //添加画面
                    binding.stickerView.addSticker(DrawableSticker(ImageUtils.bitmap2Drawable(bitmap)))
                }
            }
            // Removed at once while decoding continues, so this segmentation is not delivered
            // again when a subscriber registers later.
            EventBus.getDefault().removeStickyEvent(event)
        }else if (event is BackgroundTempleteEvent) {
            backgroundTempleteEvent = event
            val backgroundTemplete = event.backgroundTemplete
            // Marks the mode and keeps the background for the segmentation handler; the loaded
            // background then goes through request as the source bitmap, which also fetches the
            // tabs.
            isChangeBackground = true
            bgimg = backgroundTemplete.bgimg
            GlideUtils.load(mContext, bgimg, binding.photoResultStickerIv, object :GlideUtils.CallBack{
                override fun onResourceReady(bitmap: Bitmap?) {
                    LogcatUtil.d("load")
                    request(bitmap)
                }
            })
            EventBus.getDefault().removeStickyEvent(event)
        } else if (event is PhotoResultAdConfigEvent) {
            // Only stored; initView, watchVideo and onBackPressed read it when they run, so it has
            // effect only if it arrived before them.
            photoResultAdConfigEvent = event
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Sets the mode from the title, then starts loading the source picture; each load path ends in
     * request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        photoResultViewModel = ViewModelProvider(this)[PhotoResultViewModel::class.java]
        MMKVUtil.encode("TEMPLETE_FIRST", true)
        // A missing extra gives null, which toString turns into the text null; that matches no
        // mode title, so the default branches apply.
        mTitle = intent.getStringExtra("title").toString()
        LogcatUtil.d("mTitle" + mTitle)
        mImagePath = intent.getStringExtra("image_path").toString()
        setTopStyle(binding.photoResultToolbar.root, mTitle)
        mAdapter = PhotoResultAdapter(supportFragmentManager, mTitle)
        binding.photoResultTabLayout.setupWithViewPager(binding.photoResultViewpager)
        binding.photoResultViewpager.adapter = mAdapter
        // Background-change mode edits in the sticker view; other modes use the plain image view,
        // and request blurs only views that are visible.
        if (mTitle==getString(R.string.main_change_background)) {
            binding.stickerView.visibility = View.VISIBLE
            binding.photoResultImgIv.visibility = View.INVISIBLE
            binding.stickerView.let {
                // One icon with a zoom action lets the selected sticker be scaled.
                val icon =
                    BitmapStickerIcon(
                        ContextCompat.getDrawable(mContext, R.drawable.sticker_ic_scale),
                        3
                    )
                icon.iconEvent = ZoomIconEvent()
                it.icons = listOf(icon)
                it.isLocked = false
                it.isConstrained = true
                // Only text stickers react to a click, turning red; the figure added here is a
                // drawable sticker.
                it.onStickerOperationListener = object : MyOnStickerOperationListener() {
                    override fun onStickerClicked(sticker: Sticker) {
                        if (sticker is TextSticker) {
                            sticker.setTextColor(Color.RED)
                            it.replace(sticker)
                            it.invalidate()
                        }
                    }
                }
            }
        }else{
            binding.stickerView.visibility=View.GONE
            binding.photoResultImgIv.visibility=View.VISIBLE
        }
        //加载控件
        val pictureResult = DataManager.getInstance().pictureResult
        if (pictureResult != null) {
            try {
                // Decoded to at most 1000 by 1000 pixels before request receives it.
                pictureResult.toBitmap(1000, 1000, object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        LogcatUtil.d("load")
                        request(bitmap)
                    }
                })
            } catch (e: UnsupportedOperationException) {
                // If the picture cannot become a bitmap, the no-face dialog is shown and no source
                // bitmap is set.
                TipsDialog.action(
                    supportFragmentManager, getString(R.string.tips_dialog_no_face_detected),
                    getString(
                        R.string.tips_dialog_no_face_detected_desc
                    )
                )
            }
        } else if (mTitle!=getString(R.string.main_change_background)) {
            // Glide shows the picture and also hands it to request, which replaces it with a
            // blurred copy.
            GlideUtils.load(mContext, mImagePath, binding.photoResultImgIv, object :
                GlideUtils.CallBack {
                override fun onResourceReady(bitmap: Bitmap?) {
                    LogcatUtil.d("load")
                    request(bitmap)
                }
            })
        }
        //根据广告配置来判断广告按钮
        if (photoResultAdConfigEvent?.watchVideoAdConfig == null) {
            // The text is not changed back if a watch-video config arrives after this point.
            binding.photoResultWatchVideoTv.text = "点击查看结果"
        }
    }

    /**
     * Null loads are dropped. fastBlur with scale 0.05 shrinks a 1000-pixel-wide picture to 50
     * pixels before blurring, giving a teaser; then the tabs for this mode are requested and fill
     * the pager through the templeteTab observer.
     */
    private fun request(bitmap: Bitmap?) {
        if (bitmap == null) return
        this.bitmap = bitmap
        if (binding.photoResultImgIv.visibility == View.VISIBLE) {
            binding.photoResultImgIv.setImageBitmap(
                ImageUtils.fastBlur(
                    bitmap,
                    0.05f,
                    5f
                )
            )
        }
        if (binding.photoResultStickerIv.visibility == View.VISIBLE) {
            binding.photoResultStickerIv.setImageBitmap(
                ImageUtils.fastBlur(
                    bitmap,
                    0.05f,
                    5f
                )
            )
        }
        // Runs on every successful load, so each new source picture requests the tab list again.
        photoResultViewModel.gettab(mTitle)
    }

    /**
     * Every result path calls this, the error path included, so save appears even when nothing new
     * was drawn.
     */
    fun loaded() {
        binding.photoResultSaveTv.visibility = View.VISIBLE
        binding.photoResultTips.visibility = View.GONE
        binding.photoResultProgressLl.visibility = View.GONE
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.photoResultWatchVideoTv.setOnClickListener(this)
        binding.photoResultStickerIv.setOnClickListener(this)
        binding.photoResultSaveTv.setOnClickListener(this)
        // The merged image arrives as base64 and is decoded off the main thread before it replaces
        // the blurred preview.
        photoResultViewModel.fuse.observe(this) { fuse: Fuse ->
            binding.photoResultTips.visibility = View.GONE
            thread {
                //获取融合图
                val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(fuse.merge_image))
                this@PhotoResultActivity.runOnUiThread {
                    binding.photoResultImgIv.setImageBitmap(bitmap)
                    loaded()
                }
            }
        }
        // The divider appears only for a non-empty list, but the list goes to the adapter either
        // way.
        photoResultViewModel.templeteTab.observe(this) { templeteTabList ->
            if (!templeteTabList.isNullOrEmpty()) {
                binding.photoResultLine.visibility = View.VISIBLE
            }
            mAdapter.addData(templeteTabList)
        }
        // Age result: restores the sharp source picture first, then labels the first face found.
        photoResultViewModel.detect.observe(this@PhotoResultActivity, object :
            Observer<Detect> {
            override fun onChanged(detect: Detect?) {
                binding.photoResultImgIv.setImageBitmap(bitmap)
                // A null result throws through the !!; an empty face list leaves the label as it
                // was and still calls loaded.
                if (detect!!.face_list.size != 0) {
                    val face = detect.face_list[0]
                    detectedFace=face
                    binding.photoResultImgInfoTv.visibility = View.VISIBLE
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.photoResultImgCl)
                    // The face's top centre as shown: the image view scales the picture to fit and
                    // centres it.
                    val shown = floatArrayOf(face.location.left + face.location.width / 2, face.location.top)
                    // mapPoints converts picture pixels to view pixels in place: a face at left
                    // 100, width 200, top 80, drawn at half scale with a 40-pixel side offset,
                    // gives (140, 40); the label's left edge, not its middle, is then placed at
                    // that x.
                    binding.photoResultImgIv.imageMatrix.mapPoints(shown)
                    // Places the label at the horizontal centre of the face.
                    constraintSet.setMargin(
                        R.id.photo_result_img_info_tv,
                        ConstraintSet.LEFT,
                        shown[0].toInt()
                    )
                    // Lifts the label 20 dp above the face top; on a screen where 20 dp is 60
                    // pixels, y = 40 gives a margin of -20.
                    constraintSet.setMargin(
                        R.id.photo_result_img_info_tv,
                        ConstraintSet.TOP,
                        shown[1].toInt() - DimenUtils.dp2px(
                            mContext,
                            20f
                        )
                    )
                    constraintSet.applyTo(binding.photoResultImgCl)
                    binding.photoResultImgInfoTv.text = "${face.age}"
                    LogcatUtil.d("年龄：${face.age}")
                }
                loaded()
            }
        })

        // Comic-face result replaces the preview; it is decoded on the main thread, and a null
        // result throws through the !!.
        photoResultViewModel.selfieAnime.observe(this@PhotoResultActivity, object :
            Observer<SelfieAnime> {
            override fun onChanged(t: SelfieAnime?) {
                val bitmap =
                    ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(t!!.image))
                binding.photoResultImgIv.setImageBitmap(bitmap)
                loaded()
            }
        })

        // Any error message, whatever its text, shows the no-face dialog and ends the wait.
        photoResultViewModel.errorMessage.observe(this) { s: String? ->
            TipsDialog.action(
                supportFragmentManager, getString(R.string.tips_dialog_no_face_detected),
                getString(
                    R.string.tips_dialog_no_face_detected_desc
                )
            )
            loaded()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.photo_result_watch_video_tv -> {
                watchVideo()
            }
            R.id.photo_result_sticker_iv -> {
                // Tapping the background deselects the current sticker.
                binding.stickerView.setHandlingSticker(null)
            }
            R.id.photo_result_save_tv -> {
                if (mTitle==getString(R.string.main_change_background)) {
                    // Deselects first so the capture has no sticker selected; the whole sticker
                    // view, background and figure together, is saved.
                    binding.stickerView.setHandlingSticker(null)
                    val bitmap = ImageUtils.view2Bitmap(binding.stickerView)
                    saveBitmap(bitmap)
                } else if (mTitle==getString(R.string.home_age_test_title)) {
                    if (binding.photoResultImgIv.drawable == null) {
                        LogcatUtil.d("图片为空")
                        return
                    }
                    // Captures the container so the age label is saved with the picture; nothing
                    // is saved while the image view is empty.
                    val bitmap = ImageUtils.view2Bitmap(binding.photoResultImgCl)
                    saveBitmap(bitmap)
                } else {
                    val drawable = binding.photoResultImgIv.drawable
                    if (drawable != null) {
                        // This cast needs the image view to hold a BitmapDrawable.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        saveBitmap(bitmap)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Without a watch-video config it shows progress and composes at once; otherwise a reward
     * video loads and compose runs from its callbacks.
     */
    private fun watchVideo() {
        // Set before compose so a fusion starts instead of a preview; compose clears it.
        isClick = true
        //根据广告配置来判断广告视频
        if (photoResultAdConfigEvent?.watchVideoAdConfig == null) {
            binding.photoResultProgressLl.visibility = View.VISIBLE
            compose()
        } else {
            val rewardVideoAD = RewardVideoAD(mContext)
            // A failed ad load composes at once, without the progress view.
            rewardVideoAD.setOnLoadResultListener(object : OnLoadResultListener {
                override fun onLoadFail() = compose()
            })
            rewardVideoAD.rewardVideoAdLoadListener = object : RewardVideoAdLoadListener {
                override fun onAdClose() {
                    LogcatUtil.d("onAdClose")
                }

                override fun onVideoComplete() {
                    LogcatUtil.d("onVideoComplete")
                    binding.photoResultSaveTv.visibility = View.VISIBLE
                }

                // Composing starts when the ad appears, so the request runs while the video plays.
                override fun onShowAd() {
                    LogcatUtil.d("onShowAd")
                    compose()
                }
            }
            rewardVideoAD.loadAd(photoResultAdConfigEvent?.watchVideoAdConfig, null)
        }
    }

    //融合图片
    private fun compose() {
        // Background change sends the image path rather than the bitmap.
        if (mTitle == getString(R.string.home_age_test_title)) {
            photoResultViewModel.age(bitmap)
        } else if (mTitle==getString(R.string.home_comic_face_title)) {
            photoResultViewModel.selfieAnime(bitmap)
        } else if (mTitle==getString(R.string.main_change_background)) {
            //抠绿幕
            photoResultViewModel.bodseg(mImagePath)
        } else {
            // Fusion mode needs a template already chosen; with none, the tap starts nothing.
            if (templeteEvent != null) {
                selectTemplete(isClick, templeteEvent!!)
            }
            LogcatUtil.d("selectTemplete")
        }
        // Reset so later template events go back to preview mode.
        isClick = false
    }

    /**
     * Outside background-change mode it fuses the template with the source only when tapped and a
     * bitmap exists, otherwise it shows the tips and a blurred preview with save hidden. In
     * background-change mode it keeps the template's background and blurs the preview again.
     */
    private fun selectTemplete(isClicke: Boolean, templeteEvent: TempleteEvent) {
        LogcatUtil.d("${mTitle != getString(R.string.main_change_background)} $isClicke ${bitmap != null}")
        if (mTitle != getString(R.string.main_change_background)) {
            if (isClicke && bitmap != null) {
                val tplimg = templeteEvent.templete.tplimg
                photoResultViewModel.fuse(tplimg, bitmap!!)
            } else {
                binding.photoResultTips.visibility = View.VISIBLE
                binding.photoResultSaveTv.visibility = View.INVISIBLE
                binding.photoResultImgIv.setImageBitmap(
                    ImageUtils.fastBlur(
                        bitmap,
                        0.05f,
                        5f
                    )
                )
            }
        } else {
            // Kept so the segmentation handler loads this background under the figure later.
            bgimg = templeteEvent.templete.bgimg
            GlideUtils.load(
                mContext,
                templeteEvent.templete.bgimg,
                binding.photoResultStickerIv,
                object : GlideUtils.CallBack {
                    // Once loaded, earlier figures are removed and the view shows the blurred
                    // source instead of the loaded background; the new background appears only
                    // after segmentation.
                    override fun onResourceReady(bitmap: Bitmap?) {
                        LogcatUtil.d("load")
                        //移除所有画面
                        binding.stickerView.removeAllStickers()
                        //替换背景
                        binding.photoResultStickerIv.setImageBitmap(
                            ImageUtils.fastBlur(this@PhotoResultActivity.bitmap, 0.05f, 5f)
                        )
                        binding.photoResultSaveTv.visibility = View.INVISIBLE
                        binding.photoResultTips.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Writing to the album runs off the main thread, and the toast telling how it went is posted
     * back to it.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        thread {
            // save2Album gives null when writing fails, which picks the failure toast.
            val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
            runOnUiThread {
                ToastUtil.getInstance().toastShowS(if (file != null) "保存成功" else "保存失败")
            }
        }
    }

    /**
     * With a back ad config, back loads a blend ad and finishes after it closes or fails to load;
     * otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if(photoResultAdConfigEvent?.backAdConfig!=null) {
            loadBlendAd = LoadBlendAd(mContext)
            loadBlendAd?.setAuto(true)
            loadBlendAd?.setLoadBlenADListener(object :LoadBlendAd.LoadBlenADListener{
                override fun onADShow() {

                }

                override fun onADClose() {
                    finish()
                }
            })
            loadBlendAd?.tmpOnLoadResultListener = object :OnLoadResultListener{
                override fun onLoadFail() {
                    finish()
                }
            }
            loadBlendAd?.loadAd(photoResultAdConfigEvent?.backAdConfig, null)
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared camera picture so the next result screen does not reuse it and loads
        // from its image path instead.
        DataManager.getInstance().setPictureResult(null)
    }
}
