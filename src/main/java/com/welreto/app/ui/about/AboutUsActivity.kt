/*
 * Shows the about-us screen. The binding delegate inflates the layout, and initView styles its
 * toolbar. The companion's action method is the entry point for launching it.
 */
package com.welreto.app.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welreto.app.app.databinding.AboutUsActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.base.viewbinding.inflate

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {

    private val binding: AboutUsActivityBinding by inflate()
    override fun initView(savedInstanceState: Bundle?) {
        setTopStyle(binding.aboutUsToolbar.root)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object{
        /**
         * Starts this screen from whatever context is passed in.
         */
        fun action(context: Context){
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
