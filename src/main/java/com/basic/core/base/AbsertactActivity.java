/*
 * Base activity that turns onCreate into a fixed template. It sets the layout from
 * attachLayoutRes, optionally registers with EventBus, and adds itself to ActivityManager. It then
 * calls initTop, initView, initData and initListener in that order. onDestroy removes the activity
 * from ActivityManager, clears pending handler messages and unregisters from EventBus. Messages
 * sent to weakHandler reach the overridable handleMessage.
 */
package com.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.basic.core.util.ActivityManager;
import com.basic.core.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 标准Activity的封装
 */
public abstract class AbsertactActivity extends AppCompatActivity {

    /**
     * Refers to the activity itself, assigned during construction, so it is usable in every hook.
     */
    protected Context mContext = this;
    /**
     * Forwards each handler message to handleMessage, so subclasses override that method instead
     * of building their own handler; onDestroy clears its queue.
     */
    protected WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return AbsertactActivity.this.handleMessage(msg);
        }
    });

    private static final String TAG = AbsertactActivity.class.getSimpleName();

    protected AbsertactActivity() {}


    /***
     * ============================================================================
     * 声明周期/逻辑封装
     * ==========================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int resId = attachLayoutRes();
        // A zero layout id skips everything below: no content view, no EventBus registration, no
        // ActivityManager entry and no init hooks, so such a subclass must set itself up
        // elsewhere.
        if (resId != 0) {
            setContentView(resId);

            if (useEventBus()) {
                //注册事件
                EventBus.getDefault().register(this);
            }

            //添加Activity到栈
            ActivityManager.getInstance().addActivity(this);
            // 处理顶部栏
            initTop();
            //初始化view和事件
            initView(savedInstanceState);
            initData();
            initListener();
        }
    }

    /**
     * Return true to be registered in onCreate and unregistered in onDestroy; both calls consult
     * this method, so its answer should not change during the activity's life.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The default false means the message is not consumed, so the handler's own handling still
     * runs.
     */
    protected boolean handleMessage(Message msg) {
        return false;
    }

    /****
     * =====================================================================================
     * 业务逻辑封装
     * ==========================
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button acts as back, and the call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从栈中移除Activity
        ActivityManager.getInstance().removeActivity(this);
        //移除所有消息
        weakHandler.removeCallbacksAndMessages(null);
        //移除所有监听
        if (useEventBus()) {
            //注销事件
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取layout id
     *
     * @return
     */

    protected abstract int attachLayoutRes();

    /**
     * 初始化顶部栏
     */
    protected abstract void initTop();

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    protected abstract void initView( Bundle savedInstanceState);

    /**
     * 加载数据
     *
     */
    protected abstract void initData();

    /**
     * 设置事件监听
     *
     */

    protected abstract void initListener();
}
