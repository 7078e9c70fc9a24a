/*
 * Shows a login screen with two actions. The WX login button posts a WXStartLoginEvent tagged with
 * the video source on the default EventBus and closes the screen, while the cancel icon only
 * closes it.
 */
package com.welreto.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.basic.core.util.StatusBarUtil
import com.welreto.app.app.databinding.LoginActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.eventbus.WXStartLoginEvent

import org.greenrobot.eventbus.EventBus

class LoginActivity:BaseActivity() {
    /**
     * Inflates the generated binding by reflectively calling its static inflate(LayoutInflater),
     * and sets it as the content view as a side effect. The layout is therefore attached only on
     * first access, which here happens in initListener.
     */
    private  val binding by lazy {
        val binding = LoginActivityBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null,
            layoutInflater
        ) as LoginActivityBinding
        setContentView(binding.root)
        binding
    }
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)


    }

    override fun initListener() {
        binding.loginWxBtn.setOnClickListener {
            EventBus.getDefault().post(WXStartLoginEvent(WXStartLoginEvent.WXLoginSource.video))
            finish()
        }
        binding.loginCancelIconIv.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }
    companion object{
        /**
         * A null context makes this a no-op.
         */
        fun startActivity(context : Context?){
            context?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
        }
    }
}
