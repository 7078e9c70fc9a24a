/*
 * Observer for app-server responses: onNext routes status 200 to the subclass's onSuccess, blanks
 * the saved token and user flag on 202, and logs any other status. Failures are converted by
 * ExceptionHandle, logged, then passed to the empty onError hook.
 */
package com.welreto.app.http;

import com.basic.core.http.exception.ExceptionHandle;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.MMKVUtil;
import com.welreto.app.entity.http.HttpResult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T extends HttpResult> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Status 201 reaches the logging branch here, and LoginBaseObserver then calls login after
        // this method returns.
        if (t.status == 200) {
            this.onSuccess(t);
        }else if (t.status == 202) {
            // 登录失效，清除本地登录信息
            MMKVUtil.encode("token", "");
            MMKVUtil.encode("flag_user", "");
        } else {
            LogcatUtil.d("请求异常："+t.status+" "+t.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = ExceptionHandle.handleException(e);
        LogcatUtil.d(e.getMessage());
        LogcatUtil.d(errorMsg);
        LogcatUtil.e(errorMsg);
        this.onError();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T result);

    protected void onError() {

    }
}
