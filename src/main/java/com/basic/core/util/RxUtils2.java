/*
 * Returns a reusable transformer for compose(), so each chain that uses it gets the same scheduler
 * pair without repeating both calls.
 */
package com.basic.core.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx 线程切换：io 线程请求，主线程回调
 */
public class RxUtils2 {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
