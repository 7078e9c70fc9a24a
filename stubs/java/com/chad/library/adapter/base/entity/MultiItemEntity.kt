// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served at 2.x):
// a Kotlin interface, so both Kotlin `override val itemType` and Java `getItemType()` implement it.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
