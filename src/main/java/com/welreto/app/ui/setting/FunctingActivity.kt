/*
 * Lists toggleable settings from FunctingViewModel and applies the resident-notification switch
 * when its right icon is tapped. The view model is created in initView, and initListener then
 * observes eles. A tap reads the stored flag, saves its inverse, redraws the row, and then shows
 * or cancels the notification.
 */
package com.welreto.app.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.basic.core.util.MMKVUtil
import com.welreto.app.adapter.FunctingAdapter
import com.welreto.app.app.R
import com.welreto.app.app.databinding.FunctingActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate
import com.welreto.app.entity.LayoutElementParcelable
import com.welreto.app.utils.NotificationUtils

class FunctingActivity :BaseActivity(){
    companion object{
       fun action(context:Context?){
           context?.startActivity(Intent(context,FunctingActivity::class.java))
       }
   }
    private val binding by inflate<FunctingActivityBinding>()
    private lateinit var viewModel:FunctingViewModel
    private val adapter=FunctingAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        setTopStyle(binding.functingToolbar.root)
        viewModel=ViewModelProvider(this).get(FunctingViewModel::class.java)
        binding.recyclerview.layoutManager=LinearLayoutManager(mContext)
        binding.recyclerview.adapter=adapter
    }

    override fun initData() {

    }

    override fun initListener() {
        // Each new list from the view model replaces the adapter's data.
        viewModel.eles.observe(this, Observer {
            adapter.setNewData(it)
        })


        // Only taps on the right icon of the resident-notification row have any effect.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.item_right_icon_iv){
                val element= adapter.getItem(position) as LayoutElementParcelable
                if(element.titleId==R.string.functing_resident_notification){
                    // The stored flag, not the row's current isChecked, is inverted. With the
                    // default true, the first tap turns the notification off.
                    val isShow=MMKVUtil.decodeBoolean("resident_notification_is_show",true)
                    element.isChecked=!isShow
                    MMKVUtil.encode("resident_notification_is_show",element.isChecked)
                    adapter.notifyItemChanged(position)
                    if(element.isChecked){
                        NotificationUtils.createResidentNotification(mContext)
                    }else{
                        com.blankj.utilcode.util.NotificationUtils.cancel(20)
                    }
                }
            }
        }
    }
}
