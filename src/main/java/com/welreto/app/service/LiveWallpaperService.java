/*
 * Shows an image fetched from the URL carried by a sticky WallpaperEvent as a live wallpaper.
 * onCreateEngine registers the service with EventBus, and the event handler then stores the URL in
 * bg. Each time an engine's surface is created, the engine loads bg through GlideUtils. It then
 * scales the bitmap with resizeBitmap and draws it once, centred horizontally. onDestroy
 * unregisters the service from EventBus.
 */
package com.welreto.app.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.basic.core.base.BaseEvent;
import com.basic.core.util.DimenUtils;
import com.basic.core.util.LogcatUtil;
import com.welreto.app.eventbus.WallpaperEvent;
import com.welreto.app.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态壁纸
 */
public class LiveWallpaperService extends WallpaperService {

    /**
     * Written only by the event handler and read each time a surface is created, so a newer URL
     * takes effect on the next surface.
     */
    private String bg;//背景

    @Override
    public Engine onCreateEngine() {
        // onCreateEngine runs once per engine, and EventBus rejects a second registration of the
        // same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return new MyEngine();
    }


    /**
     * Because the subscription is sticky, a WallpaperEvent posted before registration still
     * reaches this method when the service registers. Other BaseEvent types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThred(BaseEvent baseEvent) {
        if (baseEvent instanceof WallpaperEvent) {
            WallpaperEvent event = (WallpaperEvent) baseEvent;
            bg = event.wmurl;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    class MyEngine extends Engine {


        @Override
        public SurfaceHolder getSurfaceHolder() {
            return super.getSurfaceHolder();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(final SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The load is asynchronous, and the callback draws a single frame; nothing redraws it
            // until a surface is created again.
            GlideUtils.load(LiveWallpaperService.this, bg, null, new GlideUtils.CallBack() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    Canvas canvas = holder.lockCanvas();//获取画布对象
                    // 图片异步加载完成时画布可能已不可用
                    if (canvas == null) {
                        return;
                    }
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.STROKE);

                    // resizeBitmap scales to cover the screen with 10% extra, so the result is
                    // wider and taller than the screen.
                    Bitmap scaledBitmap = resizeBitmap(bitmap, DimenUtils.getScreenWidth(LiveWallpaperService.this), DimenUtils.getScreenHeight(LiveWallpaperService.this));// 缩放图片，适应屏幕
                    LogcatUtil.d("是否为空：" + (bitmap == null));
                    float bitmapHeight = bitmap.getHeight();
                    float bitmapWidth = scaledBitmap.getWidth();
                    int screenHeight = DimenUtils.getScreenHeight(LiveWallpaperService.this);
                    float screenWidth = DimenUtils.getScreenWidth(LiveWallpaperService.this);

                    LogcatUtil.d("恢复原图宽高：" + bitmap.getWidth() + " " + bitmap.getHeight());
                    LogcatUtil.d("screenHeight：" + screenHeight + " imageHeight：" + bitmapHeight);

                    //计算偏差
                    int offsetX = (screenWidth > bitmapWidth) ? (int) (screenWidth - bitmapWidth) : (int) (bitmapWidth - screenWidth);
                    //偏移一半
                    offsetX = -(offsetX) / 2;
                    // Example: a scaled width of 1287 on a 1080-wide screen gives an excess of
                    // 207, so offsetX is -207/2 = -103 and the image is centred. Drawing at y 0
                    // crops the extra height at the bottom.
                    canvas.drawBitmap(scaledBitmap, offsetX, 0, paint);
                    // Posting releases the lock taken by lockCanvas and puts the frame on screen.
                    holder.unlockCanvasAndPost(canvas);
                }
            });
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }


    }


    /**
     * Scales by the larger of the width and height ratios times 1.1, so the result covers reqWidth
     * by reqHeight. Example: 1000x2000 to 1080x2340 gives ratios 1.08 and 1.17, a scale of 1.287
     * and a 1287x2574 result. A null bitmap yields null.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = reqWidth;
            int newHeight = reqHeight;

            float scaleWight = (float) newWidth / width;
            float scaleHeight = (float) newHeight / height;
            LogcatUtil.d("width：" + width + " height：" + height + " newWidth：" + newWidth + " " +
                    "newHeight：" + newHeight + " scaleWight：" + scaleWight + " scaleHeight：" + scaleHeight);
            float scale = (float) ((scaleWight > scaleHeight ? scaleWight : scaleHeight) * 1.1);
            LogcatUtil.d("scale：" + scale);
            Matrix matrix = new Matrix();

            //设置缩放比
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return null;
    }

}
