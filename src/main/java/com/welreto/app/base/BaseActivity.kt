/*
 * Base activity for screens with a shared top bar: initTop finds the back icon and title views,
 * copies a non-empty activity title into the title view and makes the icon go back. setBackColor
 * only has an effect after initTop has set both views; before that its safe calls do nothing.
 */
package com.welreto.app.base

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.basic.core.base.AbsertactActivity
import com.welreto.app.app.R

//自定义TitleActivity
abstract class BaseActivity : AbsertactActivity() {

    protected var topIconTV: ImageView? = null

    protected var topTitleTV: TextView? = null

    override fun initTop() {
        topIconTV = findViewById(R.id.top_back_iv)
        topTitleTV = findViewById(R.id.top_title_tv)
        // An empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            topTitleTV?.text = title
        }
        onCustomBack()
    }

    protected fun setBackColor(isWhite: Boolean){
        if (isWhite) {
            topIconTV?.setImageResource(R.drawable.back_white_icon)
            topTitleTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
        } else {
            topIconTV?.setImageResource(R.drawable.back_icon_black)
            topTitleTV?.setTextColor(ContextCompat.getColor(mContext, R.color.color_black))
        }
    }

    private fun onCustomBack() {
        topIconTV?.setOnClickListener {
            onBackPressed()
        }
    }
}
