/*
 * Lazily created singleton that starts the analytics, ad, WeChat and Bugly upgrade SDKs once per
 * process, in a fixed order, with the upgrade listener registered last.
 */
package com.welreto.app.app;

import android.app.Application;
import android.content.Intent;

import com.ad.core.holder.GDTHolder;
import com.ad.core.holder.TTAdManagerHolder;
import com.basic.core.app.Config;
import com.basic.core.util.LogcatUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.welreto.app.ui.upgrade.UpgradeActivity;
import com.welreto.app.wxapi.Constants;

/**
 * 用户同意隐私协议后才能初始化的SDK：友盟统计、广告、微信、升级
 */
public class InitHolder {
    private static volatile InitHolder sInstance;
    private boolean isInit;

    private InitHolder() {
    }

    public static InitHolder getInstance() {
        // Double-checked locking: volatile makes the fully constructed instance visible to threads
        // that skip the lock.
        if (sInstance == null) {
            synchronized (InitHolder.class) {
                if (sInstance == null) {
                    sInstance = new InitHolder();
                }
            }
        }
        return sInstance;
    }

    /**
     * 只初始化一次，再次调用直接返回
     */
    public synchronized void init(Application application, String channel) {
        // isInit is set before any SDK call, so a later call returns early even if the first one
        // threw partway through.
        if (isInit) return;
        isInit = true;
        LogcatUtil.d("InitHolder init " + channel);
        // 友盟统计
        UMConfigure.init(application, Config.UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, Config.UM_PUSHSE);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 广告
        TTAdManagerHolder.init(application);
        GDTHolder.getInstance().init(application);
        // 微信
        WXAPIFactory.createWXAPI(application, Constants.APP_ID, true).registerApp(Constants.APP_ID);
        // 升级：检查到新版本时打开升级页
        Beta.init(application);
        // The listener is set after Beta.init. It starts the upgrade screen from the Application,
        // which needs FLAG_ACTIVITY_NEW_TASK outside an activity.
        Beta.upgradeListener = upgradeInfo -> application.startActivity(
                new Intent(application, UpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
