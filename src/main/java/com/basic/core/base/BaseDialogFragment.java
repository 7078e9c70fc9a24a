/*
 * Base dialog fragment that caches its inflated root view and optionally registers with EventBus.
 * initView and initListener run in onViewCreated, and initData runs later in onActivityCreated. A
 * subclass supplies its own Dialog through attachDialog, or returns null to get the default one.
 * onDestroyView clears handler messages, unregisters from EventBus and drops the context and root
 * view, so the next onCreateView inflates again. mContext is set only in onCreate.
 */
package com.basic.core.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 标准DialogFragment的封装
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View mRootView;
    protected WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseDialogFragment.this.handleMessage(msg);
        }
    });

    protected boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When non-null, attachDialog is called twice and the second result is the dialog used, so
        // it should return the same instance each time.
        if (attachDialog() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return attachDialog();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens only on a fresh inflation; onDestroyView nulls mRootView, so each
        // view lifecycle registers once and unregisters once.
        if (mRootView == null) {
            // With a null parent, the layout root's layout_* attributes are not applied.
            mRootView = inflater.inflate(attachLayoutRes(), null);
            if (useEventBus()) {
                //注册事件
                EventBus.getDefault().register(this);
            }
        }
        // A reused root view may still be attached to its old container; detaching it avoids the
        // exception raised when a view that has a parent is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * 初始化数据 在onViewCreated 后面
     */
    protected abstract void initData();

    /**
     * 初始化控件的监听
     */
    protected abstract void initListener();

    /**
     * 初始化试图
     */
    protected abstract void initView();

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除所有消息
        weakHandler.removeCallbacksAndMessages(null);
        //移除所有监听
        if (useEventBus()) {
            //注销事件
            EventBus.getDefault().unregister(this);
        }
        mContext =null;
        mRootView=null;
    }

    protected abstract int attachLayoutRes();

    protected abstract Dialog attachDialog();
}
