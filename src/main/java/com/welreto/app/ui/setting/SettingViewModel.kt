/*
 * Builds the fixed list of five settings rows, each made of a title resource and the same arrow
 * icon, and exposes it read-only as LiveData.
 */
package com.welreto.app.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.welreto.app.app.R
import com.welreto.app.entity.LayoutElementParcelable

class SettingViewModel : BaseViewModel() {

    private val mEles: MutableLiveData<List<LayoutElementParcelable>> = MutableLiveData()

    init {
        val eles = mutableListOf<LayoutElementParcelable>()
        eles.add(LayoutElementParcelable(R.string.setting_privacy_agreement, R.drawable.into_icon))
        eles.add(LayoutElementParcelable(R.string.setting_agreement, R.drawable.into_icon))
        eles.add(LayoutElementParcelable(R.string.setting_feed_back, R.drawable.into_icon))
        eles.add(LayoutElementParcelable(R.string.setting_about_us, R.drawable.into_icon))
        eles.add(LayoutElementParcelable(R.string.setting_functing, R.drawable.into_icon))
        // The value is set during construction, so an observer added later gets this list as soon
        // as it becomes active, in the order shown on screen.
        mEles.value = eles
    }

    fun getEles(): LiveData<List<LayoutElementParcelable>> = mEles
}
