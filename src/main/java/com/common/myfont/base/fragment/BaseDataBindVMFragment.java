/*
 * Base fragment that inflates its layout through data binding, keeps the binding and root view
 * across view recreation, and sends its view model's UI events to loading and toast hooks.
 * onCreate subscribes to getViewModel().getUiState() before any view exists, so getViewModel must
 * already work by then. onCreateView inflates only while rootView is null, so a recreated view
 * reuses the same binding. onViewCreated sets up the system bars every time, but the initialized
 * flag limits loadData to the first view creation.
 */
package com.common.myfont.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.common.myfont.base.viewmodel.BaseViewModel;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.mvvm.core.ui.state.DismissEvent;
import com.mvvm.core.ui.state.ErrorEvent;
import com.mvvm.core.ui.state.LoadingEvent;

import com.mvvm.core.util.ToastUtils;

import java.util.HashMap;

public abstract class BaseDataBindVMFragment<DB extends ViewDataBinding> extends Fragment  {

    public View rootView;
    public DB binding;
    public HashMap viewCache;
    public boolean initialized;

    public abstract int getLayoutRes();

    public final DB getBinding() {
        return binding;
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 获取 ViewModel，每个子类必须实现，便于框架统一管理 UI 事件
     */
    public abstract BaseViewModel getViewModel();

    /**
     * 错误提示显示后的回调
     */
    public void onErrorShown() {}

    /**
     * 显示加载框（调用子类实现）
     */
    public void showLoading() {}

    /**
     * 隐藏加载框（调用子类实现）
     */
    public void hideLoading() {}

    /**
     * 监听 ViewModel 中的 uiState 事件
     */
    public final void observeEvents() {
        // Loading and dismiss events are matched by reference to their INSTANCE singletons, while
        // errors are matched by type.
        getViewModel().getUiState().observe(this, uiEvent -> {
            if (uiEvent == LoadingEvent.INSTANCE) {
                showLoading();
            } else if (uiEvent == DismissEvent.INSTANCE) {
                hideLoading();
            } else if (uiEvent instanceof ErrorEvent) {
                // An error always hides the loader, but the toast and onErrorShown run only when
                // the message is non-null.
                hideLoading();
                String message = ((ErrorEvent) uiEvent).getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                    onErrorShown();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeEvents();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse keeps one binding for the fragment's whole life, as when it sits on the back stack
        // with its view destroyed; only onDestroy clears rootView.
        if (rootView == null) {
            // 初始化 DataBinding
            binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);

            // 设置 LifecycleOwner，使数据能自动监听生命周期
            binding.setLifecycleOwner(this);

            // 设置根视图
            rootView = binding.getRoot();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消所有绑定
        binding.unbind();

        // 释放根视图
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();  // 清理缓存视图
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button pops the navigation back stack, and the superclass result is still
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            FragmentKt.findNavController(this).popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Bars are hidden, with dark status bar icons, on every view creation, not only the first.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.statusBarDarkFont(true);
        bar.init();

        // The flag lives on the fragment, not the view, so a view rebuilt after returning from
        // another screen does not reload data.
        if (!initialized) {
            loadData();
            initialized = true;
        }
    }
}
