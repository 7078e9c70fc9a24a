/*
 * Base activity that inflates a ViewBinding of type T in onCreate through inflateWithGeneric and
 * exposes it with getBinding. getBinding returns null until super.onCreate has run.
 */
package com.welreto.app.base.viewbinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.welreto.app.base.ViewBindingUtilKt;

/**
 * 基于View绑定的activity基类，BaseBindingActivity将会绑定&lt;T extends ViewBinding&gt;类型的泛型
 */
public class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {

    private T binding;

    public BaseBindingActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtilKt.inflateWithGeneric(this, getLayoutInflater());
    }

    public T getBinding() {
        return binding;
    }
}
