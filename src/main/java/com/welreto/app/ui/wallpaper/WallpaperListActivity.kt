/*
 * Shows wallpapers as a vertical, page-by-page list and lets the user set one as the device
 * wallpaper. The action helper posts a sticky WallpaperListEvent and starts the screen, and the
 * subscriber keeps that event. Then initView seeds the adapter, the view model's page and the tab
 * type from it, and scrolls to the chosen row. Load-more calls ask the view model for more rows,
 * and the observer appends them, with ad rows mixed in when an ad config exists. A tap either sets
 * the wallpaper, with scaling and centre cropping on a worker thread, or first unlocks the row
 * through a reward video.
 */
package com.welreto.app.ui.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ad.core.LoadBlendAd
import com.ad.core.OnLoadResultListener
import com.ad.core.RewardVideoAD
import com.ad.core.RewardVideoAdLoadListener
import com.basic.core.base.BaseEvent
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.StatusBarUtil
import com.basic.core.util.ToastUtil
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welreto.app.app.R
import com.welreto.app.app.databinding.WallpaperListActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.data.DataManager
import com.welreto.app.entity.DrawBean
import com.welreto.app.entity.http.WallPaperTabList
import com.welreto.app.eventbus.WallpaperListEvent
import com.welreto.app.utils.GlideUtils
import com.welreto.app.widget.ILoadMoreListener
import com.welreto.app.widget.layoutmanager.ViewPagerLayoutManager
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WallpaperListActivity : BaseActivity() {
    /**
     * Inflating also sets the content view, so the layout is attached the first time binding is
     * read, which is in initView.
     */
    internal val binding: WallpaperListActivityBinding by lazy {
        WallpaperListActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object{
        /**
         * Does nothing when the context or event is null; the event is posted sticky before the
         * start, so it is still waiting when the new screen subscribes.
         */
        fun action(context: Context?, wallpaperListEvent: WallpaperListEvent?){
            if (null!=context){
                wallpaperListEvent?.let {
                    EventBus.getDefault().postSticky(wallpaperListEvent)
                    val intent = Intent(context, WallpaperListActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }

    private var wallpaperListEvent: WallpaperListEvent? = null
    /**
     * Tab type sent with every load-more request; it stays 0 unless an event supplied one.
     */
    private var type = 0
    /**
     * Starts with no data; rows only arrive through addData, from the event or from the observer.
     */
    private val mAdapter: WallpaperListAdapter by lazy {
        WallpaperListAdapter(null)
    }
    private var mViewPagerLayoutManager: ViewPagerLayoutManager? = null
    private var viewModel: WallPaperListViewModel? = null

    /**
     * Opts this screen into EventBus, which is how the sticky list event reaches it.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receives any BaseEvent on the main thread but keeps only WallpaperListEvent; initView relies
     * on this having run, and with no event the list just starts empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThred(event: BaseEvent) {
        if (event is WallpaperListEvent) {
            wallpaperListEvent = event
            // Taken once: a tab page created later doesn't get these rows again.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.wallpaperListToolbar?.run{
            setTopStyle(root, "")
        }
        // Clone, change and apply: without applyTo the toolbar would not move below the status
        // bar.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.wallpaperListLayout)
        constraintSet.setMargin(
            R.id.wallpaper_list_toolbar,
            ConstraintSet.TOP,
            StatusBarUtil.getStatusBarHeight(mContext)
        )
        constraintSet.applyTo(binding.wallpaperListLayout)
        mViewPagerLayoutManager = ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL)
        viewModel = ViewModelProvider(this)[WallPaperListViewModel::class.java]
        binding.wallpaperListRecyclerview.layoutManager = mViewPagerLayoutManager
        binding.wallpaperListRecyclerview.adapter = mAdapter


        // Restores the caller's state: same type and page for later loads, same rows, and the
        // tapped row scrolled to the top with zero offset.
        wallpaperListEvent?.let { wallpaperListEvent ->
            type = wallpaperListEvent.type
            viewModel?.currentPage = wallpaperListEvent.page
            mAdapter.addData(wallpaperListEvent.multiItemEntities)
            mViewPagerLayoutManager?.let {
                it.scrollToPositionWithOffset(wallpaperListEvent.getPosition(), 0)
            }
        }
    }

    override fun initListener() {
        binding.wallpaperListRecyclerview.setLoadMoreListener(object : ILoadMoreListener {
            // The view model tracks currentPage, so each call asks for the next page of the same
            // type.
            override fun onLoadMore() {
                LogcatUtil.d("加载更多")
                viewModel?.getTabList(type)
            }
        })
        viewModel?.ctabList?.observe(this, object : Observer<List<WallPaperTabList>> {
            override fun onChanged(wallPaperTabLists: List<WallPaperTabList>) {
                // Clears the loading state first, then broadcasts the new rows with the current
                // page and type on the default bus before appending them.
                binding.wallpaperListRecyclerview.setLoadingFinish()
                EventBus.getDefault()
                    .post(WallpaperListEvent(wallPaperTabLists, viewModel?.currentPage, type))
                // The counter restarts for every batch, so 12 rows become rows 1-5, an ad, rows
                // 6-10, an ad, rows 11-12, which is 14 entries, and a batch of exactly 5 ends with
                // an ad row.
                DataManager.getInstance().getAdConfigFormKey("wallpaper_draw")?.run {
                    // 每隔5条插入一个DrawBean
                    val multiItemEntities = ArrayList<MultiItemEntity>()
                    var i = 0
                    while (i < wallPaperTabLists.size) {
                        multiItemEntities.add(wallPaperTabLists[i])
                        i++
                        if (i % 5 == 0) {
                            multiItemEntities.add(DrawBean())
                        }
                    }
                    mAdapter.addData(multiItemEntities)
                }?:run {
                    // Without the wallpaper_draw config the rows are appended unchanged.
                    mAdapter.addData(wallPaperTabLists)
                }


            }
        })

        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.walllpaper_list_item_btn_ll) {
                val wallPaperTabList = baseQuickAdapter.getItem(position) as WallPaperTabList
                // isShow marks a row as unlocked; locked rows go through the reward video below
                // instead.
                if (wallPaperTabList.isShow) {
                    // The animation and title act as a busy overlay until the wallpaper is set or
                    // setting fails.
                    binding.wallpaperLottie.visibility = View.VISIBLE
                    binding.wallpaperLottie.playAnimation()
                    binding.wallpaperTitle.visibility = View.VISIBLE
                    GlideUtils.load(mContext, wallPaperTabList.wmurl, null, object : GlideUtils.CallBack {
                        override fun onResourceReady(bitmap: Bitmap?) {
                            val wallpaperManager =
                                getSystemService(WALLPAPER_SERVICE) as WallpaperManager
                            val screenHeight = DimenUtils.getScreenHeight(mContext)
                            val screenWidth = DimenUtils.getScreenWidth(mContext)

                            // Scaling and setBitmap run off the main thread; every view change
                            // goes back through weakHandler.
                            thread {
                                val resizeBitmap = resizeBitmap(
                                    bitmap,
                                    DimenUtils.getScreenWidth(mContext),
                                    DimenUtils.getScreenHeight(mContext)
                                )
                                // Null only when the loader delivered no bitmap; the overlay is
                                // hidden and nothing is set.
                                if (null == resizeBitmap) {
                                    LogcatUtil.d("设置失败")
                                    weakHandler.post {
                                        binding.wallpaperTitle.visibility = View.GONE
                                        binding.wallpaperLottie.visibility = View.GONE
                                    }
                                    return@thread
                                } else {
                                    var xyBitmap = xyBitmap(
                                        screenWidth,
                                        screenHeight,
                                        resizeBitmap.width,
                                        resizeBitmap.height
                                    )

                                    xyBitmap.forEach { LogcatUtil.d(it) }

                                    // Desired dimensions are suggested to the system only when the
                                    // ROM is not Huawei.
                                    if (!RomUtils.isHuawei()) {
                                        wallpaperManager.suggestDesiredDimensions(
                                            screenWidth,
                                            screenHeight
                                        );
                                    }
                                    // The clip keeps the centred screen-sized area of the enlarged
                                    // bitmap.
                                    wallpaperManager.setBitmap(
                                        ImageUtils.clip(
                                            resizeBitmap,
                                            xyBitmap.get(0),
                                            xyBitmap.get(1),
                                            xyBitmap.get(2),
                                            xyBitmap.get(3)
                                        )
                                    )
                                }
                                // Runs only after setBitmap returns; the early return above skips
                                // this toast.
                                weakHandler.post {
                                    binding.wallpaperTitle.visibility = View.GONE
                                    binding.wallpaperLottie.visibility = View.GONE
                                    ToastUtil.getInstance()
                                        .toastShowS(getString(R.string.wallpaper_set_success))
                                }
                            }
                        }
                    })
                } else {
                    // A failed load does nothing, and the row stays locked.
                    val rewardVideoAD = RewardVideoAD(mContext)
                    rewardVideoAD.setOnLoadResultListener(object : OnLoadResultListener {
                        override fun onLoadFail() {

                        }
                    })
                    rewardVideoAD.setRewardVideoAdLoadListener(object : RewardVideoAdLoadListener {
                        override fun onVideoComplete() {
                            LogcatUtil.d("onVideoComplete")
                        }

                        override fun onShowAd() {
                            LogcatUtil.d("onShowAd")
                            // Unlocking happens when the ad is shown, not when it completes;
                            // refreshing the row lets the next tap set the wallpaper.
                            wallPaperTabList.isShow = true
                            baseQuickAdapter.notifyItemChanged(position)
                        }

                        override fun onAdClose() {
                            LogcatUtil.d("onAdClose")
                        }
                    })
                    rewardVideoAD.loadAd(
                        DataManager.getInstance().getAdConfigFormKey("wallpaper_chakan"), null
                    )
                }

            }
        }
    }

    //计算位图居中裁剪的区域
    fun xyBitmap(sw: Int, sh: Int, iw: Int, ih: Int): Array<Int> {  //第一个Width,屏幕的；第二个Height，屏幕的；第三个Width，图片的；第四个Height，图片的
        //截取位图中间起始位置的X坐标
        val clipX = (iw - sw) / 2
        //截取位图中间起始位置的Y坐标
        val clipY = (ih - sh) / 2
        // Returns x, y, width and height; for a 1080x2340 screen and a 1287x2574 image this gives
        // 103, 117, 1080, 2340, and odd differences round down.
        return arrayOf(clipX, clipY, sw, sh)
    }

    //对图片进行缩放
    fun resizeBitmap(bitmap: Bitmap?, w: Int, h: Int): Bitmap? {
        // A null bitmap gives null, which the caller treats as a failed set.
        bitmap?.run {
            //获取这个图片的宽和高
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = w.toFloat() / width
            val scaleHeight = h.toFloat() / height
            // The larger ratio makes both sides cover the screen, and the extra 10 percent adds
            // margin; for example, 1000x2000 on 1080x2340 gives ratios 1.08 and 1.17, so 1.17
            // times 1.1 is 1.287, which makes the bitmap 1287x2574.
            val picScale = if (scaleWidth > scaleHeight) scaleWidth else scaleHeight
            var doubleScale = picScale * 1.1
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(doubleScale.toFloat(), doubleScale.toFloat())
            // 得到新的图片
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
        return null
    }

    /**
     * Kept in a field so the ad object stays referenced while it shows.
     */
    private var loadBlendAd: LoadBlendAd? = null
    override fun onBackPressed() {

        // With a wallpaper_return config, leaving waits for the ad: the screen closes when the ad
        // is closed or fails to load; without it, back works as normal.
        DataManager.getInstance().getAdConfigFormKey("wallpaper_return")
            ?.run {
                loadBlendAd = LoadBlendAd(mContext)
                loadBlendAd?.setAuto(true)
                loadBlendAd?.setLoadBlenADListener(object : LoadBlendAd.LoadBlenADListener {
                    override fun onADShow() {}

                    override fun onADClose() {
                        finish()
                    }
                })
                loadBlendAd?.setTmpOnLoadResultListener(object : OnLoadResultListener {
                    override fun onLoadFail() {
                        finish()
                    }
                })

                loadBlendAd?.loadAd(
                    this,
                    null
                )
            }
            ?:super.onBackPressed()


    }

    /**
     * Nothing to load here; the rows come from the sticky event and from load-more.
     */
    override fun initData() {

    }
}
