package com.basic.core.util.coreutil;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;

/**
 * 图片工具（转交 utilcodex）
 */
public class ImageUtils {

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        return com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(bytes);
    }

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return com.blankj.utilcode.util.ImageUtils.bitmap2Drawable(bitmap);
    }

    public static Bitmap fastBlur(Bitmap src, float scale, float radius) {
        return com.blankj.utilcode.util.ImageUtils.fastBlur(src, scale, radius);
    }

    public static Bitmap view2Bitmap(View view) {
        return com.blankj.utilcode.util.ImageUtils.view2Bitmap(view);
    }

    public static File save2Album(Bitmap src, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save2Album(src, format);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        return com.blankj.utilcode.util.ImageUtils.bitmap2Bytes(bitmap);
    }

    public static Bitmap getBitmap(String filePath) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(filePath);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        return com.blankj.utilcode.util.ImageUtils.clip(src, x, y, width, height);
    }
}
