/*
 * Contract through which an ad loader reports that loading failed.
 */
package com.ad.core

/**
 * 广告位（或主、备用广告位都）加载失败
 */
interface OnLoadResultListener {
    fun onLoadFail()
}
