package com.welreto.app.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 圆角图片（弹窗头图、首页标题图标）
 */
class NiceImageView(context: Context, attrs: AttributeSet?) : RoundCornerImageView(context, attrs)
