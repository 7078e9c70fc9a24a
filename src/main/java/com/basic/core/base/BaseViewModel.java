/*
 * Ties Rx subscriptions started by subclasses to the ViewModel's lifetime.
 */
package com.basic.core.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * ViewModel 基类，onCleared 时取消所有订阅
 */
public class BaseViewModel extends ViewModel {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only disposables passed here are cancelled; any others outlive the ViewModel.
     */
    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear, unlike dispose, leaves the container open for later additions.
        compositeDisposable.clear();
    }
}
