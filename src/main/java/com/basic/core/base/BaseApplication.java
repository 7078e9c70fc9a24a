/*
 * Application base that stores static references to itself, runs init in every process, and runs
 * _onCreate and the ToastUtil setup only in the main process. Foreground and background tracking
 * is lazy. The first registerFrontBackListener call installs activity lifecycle callbacks, which
 * count started activities and flip the static sIsBackGround flag. dispatchFrontBack then tells
 * each listener the switch time and the gap since the previous switch. getApplicationContext
 * returns the stored static context, which is null until onCreate assigns it.
 */
package com.basic.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.basic.core.app.AppContext;
import com.basic.core.app.Config;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.ProcessUtil;
import com.basic.core.util.ToastUtil;
import com.bun.miitmdid.core.JLibrary;

import java.util.ArrayList;

/**
 *  Application
 */
public abstract class BaseApplication extends MultiDexApplication {
    private static final String TAG = "BaseApplication";
    /**
     * Counts activities between onStart and onStop, but only once tracking has been installed.
     */
    static int sActivityCount ;
    /**
     * Starts true, so the first activity resumed after tracking starts counts as a return to the
     * foreground and dispatches an event.
     */
    static boolean sIsBackGround = true;
    /**
     * Null means tracking was never started; the first registerFrontBackListener call creates it.
     */
    private ArrayList<OnFrontBackListener> mFrontBackListener; //前后台切换监听者
    /**
     * Time of the previous dispatch in either direction; it stays 0 until the first dispatch.
     */
    private static long lastBackTime;

    protected static Context sContext;
    /**
     * fristResumeActivity keeps the first activity created after tracking starts;
     * lastResumeActivity keeps the most recently resumed one.
     */
    Activity fristResumeActivity,lastResumeActivity;

    private static Application mApplication;

    @Override
    public Context getApplicationContext() {
        return sContext;
    }

    public static Application getMyApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before init(), so getApplicationContext is non-null from here on.
        mApplication = BaseApplication.this;
        sContext = BaseApplication.this;
        init();
        // A null argument registers nothing.
        registerActivityLifecycleCallback(null);
        // Secondary processes return here, after init has already run in them.
        if (!ProcessUtil.isAppMainProcess(getApplicationContext())) return;
        _onCreate();
        ToastUtil.getInstance().setApplicatonContext(this);
    }

    protected void init() {
        AppContext.init(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Exceptions from JLibrary.InitEntry are printed and swallowed, so MultiDex.install
            // still runs.
            JLibrary.InitEntry(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultiDex.install(base);
    }

    /**
     * 注册activity生命周期回调
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        if (activityLifecycleCallbacks != null) this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    /**
     * 注册前后台监听
     *
     * @param listener 监听者
     */
    public void registerFrontBackListener( OnFrontBackListener listener) {
        // Only the first call creates the list and installs the lifecycle callbacks, so they are
        // installed once. Duplicates are not filtered, so a listener added twice receives each
        // event twice.
        if (mFrontBackListener == null) {
            mFrontBackListener = new ArrayList<>();
            //开启监听activity回调
            activityLifecycleCallback();
        }
        synchronized (mFrontBackListener) {
            mFrontBackListener.add(listener);
        }
    }

    /**
     * 取消前后台监听
     *
     * @param listener 监听者
     */
    public void unRegisterFrontBackListener( OnFrontBackListener listener) {
        if (mFrontBackListener == null) return;
        synchronized (mFrontBackListener) {
            // ArrayList.remove drops only the first matching entry.
            mFrontBackListener.remove(listener);
        }
    }

    /**
     * 分发前后台事件
     *
     */
    void dispatchFrontBack(boolean backGround) {
        if (mFrontBackListener == null || mFrontBackListener.isEmpty()) {
            return;
        }

        // Example: with switches at 1000 and 4000 ms, the second dispatch reports a duration of
        // 3000, while the first reports 0 because lastBackTime is still 0.
        long time = System.currentTimeMillis();
        long dualTime = 0;
        if (lastBackTime > 0) {
            dualTime = time - lastBackTime;
        }
        for (int i = 0; i < mFrontBackListener.size(); i++) {
            mFrontBackListener.get(i).onFrontBackChange(backGround, time, dualTime);
        }
        // Updated after every dispatch, so the next duration is measured from this switch whatever
        // its direction.
        lastBackTime = time;
    }

    /**
     * 监听前后台切换
     */
    public interface OnFrontBackListener {
        /**
         * @param backGround true后台 false前台
         * @param time 切换发生的时间
         * @param duration 距上次切换的时长
         */
        void onFrontBackChange(boolean backGround, long time, long duration);
    }

    /**
     * Stays true if registerFrontBackListener was never called, because only the installed
     * callbacks change the flag.
     */
    public static boolean isBackGroud() {
        return sIsBackGround;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * 监听 activity 生命周期
     */
    void activityLifecycleCallback(){
        registerActivityLifecycleCallback(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if(fristResumeActivity==null){
                    fristResumeActivity=activity;
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                sActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                lastResumeActivity = activity;
                // Dispatching only on the background-to-foreground edge means moving between the
                // app's own activities sends nothing.
                if(sIsBackGround) {
                    sIsBackGround = false;
                    if (Config.DEBUG)
                        LogcatUtil.i("BaseApplication APP回到了前台哟");
                    dispatchFrontBack(sIsBackGround);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sActivityCount--;
                // Clamping at 0 covers stops without a counted start. Example: tracking is
                // installed while activity A is already started, so the count is 0; A stops, the
                // count becomes -1, is reset to 0, and the background event fires.
                if(sActivityCount<=0){
                    sActivityCount=0;
                    sIsBackGround = true;
                    dispatchFrontBack(sIsBackGround);
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
    //生命启动
    public abstract void _onCreate();
}
