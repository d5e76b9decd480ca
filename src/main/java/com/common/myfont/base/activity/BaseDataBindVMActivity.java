package com.common.myfont.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.myfont.base.viewmodel.BaseViewModel;
import com.mvvm.core.ui.state.ErrorEvent;
import com.mvvm.core.util.ToastUtils;

/**
 * Binds its layout, observes its view model's events and then lets the subclass set up its views.
 */
public abstract class BaseDataBindVMActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    public DB binding;

    public abstract int getLayoutId();

    public abstract BaseViewModel getViewModel();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // An activity has no loader to show or hide; an error with a message is toasted, as in
        // the fragment base.
        getViewModel().getUiState().observe(this, uiEvent -> {
            if (uiEvent instanceof ErrorEvent && ((ErrorEvent) uiEvent).getMessage() != null) {
                ToastUtils.show(((ErrorEvent) uiEvent).getMessage());
            }
        });
        initView();
    }
}
