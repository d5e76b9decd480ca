/*
 * Shows one pair of strings in a list row and forwards taps on the row's action button to an
 * ItemActionListener. The owner builds the holder from a binding, may set the listener at any
 * time, and calls bindData for each position. The listener is read when the tap happens, not when
 * the row is bound, so a listener set after binding still takes effect; with none set, taps do
 * nothing.
 */
package com.common.myfont.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myfont.databinding.ItemListBinding;

import app.common.core.listener.ItemActionListener;
import com.common.myfont.utils.ClickGuard;

import kotlin.Pair;

/**
 * 功能: 通用ViewHolder
 */
public final class DataHolder extends RecyclerView.ViewHolder {
    public final ItemListBinding binding;

    public ItemActionListener itemListener;

    public DataHolder(ItemListBinding dataBind) {
        super(dataBind.getRoot());
        binding = dataBind;
    }

    public static final ItemActionListener getItemListener(DataHolder holder) {
        return holder.itemListener;
    }

    public final void bindData(final Pair<String, String> data, Context context, final int position) {
        binding.tvName.setText(data.getFirst());
        binding.tvContent.setText(data.getSecond());
        final AppCompatImageButton actionButton = binding.btnAction;
        // The 750 ms interval is given to ClickGuard on every bind, before the handler that asks
        // ClickGuard.canClick() is installed; any tap for which canClick() returns false is
        // dropped.
        ClickGuard.setInterval(750L);
        actionButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (ClickGuard.canClick()) {
                    ItemActionListener listener = getItemListener(DataHolder.this);
                    if (listener != null) {
                        // The position reported is the one captured when this item was bound.
                        listener.onItemAction(actionButton, position, data.getSecond());
                    }
                }

            }
        });
    }

    public final void setItemListener(ItemActionListener itemActionListener) {
        itemListener = itemActionListener;
    }
}
