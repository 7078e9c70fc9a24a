/*
 * Any subclass, even an anonymous one with no overrides, is a complete TextWatcher because each of
 * the three callbacks returns without doing anything.
 */
package com.basic.core.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 空实现，按需重写
 */
public abstract class BaseTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
