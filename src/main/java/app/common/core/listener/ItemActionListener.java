package app.common.core.listener;

import android.view.View;

/**
 * Told of a tap on a list item's action, with the item's position and value.
 */
public interface ItemActionListener {
    void onItemAction(View view, int position, String value);
}
