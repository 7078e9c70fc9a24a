/*
 * Shows company information with links to the service and privacy agreements. initView switches
 * the status bar to light mode and sets a dark back icon. initListener wires both agreement links
 * to onClick, which opens AgreementActivity with a title and a URL taken from string resources.
 */
package com.welreto.app.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.basic.core.util.StatusBarUtil
import com.welreto.app.app.R
import com.welreto.app.app.databinding.CompanyInfoActivityBinding
import com.welreto.app.base.BaseActivity
import com.welreto.app.ui.splash.AgreementActivity

/**
 * 公司信息
 */
class CompanyInfoActivity : BaseActivity() , View.OnClickListener {

    /**
     * Lazy, so it binds on first use; the content view's first child exists only once the layout
     * from attachLayoutRes has been set as content.
     */
    private val binding by lazy { CompanyInfoActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }
    override fun attachLayoutRes(): Int {
        return R.layout.company_info_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        binding.companyInfoTop.topBackIv.setImageResource(R.drawable.back_icon_black)
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.agreementPrivacy.setOnClickListener(this)
        binding.agreementPrivate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks on any other view, or a null view, do nothing.
        when(v?.id){
            R.id.agreement_privacy ->{
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("agreement_type", getString(R.string.title_agreement))
                intent.putExtra("agreement_url", getString(R.string.service_agreement))
                startActivity(intent)
            }
            R.id.agreement_private ->{
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("agreement_type", getString(R.string.title_privacy_agreement))
                intent.putExtra("agreement_url", getString(R.string.privacy_protocol))
                startActivity(intent)
            }
        }
    }

}
