/*
 * Builds the home screen's feature grid and loads its banners as soon as the view model is
 * created. initList assembles a fixed list of HomeItem entries from resource ids and FunctionType
 * values and publishes it once to homeItem. getBaner requests banners and publishes the response
 * data to banners when the call succeeds. Both run from the init block, so observers of either
 * LiveData get the latest value when they attach.
 */
package com.welreto.app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.app.Config
import com.basic.core.base.BaseViewModel
import com.basic.core.util.RxUtils2
import com.welreto.app.app.R
import com.welreto.app.entity.FunctionType
import com.welreto.app.entity.HomeItem
import com.welreto.app.entity.http.Banner
import com.welreto.app.entity.http.HttpResult
import com.welreto.app.http.BaseObserver
import com.welreto.app.http.RetrofitHelper2
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

/**
 * 首页的viewModel
 */
class HomeViewModel : BaseViewModel() {
    /**
     * Only this class writes these holders; views read them through the LiveData getters below.
     * They must be declared above the init block, because Kotlin runs property initializers and
     * init blocks in source order and initList writes mHomeItem.
     */
    private var mHomeItem = MutableLiveData<List<HomeItem>>()
    private var mBanners = MutableLiveData<List<Banner>>()

    val homeItem: LiveData<List<HomeItem>> get() = mHomeItem
    val banners: LiveData<List<Banner>> get() = mBanners
    /**
     * Entries appear in the order they are added: eight in all, plus a ninth in debug builds. Each
     * passes two drawables, a color, a string and a FunctionType to HomeItem, and every entry uses
     * white.
     */
    private fun initList() {
        val tempHomeItems: MutableList<HomeItem> = ArrayList()
        tempHomeItems.add(
            HomeItem(
                R.drawable.home_child_camera_img,
                R.drawable.home_child_camera_background,
                R.color.color_white,
                R.string.home_child_camera_title,
                FunctionType.TYPE_CHILD_CAMERA
            )
        )

        tempHomeItems.add(
            HomeItem(
                R.drawable.home_past_life_img,
                R.drawable.home_past_life,
                R.color.color_white,
                R.string.home_past_life,
                FunctionType.TYPE_PAST_LIFE
            )
        )

        tempHomeItems.add(
            HomeItem(
                R.drawable.home_aging_camera_img,
                R.drawable.home_aging_camera_background,
                R.color.color_white,
                R.string.home_aging_camera_title,
                FunctionType.TYPE_AGING_CAMERA
            )
        )
        tempHomeItems.add(
            HomeItem(
                R.drawable.home_school_time_img,
                R.drawable.home_school_time,
                R.color.color_white,
                R.string.home_school_time,
                FunctionType.TYPE_SCHOOL_TIME
            )
        )
        tempHomeItems.add(
            HomeItem(
                R.drawable.home_comic_face_img,
                R.drawable.home_comic_face_background,
                R.color.color_white,
                R.string.home_comic_face_title,
                FunctionType.TYPE_COMIC_FACE
            )
        )
        tempHomeItems.add(
            HomeItem(
                R.drawable.home_age_test_img,
                R.drawable.home_age_test_background,
                R.color.color_white,
                R.string.home_age_test_title,
                FunctionType.TYPE_AGE_TEST
            )
        )
        tempHomeItems.add(
            HomeItem(
                R.drawable.home_exotic_img,
                R.drawable.home_exotic,
                R.color.color_white,
                R.string.home_exotic,
                FunctionType.TYPE_EXOTIC
            )
        )

        tempHomeItems.add(
            HomeItem(
                R.drawable.home_famous_painting_img,
                R.drawable.home_famous_painting,
                R.color.color_white,
                R.string.home_famous_painting,
                FunctionType.TYPE_FAMOUS_PAINTING
            )
        )
        // This entry is added only when Config.DEBUG is true. It reuses the famous-painting
        // drawables but carries the change-background title and TYPE_CHANGE.
        if (Config.DEBUG) {
            tempHomeItems.add(
                HomeItem(
                    R.drawable.home_famous_painting_img,
                    R.drawable.home_famous_painting,
                    R.color.color_white,
                    R.string.main_change_background,
                    FunctionType.TYPE_CHANGE
                )
            )
        }
        // The list is assigned once, after it is complete, so observers never see a partly built
        // list.
        mHomeItem.value = tempHomeItems
    }

    init {
        initList()
        getBaner()
    }

    private fun getBaner() {
        // The banner endpoint is called with the argument "all", and RxUtils2.rxSchedulerHelper is
        // applied through compose.
        RetrofitHelper2.getRetrofiService().banner("all")
            .compose(RxUtils2.rxSchedulerHelper())
            .subscribe(object : BaseObserver<HttpResult<List<Banner>>>() {
                // Hands the Disposable to BaseViewModel's addSubscribe, so this request is tracked
                // with the view model's other subscriptions.
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                // A null result or null data sets banners to null rather than skipping the update,
                // so observers must handle a null list.
                override fun onSuccess(t: HttpResult<List<Banner>>?) {
                    mBanners.value = t?.data
                }
            })
    }
}
