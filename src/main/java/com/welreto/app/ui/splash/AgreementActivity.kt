/*
 * Shows one of two agreement documents in a web view under a titled toolbar. action reads a title
 * and a URL from string resources and packs them into the intent. initView reads them back under
 * the same two keys, and initData then loads the URL.
 */
package com.welreto.app.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.welreto.app.app.R
import com.welreto.app.app.databinding.PrivateActivityBinding
import com.welreto.app.base.viewbinding.BaseActivity

class AgreementActivity : BaseActivity() {

    private var mTitle: String? = null
    private var mUrl: String? = null

    companion object {
        const val PRIVACY_AGREEMENT = "privacy_agreement"
        const val AGREEMENT = "agreement"
        fun action(context: Context?, type: String) {
            context?.apply {
                val intent = Intent(context, AgreementActivity::class.java)
                // A type other than the two constants adds no extras, so the screen opens with a
                // null title and initData loads nothing.
                when (type) {
                    PRIVACY_AGREEMENT -> {
                        intent.putExtra("agreement_type", getString(R.string.title_privacy_agreement))
                        intent.putExtra("agreement_url", getString(R.string.privacy_protocol))
                    }
                    AGREEMENT -> {
                        intent.putExtra("agreement_type", getString(R.string.title_agreement))
                        intent.putExtra("agreement_url", getString(R.string.service_agreement))
                    }
                }
                startActivity(intent)
            }
        }
    }

    private val binding: PrivateActivityBinding by lazy {
        PrivateActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // These keys must match the ones written in action; a missing extra leaves the field null.
        mUrl = bundle?.getString("agreement_url")
        mTitle = bundle?.getString("agreement_type")
        setTopStyle(binding.agreementToolbar.root, mTitle)
    }

    override fun initData() {
        mUrl?.let { binding.x5WebView.loadUrl(it) }
    }

    override fun initListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is torn down here, after the base class has finished its own onDestroy.
        binding.x5WebView.destroy()
    }

}
