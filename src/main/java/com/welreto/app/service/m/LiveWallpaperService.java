/*
 * Runs a live wallpaper that alternates between two pictures. One is a bundled drawable, scaled to
 * cover the screen and centred; the other is the system's current wallpaper, enlarged by 10%. Two
 * runnables do the drawing, and the engines queue them on a shared WeakHandler. Surface creation,
 * visibility changes and engine destruction cancel or queue these draws with short delays, so the
 * last runnable to run decides what stays on screen. isAlive lets other code check whether this
 * service is running.
 */
package com.welreto.app.service.m;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.basic.core.util.DimenUtils;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.WeakHandler;
import com.welreto.app.app.R;

public class LiveWallpaperService extends WallpaperService {


    /**
     * Compares fully qualified class names, so the LiveWallpaperService in com.welreto.app.service
     * never counts as alive here.
     */
    public static boolean isAlive(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the list, so every running service is checked.
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(LiveWallpaperService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Engine onCreateEngine() {
        LogcatUtil.d("onCreateEngine: ");
        return new MyEngine();
    }

    /**
     * Shared by every engine of this service; all drawing in this class is queued through it
     * rather than done inside the engine callbacks.
     */
    private WeakHandler weakHandler = new WeakHandler();

    class MyEngine extends Engine {
        /**
         * Redraws the system wallpaper from WallpaperManager, scaled by 1.1 and anchored at the
         * top-left corner, so the added 10% is cropped at the right and bottom edges.
         */
        private Runnable resume = () -> {
            LogcatUtil.d("恢复");
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(LiveWallpaperService.this);
            Bitmap bitmap;
            Canvas canvas = null;
            try {
                bitmap = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap();
                float bitmapHeight = bitmap.getHeight();
                float bitmapWidth = bitmap.getWidth();
                int screenHeight = DimenUtils.getScreenHeight(LiveWallpaperService.this);
                float screenWidth = DimenUtils.getScreenWidth(LiveWallpaperService.this);
                LogcatUtil.d("screenHeight：" + screenHeight + " imageHeight：" + bitmapHeight);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                canvas = getSurfaceHolder().lockCanvas();//获取画布对象

                // No canvas simply skips the frame.
                if (canvas == null) {
                    return;
                }

                Matrix mBitmapMatrix = new Matrix();
                // setScale replaces the identity matrix, so the copy made next is 1.1 times the
                // source in each direction. For example, 1080x2340 becomes 1188x2574.
                mBitmapMatrix.setScale(1.1f, 1.1f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mBitmapMatrix, true);
                canvas.drawBitmap(bitmap, 0, 0, paint);
                Canvas drawn = canvas;
                // Clearing canvas before unlocking means that, if unlockCanvasAndPost throws, the
                // catch block does not unlock the same canvas a second time.
                canvas = null;
                getSurfaceHolder().unlockCanvasAndPost(drawn);
            } catch (Exception e) {
                // A failure here, such as a drawable that is not a BitmapDrawable, only skips the
                // frame: the system wallpaper is kept, and a canvas already locked is released.
                e.printStackTrace();
                LogcatUtil.d(e.getMessage());
                if (canvas != null) getSurfaceHolder().unlockCanvasAndPost(canvas);
            }
        };

        /**
         * Draws the bundled wallpaper_img resource, decoded afresh on each run. It is scaled by
         * resizeBitmap to cover the screen with a 10% margin and shifted left by half the excess
         * width so it is centred.
         */
        private Runnable showRunnable = () -> {
            LogcatUtil.d("设置");
            Canvas canvas = getSurfaceHolder().lockCanvas();//获取画布对象
            if (canvas == null) {
                return;
            }
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);

            Bitmap bitmap = resizeBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_img), DimenUtils.getScreenWidth(LiveWallpaperService.this), DimenUtils.getScreenHeight(LiveWallpaperService.this));// 缩放图片，适应屏幕
            LogcatUtil.d("是否为空：" + (bitmap == null));
            float bitmapHeight = bitmap.getHeight();
            float bitmapWidth = bitmap.getWidth();
            int screenHeight = DimenUtils.getScreenHeight(LiveWallpaperService.this);
            float screenWidth = DimenUtils.getScreenWidth(LiveWallpaperService.this);

            LogcatUtil.d("恢复原图宽高：" + bitmap.getWidth() + " " + bitmap.getHeight());
            LogcatUtil.d("screenHeight：" + screenHeight + " imageHeight：" + bitmapHeight);

            //计算偏差
            int offsetX = (screenWidth > bitmapWidth) ? (int) (screenWidth - bitmapWidth) : (int) (bitmapWidth - screenWidth);
            //偏移一半
            offsetX = -(offsetX) / 2;
            // Example: a scaled width of 1448 on a 1080-wide screen gives an excess of 368, so
            // offsetX is -184.
            canvas.drawBitmap(bitmap, offsetX, 0, paint);
            getSurfaceHolder().unlockCanvasAndPost(canvas);
        };

        @Override
        public void onSurfaceCreated(final SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            LogcatUtil.d("onSurfaceCreated");
            LogcatUtil.d(weakHandler == null);
            // A zero delay still queues the draw instead of running it inside onSurfaceCreated.
            weakHandler.postDelayed(showRunnable, 0);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            LogcatUtil.d("onVisibilityChanged: " + isPreview() + " " + visible);
            // Both runnables are removed first, so only the draws queued by this latest visibility
            // change will run.
            weakHandler.removeCallbacks(resume);
            weakHandler.removeCallbacks(showRunnable);
            // Preview always shows the bundled image, and a visible home screen shows the system
            // wallpaper. On hiding, the bundled image is drawn at 20 ms and the system wallpaper
            // at 120 ms, so resume runs last and its picture is the one that remains.
            if (isPreview()) {
                weakHandler.postDelayed(showRunnable, 20);
            } else if (visible) {
                weakHandler.postDelayed(resume, 20);
            } else {
                weakHandler.postDelayed(showRunnable, 20);
                weakHandler.postDelayed(resume, 100 + 20);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            LogcatUtil.d("onSurfaceChanged");
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            LogcatUtil.d("onSurfaceDestroyed");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            LogcatUtil.d("onDestroy");
            // Queues one more system-wallpaper draw as the engine goes away.
            weakHandler.postDelayed(resume, 0);
        }
    }


    /**
     * Uses the same cover scale: the larger of the width and height ratios times 1.1. Example:
     * 720x1280 to 1080x2340 gives ratios 1.5 and about 1.83, a scale of about 2.01 and a result of
     * about 1448x2574. A null bitmap yields null.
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
