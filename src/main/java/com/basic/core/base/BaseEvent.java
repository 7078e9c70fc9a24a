package com.basic.core.base;

/**
 * EventBus 事件基类
 */
public class BaseEvent {
}
