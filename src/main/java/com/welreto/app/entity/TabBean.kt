/*
 * Serializable tab with a category id, name and count; toString puts single quotes around the
 * name.
 */
package com.welreto.app.entity

import java.io.Serializable

data class TabBean(val category_id: Int, var name: String, var count: Int) : Serializable {
    override fun toString(): String {
        return "TabBean(category_id=$category_id, name='$name', count=$count)"
    }
}
