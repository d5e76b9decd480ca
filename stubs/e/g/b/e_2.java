/*
 * Stand-in for the XPopup library's builder, under the name its caller uses: a(context) starts
 * it, b(dismissOnTouchOutside) sets whether a tap outside dismisses, a(popup) applies that and
 * returns the popup.
 */
package e.g.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class e_2 {
    private boolean dismissOnTouchOutside = true;

    public static e_2 a(Context context) {
        return new e_2();
    }

    public e_2 b(Boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public BasePopupView a(BasePopupView popup) {
        popup.dismissOnTouchOutside = dismissOnTouchOutside;
        return popup;
    }
}
