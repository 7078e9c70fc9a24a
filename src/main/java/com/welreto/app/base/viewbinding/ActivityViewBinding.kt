package com.welreto.app.base.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Activity 的 ViewBinding 委托：首次访问时调用生成类的 inflate(LayoutInflater)，并把根视图设为内容视图
 */
inline fun <reified VB : ViewBinding> Activity.inflate(): Lazy<VB> = lazy {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB).also { setContentView(it.root) }
}
