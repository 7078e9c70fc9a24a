/*
 * Fragment that calls lazyLoad on the first onResume after each view creation and myOnResume on
 * later resumes; onDestroyView resets isLoaded, so a recreated view loads again.
 */
package com.welreto.app.base.viewbinding;

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * 懒加载 构建页面数据
     */
    protected abstract void lazyLoad();

    /**
     * 可以在这个方法里面更新数据
     */
    protected abstract void myOnResume();

    protected boolean isLoaded = false;

    public BaseLazyFragment() {
    }

    public BaseLazyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 懒加载
        if (!isLoaded) {
            lazyLoad();
            isLoaded = true;
        } else {
            myOnResume();
        }
    }
}
