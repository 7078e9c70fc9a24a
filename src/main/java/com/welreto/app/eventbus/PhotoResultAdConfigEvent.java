/*
 * Event holding two ADConfig values: the constructor's first argument becomes watchVideoAdConfig
 * and the second becomes backAdConfig.
 */
package com.welreto.app.eventbus;

import com.ad.core.ADConfig;
import com.basic.core.base.BaseEvent;

/**
 * 照片结果广告
 */
public class PhotoResultAdConfigEvent extends BaseEvent {
    public ADConfig watchVideoAdConfig;
    public ADConfig backAdConfig;
    public PhotoResultAdConfigEvent(ADConfig watchVideoAdConfig, ADConfig backAdConfig){
        this.watchVideoAdConfig=watchVideoAdConfig;
        this.backAdConfig=backAdConfig;
    }
}
