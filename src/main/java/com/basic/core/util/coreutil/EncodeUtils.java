package com.basic.core.util.coreutil;

/**
 * 编码工具（转交 utilcodex）
 */
public class EncodeUtils {

    public static byte[] base64Decode(String input) {
        return com.blankj.utilcode.util.EncodeUtils.base64Decode(input);
    }

    /**
     * Base64.NO_WRAP，不带换行
     */
    public static String base64Encode2String(byte[] input) {
        return com.blankj.utilcode.util.EncodeUtils.base64Encode2String(input);
    }

    public static String urlEncode(String input, String charsetName) {
        return com.blankj.utilcode.util.EncodeUtils.urlEncode(input, charsetName);
    }
}
