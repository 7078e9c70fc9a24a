/*
 * Abstract base for an ad type. It keeps the context, container and size, while subclasses supply
 * loading through loadAd and cleanup through destroy. A single optional listener is stored for
 * reporting that an ad was shown.
 */
package com.ad.core;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAd {
    protected Context mContext;
    protected ViewGroup mContainer;
    protected float mAdWidth;
    protected float mAdHeight;

    public void setAdWidth(float mAdWidth) {
        this.mAdWidth = mAdWidth;
    }

    public void setAdHeight(float mAdHeight) {
        this.mAdHeight = mAdHeight;
    }

    /**
     * Both int overloads widen to the same float fields, so for example 300 is stored as 300.0f.
     */
    public void setAdWidth(int adWidth) {
        this.mAdWidth = adWidth;
    }

    public void setAdHeight(int adHeight) {
        this.mAdHeight = adHeight;
    }

    /**
     * Null until setLoadNativeExpressAdListener is called, and the getter returns it as is, so
     * callers of onADShow need a null check.
     */
    private BaseAd.LoadNativeExpressAdListener loadNativeExpressAdListener;

    protected boolean isPreloadVideo = false;

    protected String name = "";

    public BaseAd(Context context) {
        this.mContext = context;
    }

    abstract public void loadAd(ADConfig data, ViewGroup container);

    public void setLoadNativeExpressAdListener(LoadNativeExpressAdListener loadNativeExpressAdListener) {
        this.loadNativeExpressAdListener = loadNativeExpressAdListener;
    }

    public interface LoadNativeExpressAdListener {
        void onADShow();
    }

    public LoadNativeExpressAdListener getLoadNativeExpressAdListener() {
        return loadNativeExpressAdListener;
    }

    abstract public void destroy();
}
