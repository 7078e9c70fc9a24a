/*
 * Base fragment that keeps a context and fixes the init order. onAttach stores the context and
 * onCreate replaces it with the host activity. onCreateView registers with EventBus when
 * useEventBus is true and lets Fragment inflate the layout ID given to the constructor.
 * onViewCreated calls initView then initListener, onActivityCreated calls initData, and
 * onDestroyView drops pending weakHandler work, unregisters from EventBus and clears mContext.
 */
package com.welreto.app.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseFragment: fragment基类封装
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;

    protected WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return BaseFragment.this.handleMessage(msg);
        }
    });

    public BaseFragment() {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Fragment's own onCreateView inflates this layout ID; with the no-arg constructor there is no
     * layout, so such subclasses must override onCreateView.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the context from onAttach with the host activity.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens once per created view and is paired with the unregister in
        // onDestroyView, so a fragment back from the back stack registers again without being
        // registered twice.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view created again (the fragment back from the back stack) gets the context back.
        mContext = getActivity();
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initData follows initView and initListener.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending handler work so that no queued message reaches handleMessage after the
        // view is gone.
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Set again by onAttach, onCreate or the next onViewCreated.
        mContext = null;
    }
    /**
     * true：使用eventbus
     */
    protected boolean useEventBus() {
        return false;
    }
}
