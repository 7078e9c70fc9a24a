/*
 * Property delegate that turns a Fragment's current view into a ViewBinding on first read, then
 * returns that same object while the view lives.
 */
package com.welreto.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的 ViewBinding 委托：Fragment 已按布局 id 创建了视图，这里只调用 bind(View) 绑定它；
 * 视图销毁时丢弃缓存，重建的视图会重新绑定
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        // VB must declare a static bind(View), which is found by reflection. Reading the property
        // before onCreateView returns, or after onDestroyView, makes requireView throw
        // IllegalStateException.
        @Suppress("UNCHECKED_CAST")
        val vb = clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = vb
        return vb
    }
}

/**
 * Lets a Fragment write by FragmentBindingDelegate<SomeBinding>(), with the class taken from the
 * type argument.
 */
inline fun <reified VB : ViewBinding> FragmentBindingDelegate() = FragmentBindingDelegate(VB::class.java)
