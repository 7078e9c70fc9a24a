package com.basic.core.util.coreutil;

/**
 * 机型工具（转交 utilcodex）
 */
public class RomUtils {

    public static boolean isHuawei() {
        return com.blankj.utilcode.util.RomUtils.isHuawei();
    }
}
