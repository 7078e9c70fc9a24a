/*
 * Base activity that fixes the startup order for its subclasses. onCreate adds the activity to the
 * shared ActivityManager when isAdd is true and registers with the default EventBus when
 * useEventBus returns true, then calls initView, initData and initListener in that order. Messages
 * sent through weakHandler are routed to the overridable handleMessage. setTopStyle binds a
 * toolbar layout and makes it the action bar, and onDestroy undoes the registrations and clears
 * pending handler work.
 */
package com.welreto.app.base.viewbinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.basic.core.util.ActivityManager;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.UIUtils;
import com.basic.core.util.WeakHandler;
import com.welreto.app.app.R;
import com.welreto.app.app.databinding.ToolbarBinding;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext = this;
    /**
     * A subclass must set this to false before super.onCreate runs, for example in its own field
     * initializer, to skip the ActivityManager registration.
     */
    protected boolean isAdd = true;
    protected ToolbarBinding toolbarBinding;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * By default a message is reported as not handled; subclasses override this to act on messages
     * posted through weakHandler.
     */
    protected boolean handleMessage(Message msg) {
        return false;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAdd) {
            ActivityManager.getInstance().addActivity(this);
        }
        // useEventBus must return the same value here and in onDestroy, so that register and
        // unregister stay paired.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * Created while the activity is constructed, so it is ready before onCreate calls the init
     * methods.
     */
    public WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return BaseActivity.this.handleMessage(msg);
        }
    });


    /**
     * 使用动态设置式的设置标题
     *
     * @param toolbarRootView ：标题布局
     * @param isWhite         ：true 为白色标题文字，false 为主题色标题文字
     * @param titleText       ：标题内容
     */
    protected void setTopStyle(View toolbarRootView, boolean isWhite, String titleText) {
        toolbarBinding = ToolbarBinding.bind(toolbarRootView);
        if (toolbarBinding != null && toolbarBinding.toolbar != null) {
            setSupportActionBar(toolbarBinding.toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was just given the
            // toolbar; the default title is blanked because the text is shown in the layout's own
            // title view.
            getSupportActionBar().setHomeButtonEnabled(true);             //显示ActionBar返回
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);        //图标左边加上一个返回图标
            getSupportActionBar().setTitle("");                                  //隐藏默认显示的标题
            toolbarBinding.title.setText(titleText);
            // isWhite true gives white title text, a white back icon and a primary-colored
            // navigation bar; false gives primary text, a black icon and a white bar.
            toolbarBinding.title.setTextColor(ContextCompat.getColor(mContext, isWhite ? R.color.color_white : R.color.colorPrimary));
            toolbarBinding.toolbar.setNavigationIcon(isWhite ? R.drawable.back_white_icon : R.drawable.back_icon_black);
            UIUtils.setNavigationBarColor(this, isWhite ? R.color.colorPrimary : R.color.color_white);
        }
    }

    /**
     * 使用动态设置式的设置标题
     *
     * @param toolbarRootView ：标题布局
     * @param titleText       ：标题内容
     */
    protected void setTopStyle(View toolbarRootView, String titleText) {
        setTopStyle(toolbarRootView, true, titleText);
    }

    /**
     * 使用activity自身标题设置标题
     *
     * @param toolbarRootView ：标题布局
     */
    protected void setTopStyle(View toolbarRootView) {
        // Uses the activity's own title as the title text, with the white style.
        setTopStyle(toolbarRootView, true, getTitle().toString());
    }

    /**
     * true：使用eventbus
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar back arrow arrives as android.R.id.home and is treated as a back press; the
        // call still goes on to super, whose result is returned.
        if (itemId == android.R.id.home) {
            LogcatUtil.d("点击事件：");
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from ActivityManager whatever isAdd was.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
        // A null token, in the Handler-style API, asks for every pending callback and message to
        // be dropped, so none reaches handleMessage after destruction.
        weakHandler.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
