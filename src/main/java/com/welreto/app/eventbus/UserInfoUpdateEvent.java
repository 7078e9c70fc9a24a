/*
 * Holds the given list of update strings by reference, so later changes to that list show here.
 */
package com.welreto.app.eventbus;

import java.util.List;

/**
 * 用户信息更新（修改个人资料时使用）
 */
public class UserInfoUpdateEvent {
    public List<String> updateInfo;

    public UserInfoUpdateEvent(List<String> updateInfo) {
        this.updateInfo = updateInfo;
    }
}
