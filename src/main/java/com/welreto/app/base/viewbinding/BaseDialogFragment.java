/*
 * Base dialog fragment with a fixed lifecycle order. onCreateDialog uses the dialog from the
 * subclass's attachDialog, or the default one, and onCreateView registers with EventBus when
 * useEventBus is true and inflates the layout ID given to the constructor. onViewCreated then
 * calls initView and initListener, and onActivityCreated calls initData. onDestroyView undoes the
 * EventBus registration, drops pending weakHandler work and clears the context and root view
 * fields.
 */
package com.welreto.app.base.viewbinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the runtime subclass's simple name, so a subclass named X gets the tag "X".
     */
    protected final String TAG = this.getClass().getSimpleName();
    private int mContentLayoutId;

    protected Context mContext;
    protected View mRootView;
    protected WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return BaseDialogFragment.this.handleMessage(msg);
        }
    });


    public BaseDialogFragment(int mContentLayoutId) {
        this.mContentLayoutId = mContentLayoutId;
    }

    protected abstract Dialog attachDialog();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected boolean handleMessage(Message msg) {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null from attachDialog falls back to the default DialogFragment dialog.
        if (attachDialog() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return attachDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity, and it is null if the fragment is not attached.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // A layout ID of 0 means there is no content layout; super then supplies the view, which
        // is null for a plain Fragment constructed without a layout, so the dialog shows only what
        // attachDialog built.
        if (mContentLayoutId != 0) {
            return inflater.inflate(mContentLayoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initData sees the views and listeners that initView and
        // initListener set up.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        weakHandler.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mContext = null;
        mRootView = null;
    }

    /**
     * true：使用eventbus
     */
    protected boolean useEventBus() {
        return false;
    }
}
