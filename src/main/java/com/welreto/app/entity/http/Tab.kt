/*
 * Serializable tab whose type can be changed only inside the class.
 */
package com.welreto.app.entity.http

import java.io.Serializable

class Tab : Serializable {
    var type: Int = 0
        private set
    val name: String = ""
}
