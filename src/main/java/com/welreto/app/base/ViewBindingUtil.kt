/*
 * Creates a ViewBinding by reflection from a class hierarchy's generic arguments, so a base class
 * can inflate its subclass's binding without being told the binding type.
 */
package com.welreto.app.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 按 genericOwner 父类上声明的 ViewBinding 泛型参数，调用其 inflate(LayoutInflater)
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB {
    var clazz: Class<*>? = genericOwner.javaClass
    // Walks from the runtime class upward, so the nearest superclass that names a binding type
    // wins.
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // Only concrete classes match: an unresolved type variable is not a Class and is
                // skipped.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
                }
            }
        }
        clazz = clazz.superclass
    }
    // Reached when no class in the chain names a ViewBinding argument.
    throw IllegalArgumentException("No ViewBinding type argument on " + genericOwner.javaClass.name)
}
