package com.common.myfont.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A button of the keyboard's navigation bar.
 */
public class NavBarRadioButton extends RadioButton {
    public NavBarRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
