package com.common.myfont.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the UI events (com.mvvm.core.ui.state) that the screen bases observe.
 */
public class BaseViewModel extends ViewModel {
    protected final MutableLiveData<Object> uiState = new MutableLiveData<>();

    public LiveData<Object> getUiState() {
        return uiState;
    }
}
