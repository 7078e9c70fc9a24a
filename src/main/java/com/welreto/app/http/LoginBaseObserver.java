/*
 * Extends BaseObserver so that a status-201 response triggers the subclass's login, after the base
 * handling has logged it.
 */
package com.welreto.app.http;

import com.welreto.app.entity.http.HttpResult;

public abstract class LoginBaseObserver<T extends HttpResult> extends BaseObserver<T> {

    @Override
    public void onNext(T t) {
        super.onNext(t);
        if (t.status == 201) {
            this.login();
        }
    }

    public abstract void login();

}
