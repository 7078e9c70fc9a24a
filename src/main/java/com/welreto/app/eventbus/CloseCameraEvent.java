package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 关闭照相机
 */
public class CloseCameraEvent extends BaseEvent {
}
