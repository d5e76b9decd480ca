/*
 * Stand-in for the XPopup library's popup view, which no registry here serves: show() shows it,
 * dismiss() dismisses it, isShow() tells whether it shows, onCreate() runs once when it is first
 * made, onDismiss() on every dismiss, and dialog is the Dialog that shows it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public Dialog dialog;
    public boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
            onCreate();
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }
}
