/*
 * Tab description with image strings; iconsize is read-only, unlike the other fields.
 */
package com.welreto.app.entity.http

class TabList {
    var type: Int = 0
    var name: String = ""
    var iconimg: String = ""
    var bgimg: String = ""
    var hcimg: String = ""
    val iconsize: String = ""
}
