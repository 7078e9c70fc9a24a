/*
 * Holds the main screen's bottom-navigation tabs and a daily reset of interaction ad flags. On
 * creation it publishes three tabs, each pairing a menu id, a fragment instance, a title and an
 * icon. Then, when TimeUtils.isNextDay returns true, it sets to true in MMKV every ad config that
 * DataManager matches by the "_interaction" suffix. getReward exposes a reward LiveData that this
 * class creates but does not set.
 */
package com.welreto.app.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.basic.core.util.MMKVUtil
import com.basic.core.util.TimeUtils
import com.welreto.app.app.R
import com.welreto.app.data.DataManager
import com.welreto.app.entity.MainBottomNavigationItem
import com.welreto.app.entity.RewardBean
import com.welreto.app.entity.TaskBean
import com.welreto.app.ui.home.HomeFragment
import com.welreto.app.ui.templete.TempleteTabFragment
import com.welreto.app.ui.wallpaper.WallPaperTabFragment

import java.util.ArrayList

/**
 * 主页面底部导航的viewModel
 */
class MainViewModel : BaseViewModel() {

    private val mMainBottomNavigationItems = MutableLiveData<List<MainBottomNavigationItem>>()
    private val mGetAllTask = MutableLiveData<List<TaskBean>>()
    private val mNewUserReward: MutableLiveData<RewardBean>;

    val mainBottomNavigationItems: LiveData<List<MainBottomNavigationItem>>
        get() = mMainBottomNavigationItems
    val allTask: LiveData<List<TaskBean>>
        get() = mGetAllTask

    /**
     * The order here is the order of the bottom bar: camera, change background, wallpaper.
     * Fragments come from HomeFragment.instance and the two getInstance calls.
     */
    private fun setFragments() {
        val tempMainBottomNavigationItems: MutableList<MainBottomNavigationItem> = ArrayList()
        tempMainBottomNavigationItems.add(
            MainBottomNavigationItem(
                R.id.navigation_camera,
                HomeFragment.instance,
                R.string.main_camera,
                R.drawable.main_nav_camera
            )
        )
        tempMainBottomNavigationItems.add(
            MainBottomNavigationItem(
                R.id.navigation_change_background,
                TempleteTabFragment.getInstance(),
                R.string.main_change_background,
                R.drawable.main_nav_background
            )
        )
        tempMainBottomNavigationItems.add(
            MainBottomNavigationItem(
                R.id.navigation_wallpaper,
                WallPaperTabFragment.getInstance(),
                R.string.main_wall_paper,
                R.drawable.main_nav_wallpaper
            )
        )
        mMainBottomNavigationItems.value = tempMainBottomNavigationItems
    }

    private fun refreshAd() {
        if (TimeUtils.isNextDay("refreshAd")) {
            // Each matching config's name is used as an MMKV key and set to true, so the flags are
            // switched back on only when isNextDay returns true for the "refreshAd" key.
            val configs = DataManager.getInstance().getAdsFromSuffix("_interaction")
            for (config in configs) {
                MMKVUtil.encode(config.name,true)
            }
        }
    }

    init {
        setFragments()
        refreshAd()
        // mNewUserReward has no initializer, so Kotlin requires this assignment in init. It comes
        // after setFragments and refreshAd, neither of which reads it.
        mNewUserReward = MutableLiveData<RewardBean>()
    }


    fun getAllTask(channel: String) {
    }

    fun doAction(taskType: String, channel: String) {
    }

    fun getReward(): LiveData<RewardBean> = mNewUserReward
}
