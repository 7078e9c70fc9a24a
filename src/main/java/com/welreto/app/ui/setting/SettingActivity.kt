/*
 * Shows a vertical list of settings rows and opens a different screen for each tapped row.
 * SettingViewModel supplies the rows as LiveData, and each new value is pushed into
 * SettingAdapter. initView must run before initListener: the view model is created in initView,
 * and initListener subscribes to it only through a null-safe call, so the reverse order would
 * leave the list empty without any error.
 */
package com.welreto.app.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welreto.app.adapter.SettingAdapter
import com.welreto.app.app.R
import com.welreto.app.app.databinding.SettingActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity
import com.welreto.app.entity.LayoutElementParcelable
import com.welreto.app.ui.about.AboutUsActivity
import com.welreto.app.ui.feedback.FeedBackActivity
import com.welreto.app.ui.splash.AgreementActivity

class SettingActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * A null context is ignored and nothing is started; otherwise a plain intent with no
         * extras opens this screen.
         */
        fun action(context: Context?) {
            context?.apply {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

    private var settingViewModel: SettingViewModel? = null
    /**
     * The first read of binding inflates the layout and sets it as the content view, and every
     * later access reuses the same views.
     */
    private val binding: SettingActivityBinding by lazy {
        SettingActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val settingAdapter = SettingAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setTopStyle(binding.settingToolbar.root)
        // ViewModelProvider returns the same SettingViewModel across configuration changes, so the
        // row list is built once for the whole life of the view model.
        settingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        val linearLayoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.settingRv.apply {
            layoutManager = linearLayoutManager
            adapter = settingAdapter
        }
    }

    override fun initData() {}


    override fun initListener() {
        settingViewModel?.getEles()?.observe(this, {
            settingAdapter.setNewData(it)
        })
        // Items are matched by their title text to pick the screen to open
        settingAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as LayoutElementParcelable
            val name = getString(bean.titleId)
            // The titles are compared as resolved strings, so if two of these resources ever had
            // the same text, the first matching branch would always win.
            when {
                name == getString(R.string.setting_privacy_agreement) -> AgreementActivity.action(
                    mContext,
                    AgreementActivity.PRIVACY_AGREEMENT
                )
                name == getString(R.string.setting_agreement) -> AgreementActivity.action(
                    mContext,
                    AgreementActivity.AGREEMENT
                )
                name == getString(R.string.setting_feed_back) -> FeedBackActivity.action(mContext)
                name == getString(R.string.setting_about_us) -> AboutUsActivity.action(mContext)
                name == getString(R.string.setting_functing) -> FunctingActivity.action(mContext)
                else -> {
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when(v?.id){
            else->{

            }
        }
    }
}
