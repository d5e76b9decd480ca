/*
 * Stand-in for the XPopup library's popup view, which no registry here serves. It keeps the
 * member names its callers use: B() shows, n() dismisses, x() tells whether it shows, y() runs
 * once when it is first made, z() on every dismiss, and q is the Dialog that shows it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public Dialog q;
    public boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public BasePopupView B() {
        if (q == null) {
            q = new Dialog(getContext());
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            q.setContentView(this);
            q.setOnDismissListener(dialog -> z());
            y();
        }
        q.setCanceledOnTouchOutside(dismissOnTouchOutside);
        q.show();
        return this;
    }

    public void n() {
        if (q != null) {
            q.dismiss();
        }
    }

    public boolean x() {
        return q != null && q.isShowing();
    }

    protected void y() {
    }

    protected void z() {
    }
}
