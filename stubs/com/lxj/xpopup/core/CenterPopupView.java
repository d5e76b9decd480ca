/*
 * Stand-in for the XPopup library's centred popup (see BasePopupView): a Dialog shows it centred.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
