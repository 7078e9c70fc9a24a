/*
 * Application start-up that runs deferred SDK setup once consent is recorded, and shows the
 * resident notification unless it has been turned off.
 */
package com.welreto.app.app

import com.basic.core.base.BaseApplication
import com.basic.core.util.MMKVUtil
import com.basic.core.util.SystemUtil
import com.welreto.app.utils.NotificationUtils

class MyApplication : BaseApplication() {

    override fun _onCreate() {
        // 已同意隐私协议：初始化SDK（首次同意时由SplashActivity初始化）
        if (MMKVUtil.decodeBoolean("is_first")) {
            InitHolder.getInstance().init(this, SystemUtil.getInstance().channel)
        }
        // 常驻通知栏
        if (MMKVUtil.decodeBoolean("resident_notification_is_show", true)) {
            // Reached unless resident_notification_is_show has been stored as false, since that
            // read defaults to true.
            NotificationUtils.createResidentNotification(this)
        }
    }
}
