/*
 * Wraps Glide for three image loads: into a view with center crop and rounded corners, plainly
 * into a view, or as a bitmap handed to a callback with both caches bypassed. Each call starts an
 * asynchronous request and returns at once.
 */
package com.welreto.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    public static void loadImageRound(Context mContext, String url, ImageView mImg, int radius) {

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        // Crops to fill the view before rounding, so the corners fall on the view's edges. radius
        // is in pixels, and callers convert from dp first.
        options.transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(mContext).load(url).apply(options).into(mImg);

    }

    public static void load(Context mContext, final String url, final ImageView view) {
        Glide.with(mContext).load(url).into(view);

    }

    public static void load(Context mContext, String url, final ImageView view, final CallBack callBack){
        RequestOptions options = new RequestOptions();
        // With neither disk nor memory cache, every call fetches the image again and the callback
        // gets a freshly decoded bitmap.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        Glide.with(mContext).asBitmap().load(url)
                .apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The callback is optional; when it is null, the loaded bitmap is simply dropped.
                if (callBack != null) {
                    callBack.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public interface CallBack{
        void onResourceReady(Bitmap resource);
    }

}
