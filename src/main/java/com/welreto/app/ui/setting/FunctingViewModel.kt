/*
 * Builds the settings list with one resident-notification row and exposes it only as read-only
 * LiveData.
 */
package com.welreto.app.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.basic.core.base.BaseViewModel
import com.basic.core.util.MMKVUtil
import com.welreto.app.app.R
import com.welreto.app.entity.LayoutElementParcelable

class FunctingViewModel: BaseViewModel(){
    private val mEles= MutableLiveData<List<LayoutElementParcelable>>()
    val eles:LiveData<List<LayoutElementParcelable>>
    get() = mEles
    init {
       val eles=ArrayList<LayoutElementParcelable>()
        val element=LayoutElementParcelable(R.string.functing_resident_notification)
        // This uses the same key and default as the activity, so the row starts checked until the
        // flag is saved as false.
        val isShow=MMKVUtil.decodeBoolean("resident_notification_is_show",true)
        element.isChecked=isShow
        eles.add(element)
        mEles.value=eles
    }
}
